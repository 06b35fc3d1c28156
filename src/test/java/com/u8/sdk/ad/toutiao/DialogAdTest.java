/*
 * Checks popup, full-screen and rewarded video ads, all of which show in a dialog. It covers the
 * callback sequences for click, close, skip and reward, the orientation set for video, and the
 * rule that a load-only rewarded video shows nothing until show is called. Controls are found by
 * their text, and idle runs long enough for the video to reach its end.
 */
package com.u8.sdk.ad.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

public class DialogAdTest extends AdTestBase {

    /**
     * The latest dialog's content view; if no dialog has been shown, getLatestDialog gives null
     * and this throws.
     */
    private static View shownAd() {
        return ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    }

    private static void close() {
        click(shownAd(), "Close");
        idle(100);
    }

    @Test
    public void anInterstitialShowsInADialogUntilClosed() throws Exception {
        start();
        ad.showPopupAd(callbacks);
        idle(100);
        ((ViewGroup) shownAd()).getChildAt(0).performClick();
        close();
        assertEquals(Arrays.asList("onLoaded", "onShow", "onClicked", "onClosed"), callbacks.calls);
    }

    @Test
    public void aFullScreenVideoPlaysInTheSetOrientationToItsEnd() throws Exception {
        start();
        ad.showVideoAd(callbacks);
        idle(100);
        // The video ad sets the game's requested orientation before it plays.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
        click(shownAd(), "Learn more");
        // 6000 ms of looper time lets the video run to its end before it is closed.
        idle(6000);
        close();
        assertEquals(Arrays.asList("onLoaded", "onShow", "onClicked", "onClosed"), callbacks.calls);
    }

    @Test
    public void aRewardedVideoShownAtOnceGivesTheVerifiedReward() throws Exception {
        start();
        ad.showRewardVideoAd("gold", 100, callbacks);
        // onReward comes only after the video has played out, with the name and amount passed to
        // the show call.
        idle(6000);
        close();
        assertEquals(Arrays.asList("onLoaded", "onShow", "onReward gold 100", "onClosed"), callbacks.calls);
    }

    @Test
    public void aRewardedVideoLoadedNowPlaysWhenShown() throws Exception {
        start();
        ad.loadRewardVideoAd("gem", 5, callbacks);
        idle(6000);
        assertEquals(Collections.singletonList("onLoaded rewarded video"), callbacks.calls);
        // Loading alone opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        callbacks.rewardedVideoAd.show(game);
        idle(6000);
        close();
        assertEquals(Arrays.asList("onLoaded rewarded video", "onShow", "onReward gem 5", "onClosed"), callbacks.calls);
    }

    @Test
    public void aSkippedVideoGivesNoReward() throws Exception {
        start();
        ad.showRewardVideoAd("gold", 100, callbacks);
        idle(100);
        // A skip gives onSkip in place of onReward.
        click(shownAd(), "Skip");
        idle(6000);
        close();
        assertEquals(Arrays.asList("onLoaded", "onShow", "onSkip", "onClosed"), callbacks.calls);
    }

    @Test
    public void failedLoadsReport56() throws Exception {
        // Without the app id the SDK is not initialised, so each of the four calls fails with 56
        // and the same message.
        start("TT_AD_APP_ID", null);
        ad.showPopupAd(callbacks);
        ad.showVideoAd(callbacks);
        ad.showRewardVideoAd("gold", 100, callbacks);
        ad.loadRewardVideoAd("gold", 100, callbacks);
        idle(100);
        assertEquals(Collections.nCopies(4, "onFailed 56 the ad sdk was not initialised with an app id"), callbacks.calls);
    }
}
