/* Stand-in for the Toutiao ad SDK (an ad service, not available here): no network; each load answers with a placeholder ad made from its slot. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Every load answers on the main looper after the call returns. */
public class TTAdNative {

    private static final int ERROR_NOT_INITIALISED = 40001;
    private static final int ERROR_NO_CODE_ID = 40002;

    public interface SplashAdListener {
        void onError(int code, String message);
        void onTimeout();
        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface BannerAdListener {
        void onError(int code, String message);
        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoCached();
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String message);
        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    private interface ErrorListener {
        void onError(int code, String message);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /** No network here, so the timeout never runs out. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        answer(slot, listener::onError, () -> listener.onSplashAdLoad(new TTSplashAd(context, slot)));
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        answer(slot, listener::onError, () -> listener.onBannerAdLoad(new TTBannerAd(context, slot)));
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        answer(slot, listener::onError, () -> listener.onInteractionAdLoad(new TTInteractionAd(context, slot)));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer(slot, listener::onError, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(context, slot));
            listener.onFullScreenVideoCached();
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(slot, listener::onError, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(context, slot));
            listener.onRewardVideoCached();
        });
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        answer(slot, listener::onError, () -> {
            List<TTNativeAd> ads = new ArrayList<TTNativeAd>();
            // Exactly getAdCount ads are made here, with indexes from 1; the real SDK can return
            // fewer than the slot asks for.
            for (int i = 1; i <= slot.getAdCount(); i++) {
                ads.add(new TTNativeAd(context, slot, i));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    private void answer(AdSlot slot, ErrorListener error, Runnable load) {
        handler.post(() -> {
            TTAdConfig config = TTAdSdk.getConfig();
            if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
                error.onError(ERROR_NOT_INITIALISED, "the ad sdk was not initialised with an app id");
            } else if (slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
                error.onError(ERROR_NO_CODE_ID, "the ad slot has no code id");
            } else {
                // Once both checks pass, this stub always delivers a placeholder ad, while the
                // real SDK fetches ads over the network and can report an error at that stage.
                load.run();
            }
        });
    }
}
