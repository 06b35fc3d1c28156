/* Stand-in for the Toutiao ad SDK (an ad service, not available here): no network; each load answers with a placeholder ad made from its slot. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static TTAdConfig config;
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** The config of the last init, null before it. */
    public static TTAdConfig getConfig() {
        return config;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
