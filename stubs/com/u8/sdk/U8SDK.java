/* Stand-in for the U8 host framework that loads this plug-in (not available here): only what the plug-in calls. */
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;

public class U8SDK {

    private static final U8SDK instance = new U8SDK();

    private Application application;
    private Activity context;
    private SDKParams sdkParams;

    public static U8SDK getInstance() {
        return instance;
    }

    /** What the host does at start: the application, the game's activity and the plug-in's parameters. */
    public void init(Application application, Activity context, SDKParams sdkParams) {
        this.application = application;
        this.context = context;
        this.sdkParams = sdkParams;
    }

    public Application getApplication() {
        return application;
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }
}
