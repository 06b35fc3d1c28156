/* Stand-in for the U8 host framework that loads this plug-in (not available here): only what the plug-in calls. */
package com.u8.sdk.ad;

public interface INativeAdListener {
    void onNativeAdLoaded(NativeAdData data);
    void onFailed(int code, String msg);
}
