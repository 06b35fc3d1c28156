/* Stand-in for the Toutiao ad SDK (an ad service, not available here): no network; each load answers with a placeholder ad made from its slot. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class TTBannerAd extends PlaceholderAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
    }

    private AdInteractionListener listener;
    private LinearLayout view;
    private int slideIntervalTime;

    TTBannerAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    /** The view's tag is this ad. */
    public View getBannerView() {
        if (view == null) {
            view = panel(context, Color.rgb(0x4A, 0x14, 0x8C));
            view.setTag(this);
            view.setOnClickListener(v -> listener.onAdClicked(v, getInteractionType()));
            whenShown(view, () -> listener.onAdShow(view, getInteractionType()));
        }
        return view;
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Adds a Dislike control that reports the reason picked. */
    public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
        control((LinearLayout) getBannerView(), "Dislike", v -> callback.onSelected(0, "Not interested"));
    }

    public void setSlideIntervalTime(int intervalTime) {
        slideIntervalTime = intervalTime;
    }

    public int getSlideIntervalTime() {
        return slideIntervalTime;
    }
}
