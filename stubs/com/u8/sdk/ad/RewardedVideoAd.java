/* Stand-in for the U8 host framework that loads this plug-in (not available here): only what the plug-in calls. */
package com.u8.sdk.ad;

import android.app.Activity;

/** A rewarded video that has loaded and plays when shown. */
public interface RewardedVideoAd {
    void show(Activity activity);
}
