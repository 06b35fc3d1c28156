/* Stand-in for the U8 host framework that loads this plug-in (not available here): only what the plug-in calls. */
package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {
    void onProxyCreate();
    void onProxyAttachBaseContext(Context base);
    void onProxyConfigurationChanged(Configuration newConfig);
    void onProxyTerminate();
}
