/*
 * Drives the ad plug-in as a host game would, inside Robolectric. It loads parameters from a
 * properties file, starts the SDK on a bare activity, answers its permission request, then makes
 * one ad call and plays the user's part by advancing the main looper, showing what was loaded,
 * clicking and dismissing. The static helpers start, answerPermissions, launchSplash and idle are
 * shared with the tests. start must come first, since every other step needs the activity it
 * returns.
 */
package com.u8.sdk.ad.toutiao.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.ad.toutiao.SplashAdActivity;
import com.u8.sdk.ad.toutiao.ToutiaoAd;
import com.u8.sdk.ad.toutiao.ToutiaoAdSDK;
import com.u8.sdk.ad.toutiao.ToutiaoProxyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

/**
 * The host's part and no more, under Robolectric:
 * mvn -q test -Dtest=ToutiaoExample [-Dad=splash|banner|popup|video|reward|rewardLoad|native] [-Dparams=file.properties]
 */
@RunWith(RobolectricTestRunner.class)
public class ToutiaoExample {

    @Test
    public void run() throws IOException {
        // The ad defaults to splash and the parameters to example/toutiao.properties, resolved
        // against the working directory; -Dad and -Dparams override them.
        run(System.getProperty("ad", "splash"), System.getProperty("params", "example/toutiao.properties"));
    }

    public static Properties load(String file) throws IOException {
        Properties params = new Properties();
        // A missing file throws IOException from FileReader; try-with-resources closes the reader
        // even when load throws.
        try (Reader in = new FileReader(file)) {
            params.load(in);
        }
        return params;
    }

    /** What the host does at start; the game's activity as it comes back. */
    public static Activity start(Properties params) {
        // setup() takes the activity through create, start and resume, so it is live before the
        // SDK is handed it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The order follows a host start: U8SDK first gets the application, activity and
        // parameters, then the proxy application's create hook runs, then the ad SDK's onCreate.
        // StartTest expects a permission request on this activity afterwards.
        U8SDK.getInstance().init(activity.getApplication(), activity, new SDKParams(params));
        new ToutiaoProxyApplication().onProxyCreate();
        ToutiaoAdSDK.getInstance().onCreate();
        return activity;
    }

    /** The user answers the activity's last permission request; false when none is pending. */
    public static boolean answerPermissions(Activity activity, boolean grant) {
        // Robolectric records permission requests rather than showing a dialog, so only the most
        // recent one is answered.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return false;
        }
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same answer; for three permissions and grant false,
        // that is three PERMISSION_DENIED entries.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Recording the grant on the application's shadow lets later permission checks see it,
            // not just this one callback.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // The result goes straight to the activity under the request's own code, as the system
        // would deliver it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /** Android launches the activity that the plug-in started. */
    public static ActivityController<SplashAdActivity> launchSplash(Activity game) {
        // Takes the next intent the game started, so showSplashAd must already have run.
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(SplashAdActivity.class, intent).setup();
    }

    public static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task that falls due in
        // that time, letting posted callbacks and timers fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The splash case returns early because its ad lives in its own activity; every other call
     * falls through to the shared steps below.
     */
    static void run(String call, String paramsFile) throws IOException {
        Activity game = start(load(paramsFile));
        System.out.println("ad SDK asked for permissions: " + answerPermissions(game, true));
        ToutiaoAd ad = new ToutiaoAd(game);
        AdCallbacks callbacks = new AdCallbacks();
        System.out.println("call: " + call + " (supported: " + ad.isSupportMethod(call) + ")");
        switch (call) {
            case "splash":
                ad.showSplashAd(callbacks);
                // The splash activity makes its own permission request, which is answered here
                // before ten seconds of looper time. SplashTest shows the activity finishing well
                // within that time.
                SplashAdActivity splash = launchSplash(game).get();
                answerPermissions(splash, true);
                idle(10000);
                System.out.println("splash finished: " + splash.isFinishing());
                return;
            case "banner": ad.showBannerAd(Gravity.BOTTOM, callbacks); break;
            case "popup": ad.showPopupAd(callbacks); break;
            case "video": ad.showVideoAd(callbacks); break;
            case "reward": ad.showRewardVideoAd("gold", 100, callbacks); break;
            case "rewardLoad": ad.loadRewardVideoAd("gold", 100, callbacks); break;
            case "native": ad.loadNativeAd(game, callbacks); break;
            // An unknown name throws before any looper time passes.
            default: throw new IllegalArgumentException("unknown call: " + call);
        }
        idle(10000);
        // In the tests, only loadRewardVideoAd fills this, through onLoaded(RewardedVideoAd).
        // showRewardVideoAd reports a plain onLoaded instead, so the video is shown here as a
        // second step.
        if (callbacks.rewardedVideoAd != null) {
            System.out.println("showing the loaded rewarded video");
            callbacks.rewardedVideoAd.show(game);
            idle(10000);
        }
        // Native data carries no view of its own. The host builds one: a title in a container
        // attached to the content view. It then binds the first ad to it so that show and click
        // can be reported.
        if (!callbacks.nativeAds.isEmpty()) {
            FrameLayout container = new FrameLayout(game);
            TextView title = new TextView(game);
            title.setText(callbacks.nativeAds.get(0).getTitle());
            container.addView(title);
            ((ViewGroup) game.findViewById(android.R.id.content)).addView(container);
            System.out.println("bound: " + ad.bindAdToView(game, callbacks.nativeAds.get(0), container,
                    Collections.singletonList(title), null, callbacks));
            // Gives the show report time to arrive before the click; NativeTest expects onShow
            // ahead of onClicked.
            idle(100);
            System.out.println("the user clicks the title");
            title.performClick();
        }
        // DialogAdTest finds popup and video ads in a Dialog, so the latest one still showing is
        // dismissed as the user would close it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("the user closes the ad");
            dialog.dismiss();
            idle(100);
        }
    }
}
