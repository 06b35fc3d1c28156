/* Stand-in for the Toutiao ad SDK (an ad service, not available here): no network; each load answers with a placeholder ad made from its slot. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd extends PlaceholderAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }

    /** One large image. */
    static final int IMAGE_MODE_LARGE = 3;
    static final int ICON_SIZE = 100;

    private final int index;

    TTNativeAd(Context context, AdSlot slot, int index) {
        super(context, slot);
        this.index = index;
    }

    @Override
    public String getTitle() {
        return super.getTitle() + " #" + index;
    }

    public String getDescription() {
        return "Placeholder native ad " + index + " of " + slot.getAdCount();
    }

    public String getSource() {
        return "ad stand-in";
    }

    public TTImage getIcon() {
        return new TTImage(imageUrl("icon"), ICON_SIZE, ICON_SIZE);
    }

    public List<TTImage> getImageList() {
        // The size reported is the slot's accepted size, not the size of a fetched image.
        return Collections.singletonList(new TTImage(imageUrl("image"), slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight()));
    }

    public int getImageMode() {
        return IMAGE_MODE_LARGE;
    }

    private String imageUrl(String kind) {
        // This is a made-up "placeholder:" string, not a fetchable image URL like those the real
        // SDK returns.
        return "placeholder:" + slot.getCodeId() + "/" + index + "/" + kind;
    }

    /** onAdShow once the container is on the screen; clicks on the click and creative views. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, final AdInteractionListener listener) {
        final TTNativeAd ad = this;
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, ad));
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(v -> listener.onAdCreativeClick(v, ad));
            }
        }
        whenShown(container, () -> listener.onAdShow(ad));
    }
}
