/*
 * Records every ad callback the plug-in delivers: each listener method prints one line and appends
 * the same text to calls, so a caller can compare the whole sequence in order. The rewarded-video
 * onLoaded and onNativeAdLoaded also keep the object they receive, so the host can show the video
 * or bind the native data after the load has answered.
 */
package com.u8.sdk.ad.toutiao.example;

import com.u8.sdk.ad.INativeAdListener;
import com.u8.sdk.ad.IRewardVideoAdListener;
import com.u8.sdk.ad.IRewardedAdListener;
import com.u8.sdk.ad.NativeAdData;
import com.u8.sdk.ad.RewardedVideoAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's side of every ad listener: prints each callback as it comes and keeps it, with the
 * loaded rewarded video and native ad data for the second step.
 */
public class AdCallbacks implements IRewardVideoAdListener, IRewardedAdListener, INativeAdListener {

    /**
     * Grows for the object's whole life; a caller that reuses one instance across several loads
     * must clear it itself, as NativeTest does.
     */
    public final List<String> calls = new ArrayList<String>();
    /**
     * Holds only the latest loaded video; a second load overwrites the first.
     */
    public RewardedVideoAd rewardedVideoAd;
    public final List<NativeAdData> nativeAds = new ArrayList<NativeAdData>();

    private void call(String call) {
        System.out.println("callback: " + call);
        calls.add(call);
    }

    @Override public void onLoaded() { call("onLoaded"); }
    @Override public void onShow() { call("onShow"); }
    @Override public void onClicked() { call("onClicked"); }
    @Override public void onClosed() { call("onClosed"); }
    @Override public void onSkip() { call("onSkip"); }
    @Override public void onFailed(int code, String msg) { call("onFailed " + code + " " + msg); }
    @Override public void onReward(String itemName, int itemNum) { call("onReward " + itemName + " " + itemNum); }

    @Override
    public void onLoaded(RewardedVideoAd ad) {
        rewardedVideoAd = ad;
        call("onLoaded rewarded video");
    }

    @Override
    public void onNativeAdLoaded(NativeAdData data) {
        // Ads are appended in arrival order, so index 0 is the first one loaded; nothing ever
        // removes them.
        nativeAds.add(data);
        call("onNativeAdLoaded id=" + data.getId() + " title=" + data.getTitle() + " description=" + data.getDescription()
                + " source=" + data.getSource() + " icon=" + data.getIcon() + " images=" + data.getImageList()
                + " interactionType=" + data.getInteractionType() + " imageMode=" + data.getImageMode());
    }
}
