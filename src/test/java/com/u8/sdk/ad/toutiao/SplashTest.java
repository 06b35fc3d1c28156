/*
 * Checks the splash ad, which the plug-in shows in its own SplashAdActivity. The game asks for it;
 * the test launches the started intent, answers that activity's permission request and advances
 * the looper. The outcomes covered are skip, the time-over close, denied and canceled permissions,
 * a load error and leaving the app. Each test expects the activity to be finishing at its end.
 */
package com.u8.sdk.ad.toutiao;

import static com.u8.sdk.ad.toutiao.example.ToutiaoExample.answerPermissions;
import static com.u8.sdk.ad.toutiao.example.ToutiaoExample.launchSplash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.u8.sdk.utils.ResourceHelper;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class SplashTest extends AdTestBase {

    /**
     * Fails unless the splash activity has a pending permission request; the 100 ms afterwards
     * lets the load answer.
     */
    private ActivityController<SplashAdActivity> show(boolean grant) {
        ad.showSplashAd(callbacks);
        ActivityController<SplashAdActivity> splash = launchSplash(game);
        assertTrue(answerPermissions(splash.get(), grant));
        idle(100);
        return splash;
    }

    @Test
    public void theAdShowsInTheContainerThenSkipFinishesIt() throws Exception {
        start();
        SplashAdActivity splash = show(true).get();
        ViewGroup container = (ViewGroup) ResourceHelper.getView(splash, "R.id.u8_toutiao_splash_container");
        assertEquals(1, container.getChildCount());
        // Once the ad is in the container, the holder view is hidden but stays in the layout.
        assertEquals(View.INVISIBLE, ResourceHelper.getView(splash, "R.id.tt_splash_holder").getVisibility());
        assertEquals(Arrays.asList("onLoaded", "onShow"), callbacks.calls);
        click(container, "Skip");
        idle(100);
        assertEquals(Arrays.asList("onLoaded", "onShow", "onSkip"), callbacks.calls);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theFallbackLeavesALoadedAdAndItsTimeOverFinishesIt() throws Exception {
        start();
        SplashAdActivity splash = show(true).get();
        // 100 ms in show plus 2500 here is not yet enough; after 1000 more, 3600 ms in all, the ad
        // has closed itself and the activity finishes.
        idle(2500);
        assertFalse(splash.isFinishing());
        idle(1000);
        assertEquals(Arrays.asList("onLoaded", "onShow", "onClosed"), callbacks.calls);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissionsFailWith57AndOpenTheAppSettings() throws Exception {
        start();
        SplashAdActivity splash = show(false).get();
        // A denial gives 57, a toast with the permission tip, and an intent to this app's details
        // settings page.
        assertEquals(Arrays.asList("onFailed 57 permission request failed."), callbacks.calls);
        assertEquals(splash.getString(ResourceHelper.getIdentifier(splash, "R.string.u8_tt_permission_tip")),
                ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aCanceledPermissionRequestFailsWith57AndFinishes() throws Exception {
        start();
        ad.showSplashAd(callbacks);
        SplashAdActivity splash = launchSplash(game).get();
        // Empty arrays are what Android delivers when the request is canceled; the activity
        // reports that case separately from a denial.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertEquals(Arrays.asList("onFailed 57 permission request canceled."), callbacks.calls);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLoadErrorFailsWith56AndFinishes() throws Exception {
        start("TT_AD_SPLASH_POS_ID", null);
        SplashAdActivity splash = show(true).get();
        // Without the splash slot id, the load error is reported as 56.
        assertEquals(Arrays.asList("onFailed 56 the ad slot has no code id"), callbacks.calls);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backIsConsumedButStoppingThenResumingFinishes() throws Exception {
        start();
        ActivityController<SplashAdActivity> splash = show(true);
        // Back is consumed: onKeyDown returns true and the activity stays.
        assertTrue(splash.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.get().isFinishing());
        // A pass through stop and back to resume is treated as the user having left, and the
        // activity finishes once the looper runs.
        splash.pause().stop().restart().start().resume();
        idle(100);
        assertTrue(splash.get().isFinishing());
    }
}
