/*
 * Checks what start leaves behind: the ad SDK's config taken from the parameters, how a bad number
 * in the parameters is handled, and the permission request made of the game's activity.
 */
package com.u8.sdk.ad.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;

import java.util.Arrays;

public class StartTest extends AdTestBase {

    @Test
    public void startConfiguresTheAdSdkFromTheParameters() throws Exception {
        start();
        assertEquals("5001121", TTAdSdk.getConfig().getAppId());
        assertEquals("Example Game", TTAdSdk.getConfig().getAppName());
        assertTrue(ad.isSupportMethod("showSplashAd"));
    }

    @Test
    public void aParameterThatIsNotANumberLeavesTheRestUnread() throws Exception {
        // A non-numeric popup width does not stop the popup, but the banner slot id, read after
        // it, is lost, so the banner fails with 56.
        start("TT_AD_POPUP_WIDTH", "wide");
        ad.showPopupAd(callbacks);
        idle(100);
        assertEquals("onLoaded", callbacks.calls.get(0));
        callbacks.calls.clear();
        ad.showBannerAd(game.findViewById(android.R.id.content), callbacks);
        idle(100);
        assertEquals(Arrays.asList("onFailed 56 the ad slot has no code id"), callbacks.calls);
    }

    @Test
    public void onCreateAsksTheGamesActivityForTheAdSdksPermissions() throws Exception {
        start();
        // These three permissions, in this order, are all asked for because Robolectric grants
        // none by default.
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(game).getLastRequestedPermission().requestedPermissions));
    }
}
