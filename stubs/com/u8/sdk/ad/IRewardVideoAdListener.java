/* Stand-in for the U8 host framework that loads this plug-in (not available here): only what the plug-in calls. */
package com.u8.sdk.ad;

public interface IRewardVideoAdListener extends IAdListener {
    void onReward(String itemName, int itemNum);
}
