/*
 * Checks banner ads through the plug-in's public calls. It covers placement by gravity or in a
 * caller's container, a new banner replacing the old one, and removal on dislike or on a failed
 * load. Each test starts from the example parameters, optionally changed, and lets the main looper
 * run so the load answers before it asserts on views and on the recorded callbacks.
 */
package com.u8.sdk.ad.toutiao;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTBannerAd;

import org.junit.Test;

import java.util.Arrays;

public class BannerTest extends AdTestBase {

    /**
     * Attached to the content view, so a banner placed in it is on a window and can report being
     * shown.
     */
    private FrameLayout gameContainer() {
        FrameLayout container = new FrameLayout(game);
        ((ViewGroup) game.findViewById(android.R.id.content)).addView(container);
        return container;
    }

    private static int slideInterval(ViewGroup container) {
        // Reads the slide interval from the TTBannerAd that the banner view carries as its tag.
        return ((TTBannerAd) container.getChildAt(0).getTag()).getSlideIntervalTime();
    }

    @Test
    public void aBannerAtAPositionShowsInAContainerPlacedThere() throws Exception {
        start();
        ad.showBannerAd(Gravity.BOTTOM, callbacks);
        idle(100);
        ViewGroup content = game.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        // 45000 is what the example parameters produce; with the interval parameter set to 0, the
        // next test expects 30000, so a zero value is not passed through.
        assertEquals(45000, slideInterval(container));
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("onLoaded", "onShow", "onClicked"), callbacks.calls);
    }

    @Test
    public void aNewBannerReplacesTheOldAndDislikeRemovesIt() throws Exception {
        start("TT_AD_BANNNER_INTERVAL_SECS", "0");
        FrameLayout first = gameContainer();
        FrameLayout second = gameContainer();
        ad.showBannerAd(first, callbacks);
        idle(100);
        ad.showBannerAd(second, callbacks);
        idle(100);
        // Showing in a second container empties the first, so at most one banner is on screen.
        assertEquals(0, first.getChildCount());
        assertEquals(1, second.getChildCount());
        assertEquals(30000, slideInterval(second));
        click(second, "Dislike");
        assertEquals(0, second.getChildCount());
        // A dislike reaches the game as onSkip.
        assertEquals("onSkip", callbacks.calls.get(callbacks.calls.size() - 1));
    }

    @Test
    public void aBannerDislikedWhileANewOneLoadsLeavesTheNewOneShown() throws Exception {
        start();
        FrameLayout first = gameContainer();
        FrameLayout second = gameContainer();
        ad.showBannerAd(first, callbacks);
        idle(100);
        View firstBanner = first.getChildAt(0);
        ad.showBannerAd(second, callbacks);
        // The old banner is disliked after the new load has started but before it answers; the new
        // banner must still appear.
        click(firstBanner, "Dislike");
        idle(100);
        assertEquals(1, second.getChildCount());
    }

    @Test
    public void aFailedLoadEmptiesTheContainer() throws Exception {
        // With the banner slot id removed, the load fails with code 56 and whatever the container
        // held before is cleared.
        start("TT_AD_BANNER_POS_ID", null);
        FrameLayout container = gameContainer();
        container.addView(new View(game));
        ad.showBannerAd(container, callbacks);
        idle(100);
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("onFailed 56 the ad slot has no code id"), callbacks.calls);
    }
}
