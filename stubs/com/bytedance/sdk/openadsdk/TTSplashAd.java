/* Stand-in for the Toutiao ad SDK (an ad service, not available here): no network; each load answers with a placeholder ad made from its slot. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class TTSplashAd extends PlaceholderAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    static final long COUNTDOWN_MS = 3000;

    private AdInteractionListener listener;
    private LinearLayout view;
    private final Runnable timeOver = () -> listener.onAdTimeOver();

    TTSplashAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shown: the countdown starts; skipped or taken off the screen: it stops. */
    public View getSplashView() {
        if (view == null) {
            view = panel(context, Color.rgb(0x1B, 0x5E, 0x20));
            view.setOnClickListener(v -> listener.onAdClicked(v, getInteractionType()));
            control(view, "Skip", v -> {
                handler.removeCallbacks(timeOver);
                listener.onAdSkip();
            });
            whenShown(view, () -> {
                listener.onAdShow(view, getInteractionType());
                handler.postDelayed(timeOver, COUNTDOWN_MS);
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeCallbacks(timeOver);
                }
            });
        }
        return view;
    }
}
