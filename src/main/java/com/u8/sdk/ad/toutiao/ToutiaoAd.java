/*
 * Adapts the IAd interface to the ToutiaoAdSDK singleton. Each method forwards its arguments
 * unchanged to the matching SDK method, and bindAdToView forwards to bindNativeAdView. Banner,
 * splash, popup, video and reward video calls use the Activity given to the constructor. The
 * native ad calls use the activity passed in each call.
 */
package com.u8.sdk.ad.toutiao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.u8.sdk.IAd;
import com.u8.sdk.ad.IAdListener;
import com.u8.sdk.ad.INativeAdListener;
import com.u8.sdk.ad.IRewardVideoAdListener;
import com.u8.sdk.ad.IRewardedAdListener;
import com.u8.sdk.ad.NativeAdData;

import java.util.List;

public class ToutiaoAd implements IAd {

    /**
     * Captured once and reused for every banner, splash, popup, video and reward video request.
     */
    private Activity context;
    public ToutiaoAd(Activity context) {
        this.context = context;
    }

    @Override
    public void showBannerAd(int pos, IAdListener listener) {

        ToutiaoAdSDK.getInstance().showBannerAd(context, pos, listener);
    }

    @Override
    public void showBannerAd(ViewGroup containerView, IAdListener listener) {
        ToutiaoAdSDK.getInstance().showBannerAd(context, containerView, listener);
    }

    @Override
    public void showSplashAd(IAdListener listener) {

        ToutiaoAdSDK.getInstance().showSplashAd(context, listener);
    }

    @Override
    public void showPopupAd(IAdListener listener) {
        ToutiaoAdSDK.getInstance().showPopupAd(context, listener);
    }

    @Override
    public void showVideoAd(IAdListener listener) {
        ToutiaoAdSDK.getInstance().showVideoAd(context, listener);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Reports true for any method name, so callers treat every IAd method as available.
        return true;
    }

    @Override
    public void showRewardVideoAd(String itemName, int itemNum, IRewardVideoAdListener listener) {

        // Item name and count are passed through unchanged for the SDK to use in the reward.
        ToutiaoAdSDK.getInstance().showRewardVideoAd(context, itemName, itemNum, listener);

    }

    @Override
    public void loadRewardVideoAd(String itemName, int itemNum,  IRewardedAdListener listener) {


        ToutiaoAdSDK.getInstance().loadRewardVideoAd(context, itemName, itemNum, listener);

    }

    @Override
    public void loadNativeAd(Activity activity, INativeAdListener listener) {

        // Native ads use the caller's activity rather than the stored one.
        ToutiaoAdSDK.getInstance().loadNativeAd(activity, listener);
    }

    @Override
    public boolean bindAdToView(Activity activity, NativeAdData nativeAdData, ViewGroup container, List<View> clickViews, View closeView, IAdListener adListener) {

        // The SDK's boolean result is returned unchanged to the caller.
        return ToutiaoAdSDK.getInstance().bindNativeAdView(activity, nativeAdData, container, clickViews, closeView, adListener);
    }


}
