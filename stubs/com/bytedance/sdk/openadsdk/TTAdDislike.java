/* Stand-in for the Toutiao ad SDK (an ad service, not available here): no network; each load answers with a placeholder ad made from its slot. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);
        void onCancel();
    }
}
