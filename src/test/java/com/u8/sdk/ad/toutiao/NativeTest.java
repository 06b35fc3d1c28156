/*
 * Checks native ads: two loads, each bound to the game's own views, each reporting its own show
 * and click. It also checks the errors for an unsupported native type, a missing slot id and
 * unknown data. Binding needs the container to be on screen, and the looper must run after loading
 * and after binding.
 */
package com.u8.sdk.ad.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.u8.sdk.ad.NativeAdData;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class NativeTest extends AdTestBase {

    /** The game's views for one ad: a container with a title to click, on the screen. */
    private TextView bind(NativeAdData data) {
        // The container is attached to the content view before binding, and the bind is expected
        // to return true.
        FrameLayout container = new FrameLayout(game);
        TextView title = new TextView(game);
        container.addView(title);
        ((ViewGroup) game.findViewById(android.R.id.content)).addView(container);
        assertTrue(ad.bindAdToView(game, data, container, Collections.<View>singletonList(title), null, callbacks));
        return title;
    }

    @Test
    public void twoLoadedAdsBindToTheirOwnViewsAndReportTheirClicks() throws Exception {
        start();
        ad.loadNativeAd(game, callbacks);
        ad.loadNativeAd(game, callbacks);
        idle(100);
        NativeAdData first = callbacks.nativeAds.get(0);
        // The title, numbered #1 for the first ad, and the 690 by 388 image size are what the
        // example's native slot yields.
        assertEquals("Placeholder ad 945100006 #1", first.getTitle());
        assertEquals(690, first.getImageList().get(0).getWidth());
        assertEquals(388, first.getImageList().get(0).getHeight());
        TextView firstTitle = bind(first);
        TextView secondTitle = bind(callbacks.nativeAds.get(1));
        idle(100);
        firstTitle.performClick();
        secondTitle.performClick();
        // Entries 0 and 1 are the two load reports. Then each bound ad reports onShow once it is
        // on screen, and each click its own onClicked.
        assertEquals(Arrays.asList("onShow", "onShow", "onClicked", "onClicked"), callbacks.calls.subList(2, 6));
    }

    @Test
    public void theErrorsTheCodeChecks() throws Exception {
        // Native type 3 is refused with 57 as soon as the load is asked for.
        start("TT_AD_NATIVE_AD_TYPE", "3");
        ad.loadNativeAd(game, callbacks);
        idle(100);
        assertEquals(Arrays.asList("onFailed 57 toutiao native add noly support banner and popup ad."), callbacks.calls);

        // The second start resets the SDK singleton but keeps the same callbacks object, so its
        // list is cleared by hand.
        start("TT_AD_NATIVE_POS_ID", null);
        callbacks.calls.clear();
        ad.loadNativeAd(game, callbacks);
        idle(100);
        // NativeAdData that was never loaded cannot be bound: the bind returns false and a 57
        // report follows.
        assertFalse(ad.bindAdToView(game, new NativeAdData(), new FrameLayout(game), null, null, callbacks));
        assertEquals(Arrays.asList("onFailed 56 toutiao native ad load error:the ad slot has no code id",
                "onFailed 57 toutiao native ad bind to view failed. the native ad data cannot be found"), callbacks.calls);
    }
}
