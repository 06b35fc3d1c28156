/* Stand-in for the Toutiao ad SDK (an ad service, not available here): no network; each load answers with a placeholder ad made from its slot. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

/** A full-screen video whose end is verified: watched to the end, the slot's reward; skipped, none. */
public class TTRewardVideoAd extends TTFullScreenVideoAd {

    public interface RewardAdInteractionListener extends FullScreenVideoAdInteractionListener {
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }

    TTRewardVideoAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        showFullScreenVideoAd(activity);
    }

    @Override
    void ended(boolean watched) {
        super.ended(watched);
        ((RewardAdInteractionListener) listener).onRewardVerify(watched, slot.getRewardAmount(), slot.getRewardName());
    }
}
