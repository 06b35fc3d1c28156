/* Stand-in for the Toutiao ad SDK (an ad service, not available here): no network; each load answers with a placeholder ad made from its slot. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.widget.LinearLayout;

public class TTFullScreenVideoAd extends PlaceholderAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    static final long VIDEO_MS = 5000;

    FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays in a dialog in the slot's orientation; the video ends after VIDEO_MS unless skipped. */
    public void showFullScreenVideoAd(Activity activity) {
        activity.setRequestedOrientation(slot.getOrientation() == 2
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final Runnable end = () -> ended(true);
        LinearLayout panel = panel(activity, Color.rgb(0x0D, 0x47, 0xA1));
        control(panel, "Learn more", v -> listener.onAdVideoBarClick());
        control(panel, "Skip", v -> {
            if (handler.hasCallbacks(end)) {
                handler.removeCallbacks(end);
                ended(false);
            }
        });
        dialog(activity, panel, () -> {
            listener.onAdShow();
            handler.postDelayed(end, VIDEO_MS);
        }, () -> {
            handler.removeCallbacks(end);
            listener.onAdClose();
        });
    }

    void ended(boolean watched) {
        if (watched) {
            listener.onVideoComplete();
        } else {
            listener.onSkippedVideo();
        }
    }
}
