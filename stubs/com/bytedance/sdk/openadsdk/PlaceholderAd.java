/* Stand-in for the Toutiao ad SDK (an ad service, not available here): no network; each load answers with a placeholder ad made from its slot. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** What the placeholder ads share: the slot they were made from, and their plain views. */
abstract class PlaceholderAd {

    /** The ad opens a landing page when clicked. */
    static final int INTERACTION_TYPE_LANDING_PAGE = 3;

    final Context context;
    final AdSlot slot;
    final Handler handler = new Handler(Looper.getMainLooper());

    PlaceholderAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_LANDING_PAGE;
    }

    public String getTitle() {
        return "Placeholder ad " + slot.getCodeId();
    }

    /** A solid panel with the title in readable text; each control is added under it. */
    LinearLayout panel(Context context, int colour) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(colour);
        TextView title = new TextView(context);
        title.setText(getTitle());
        title.setTextColor(Color.WHITE);
        panel.addView(title);
        return panel;
    }

    static Button control(ViewGroup panel, String word, View.OnClickListener click) {
        Button button = new Button(panel.getContext());
        button.setText(word);
        button.setOnClickListener(click);
        panel.addView(button);
        return button;
    }

    /** Runs shown once, after the view is attached to a window. */
    void whenShown(final View view, final Runnable shown) {
        if (view.isAttachedToWindow()) {
            handler.post(shown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                view.removeOnAttachStateChangeListener(this);
                handler.post(shown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** The panel in a dialog with a Close control; shown and dismissed are reported. */
    static Dialog dialog(Activity activity, LinearLayout panel, Runnable shown, Runnable dismissed) {
        final Dialog dialog = new Dialog(activity);
        control(panel, "Close", v -> dialog.dismiss());
        dialog.setContentView(panel);
        dialog.setOnShowListener(d -> shown.run());
        dialog.setOnDismissListener(d -> dismissed.run());
        dialog.show();
        return dialog;
    }
}
