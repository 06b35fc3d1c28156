/* Stand-in for the Toutiao ad SDK (an ad service, not available here): no network; each load answers with a placeholder ad made from its slot. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

public class TTInteractionAd extends PlaceholderAd {

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdDismiss();
    }

    private AdInteractionListener listener;

    TTInteractionAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        LinearLayout panel = panel(activity, Color.rgb(0xBF, 0x36, 0x0C));
        panel.setOnClickListener(v -> listener.onAdClicked());
        dialog(activity, panel, () -> listener.onAdShow(), () -> listener.onAdDismiss());
    }
}
