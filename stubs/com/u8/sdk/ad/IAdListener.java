/* Stand-in for the U8 host framework that loads this plug-in (not available here): only what the plug-in calls. */
package com.u8.sdk.ad;

public interface IAdListener {
    void onLoaded();
    void onShow();
    void onClicked();
    void onClosed();
    void onSkip();
    void onFailed(int code, String msg);
}
