/*
 * Connects the U8 ad interfaces to the TTAdSdk ad library through a lazily created singleton. init
 * reads slot IDs and sizes from SDKParams, then configures and starts the library. Each show or
 * load method builds an AdSlot from those fields, loads through a TTAdNative created for the given
 * activity, and forwards the library's callbacks to the caller's listener. init has to run before
 * any show call, because the slot fields are set only there, while getAdApi supplies the ad
 * manager either way. Loaded native ads are kept in a map keyed by a generated id so that
 * bindNativeAdView can find the library object behind a NativeAdData returned earlier. Listeners
 * get code 56 for load errors and empty results and code 57 for the other failures.
 */
package com.u8.sdk.ad.toutiao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.ad.IAdListener;
import com.u8.sdk.ad.INativeAdListener;
import com.u8.sdk.ad.IRewardVideoAdListener;
import com.u8.sdk.ad.IRewardedAdListener;
import com.u8.sdk.ad.NativeAdData;
import com.u8.sdk.ad.RemoteImageInfo;
import com.u8.sdk.ad.RewardedVideoAd;
import com.u8.sdk.utils.GUtils;
import com.u8.sdk.utils.U8AdUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToutiaoAdSDK {

    /**
     * Created on the first getInstance call; the private constructor means no other code can make
     * a second one.
     */
    private static ToutiaoAdSDK instance;
    /**
     * Set by init right after TTAdSdk.init, or lazily by getAdApi when init has not assigned it.
     */
    private static TTAdManager sdkApi;

    /**
     * 官方后台配置参数
     */
    private String appID;
    private String appName;
    private String splashCodeID;
    private String popupCodeID;
    /**
     * Sizes keep 0 until parsed; every show method treats a value <= 0 as unset and swaps in a
     * fixed size, e.g. popupWidth 0 and popupHeight 0 become 600x600.
     */
    private int popupWidth = 0;
    private int popupHeight = 0;
    private String bannerCodeID;
    private int bannerWidth = 0;
    private int bannerHeight = 0;
    /**
     * Seconds between banner slides; showBannerAd multiplies by 1000, so 20 becomes 20000 ms, and
     * a value <= 0 falls back to 30000 ms.
     */
    private int bannerRefreshIntervalSecs = 30;
    /**
     * Container that currently holds, or is waiting for, the banner view; cleared when a banner
     * load fails or the user dislikes the ad.
     */
    private ViewGroup lastBannerViewContainer;
    private String rewardVideoCodeID;
    private int videoWidth;
    private int videoHeight;
    /**
     * Compared case-insensitively with "landscape" to pick orientation 2; any other text, or null,
     * picks 1.
     */
    private String videoOrientation;
    private String videoCodeID;
    /**
     * Only 1 and 2 are accepted by loadNativeAd; any other value makes it fail at once without a
     * request.
     */
    private int nativeAdType = 1;
    private String nativeCodeID;
    /**
     * These positive defaults pass the <= 0 check in loadNativeAd, so if parsing stops before they
     * are read they are sent as they are instead of being replaced by 600x257.
     */
    private int nativeWidth = 1;
    private int nativeHeight = 2;

    /**
     * Replaced on every showSplashAd call, so it always belongs to the latest splash request, and
     * is null before the first one.
     */
    private IAdListener splashAdListener;

    /**
     * Filled by loadNativeAd under ids from U8AdUtils.nextAdId and read by bindNativeAdView;
     * lookups do not remove entries, so one loaded ad can be bound again.
     */
    private Map<Integer, TTNativeAd> nativeAds = new HashMap<Integer, TTNativeAd>();

    /**
     * Lazily creates the instance on its first call and returns that same object afterwards.
     */
    public static ToutiaoAdSDK getInstance() {
        if(null == instance) {
            instance = new ToutiaoAdSDK();
        }

        return instance;
    }

    /**
     * 获取穿山甲广告SDK的API
     */
    public static TTAdManager getAdApi() {

        // Caches the manager on first use so callers that run before init, such as onCreate, still
        // get a manager.
        if(sdkApi == null) {
            sdkApi = TTAdSdk.getAdManager();
        }

        return sdkApi;
    }




    private ToutiaoAdSDK() { }

    /**
     * Copies every backend setting into fields in a fixed order; if one lookup throws, the
     * exception is only printed and each field after it keeps its previous value or default.
     */
    private void parseSDKParams(SDKParams sdkParams) {

        try {
            appID = sdkParams.getString("TT_AD_APP_ID");
            appName = sdkParams.getString("TT_AD_APP_NAME");
            splashCodeID = sdkParams.getString("TT_AD_SPLASH_POS_ID");
            popupCodeID = sdkParams.getString("TT_AD_POPUP_POS_ID");
            popupWidth = sdkParams.getInt("TT_AD_POPUP_WIDTH");
            popupHeight = sdkParams.getInt("TT_AD_POPUP_HEIGHT");
            bannerCodeID = sdkParams.getString("TT_AD_BANNER_POS_ID");
            bannerWidth = sdkParams.getInt("TT_AD_BANNER_WIDTH");
            bannerHeight = sdkParams.getInt("TT_AD_BANNER_HEIGHT");
            bannerRefreshIntervalSecs = sdkParams.getInt("TT_AD_BANNNER_INTERVAL_SECS");
            rewardVideoCodeID = sdkParams.getString("TT_AD_REWARD_VIDEO_POS_ID");
            videoCodeID = sdkParams.getString("TT_AD_VIDEO_POS_ID");
            videoOrientation = sdkParams.getString("TT_AD_VIDEO_ORIENTATION");
            videoWidth = sdkParams.getInt("TT_AD_VIDEO_WIDTH");
            videoHeight = sdkParams.getInt("TT_AD_VIDEO_HEIGHT");
            nativeCodeID = sdkParams.getString("TT_AD_NATIVE_POS_ID");
            nativeAdType = sdkParams.getInt("TT_AD_NATIVE_AD_TYPE");
            nativeWidth = sdkParams.getInt("TT_AD_NATIVE_WIDTH");
            nativeHeight = sdkParams.getInt("TT_AD_NATIVE_HEIGHT");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the parameters first, because the config needs appID and appName, then initializes
     * the library and stores its manager; any exception is logged and swallowed, so the caller is
     * not told that init failed.
     */
    public void init(Context context, SDKParams sdkParams) {
        try {
            parseSDKParams(sdkParams);

            Log.d("U8SDK", "toutiao ad app id:"+appID);
            Log.d("U8SDK", "toutiao ad appName:"+appName);

            TTAdConfig config = new TTAdConfig.Builder()
                    .appId(appID)
                    .useTextureView(true) //使用TextureView控件播放视频
                    .appName(appName)
                    .titleBarTheme(1)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                    .debug(false)
                    .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                    .supportMultiProcess(true)//是否支持多进程
                    .build();

            TTAdSdk.init(context, config);

            // The manager is taken after TTAdSdk.init so that later createAdNative calls come from
            // the configured library.
            sdkApi = TTAdSdk.getAdManager();

            Log.d("U8SDK", "toutiao ad sdk init success");
        } catch (Exception e) {
            Log.e("U8SDK", "toutiao ad sdk init failed with exception:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Asks the ad library to request the permissions it needs, using the context held by U8SDK
     * rather than an activity passed in.
     */
    public void onCreate() {

        // getAdApi fills sdkApi when init did not assign it.
        getAdApi().requestPermissionIfNecessary(U8SDK.getInstance().getContext());
    }

    /**
     * Returns the listener saved by the latest showSplashAd call, or null if none has run.
     */
    public IAdListener getSplashAdListener() { return splashAdListener; }

    /**
     * Loads nothing itself: it saves the listener where getSplashAdListener returns it and starts
     * SplashAdActivity with the splash slot ID under the "codeID" extra.
     */
    public void showSplashAd(final Activity context, final IAdListener listener) {
        splashAdListener = listener;

        Intent intent = new Intent(context, SplashAdActivity.class);
        intent.putExtra("codeID", splashCodeID);
        context.startActivity(intent);
    }

    /**
     * Loads an interaction ad and shows it as soon as it arrives, so each call makes a fresh
     * request; the listener gets onLoaded, then show, click and close events from the library.
     */
    public void showPopupAd(final Activity context, final IAdListener listener) {

        TTAdNative adNative = getAdApi().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(popupCodeID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(popupWidth <= 0 ? 600 : popupWidth, popupHeight <= 0 ? 600 : popupHeight)
                .build();

        adNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The library's own error code only goes to the log; the listener always receives
                // 56 with the library's message.
                listener.onFailed(56, msg);
                Log.e("U8SDK", "toutiao showPopupAd failed. code:"+code+";msg:"+msg);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {

                //加载成功
                listener.onLoaded();

                Log.d("U8SDK", "toutiao popup ad type:  "+ttInteractionAd.getInteractionType());

                /**
                 * 设置插屏广告交互监听回调
                 */
                ttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked() {
                        listener.onClicked();
                        Log.d("U8SDK", "popup ad 被点击");
                    }

                    @Override
                    public void onAdShow() {
                        listener.onShow();
                        Log.d("U8SDK", "popup ad 被展示");
                    }

                    @Override
                    public void onAdDismiss() {
                        listener.onClosed();
                        Log.d("U8SDK", "插屏广告消失");
                    }
                });

               /**
                * 展示插屏广告，传入activity对象
                */
               ttInteractionAd.showInteractionAd(context);
            }
        });
    }

    /**
     * Builds a container for the given position with U8AdUtils and passes it to the container
     * overload.
     */
    public void showBannerAd(final Activity context, final int pos, final IAdListener listener) {

        ViewGroup container = U8AdUtils.generateBannerViewContainer(context, pos);

        showBannerAd(context, container, listener);
    }

    /**
     * Empties the previous banner container, records the new one and requests a banner sized from
     * the config, e.g. bannerWidth 0 and bannerHeight 0 become 600x150.
     */
    public void showBannerAd(final Activity context, final ViewGroup container, final IAdListener listener) {

        // Removes the old banner before the new request, so only one banner stays on screen even
        // if this load fails; errors while removing are printed and ignored.
        if(lastBannerViewContainer != null) {
            try {
                lastBannerViewContainer.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The load callback below adds the ad to whatever container this field holds when it
        // fires, which is the container of the most recent request, or to this request's own
        // container when a failed load or a dislike has cleared the field since.
        lastBannerViewContainer = container;

        TTAdNative adNative = getAdApi().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerCodeID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(bannerWidth <= 0 ? 600 : bannerWidth, bannerHeight <= 0 ? 150 : bannerHeight)
                .build();

        adNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String msg) {

                // Reports 56 before clearing, so a listener that starts another banner from
                // onFailed still sees its new container replaced with null when this handler
                // continues.
                listener.onFailed(56, msg);
                Log.e("U8SDK", "toutiao banner ad load error : " + code + ", " + msg);

                // Empties and forgets the current container so that a failed load leaves no stale
                // banner on screen.
                try {
                    if(lastBannerViewContainer != null) {
                        lastBannerViewContainer.removeAllViews();
                        lastBannerViewContainer = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {

                // A null ad and a null banner view both report 56 "no ad loaded" and leave the
                // container as it is.
                if(ad == null) {
                    listener.onFailed(56, "no ad loaded");
                    return;
                }

                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    listener.onFailed(56, "no ad loaded");
                    return;
                }

                // Reported before the view is attached, so the listener learns of the load even if
                // adding the view later throws.
                listener.onLoaded();

                //设置轮播的时间间隔（毫秒）
                ad.setSlideIntervalTime(bannerRefreshIntervalSecs <= 0 ? 30*1000 : bannerRefreshIntervalSecs*1000);

                if (lastBannerViewContainer == null) {
                    lastBannerViewContainer = container;
                }
                // Clears the container before adding, so a container reused across calls holds
                // only the newest banner view.
                lastBannerViewContainer.removeAllViews();
                lastBannerViewContainer.addView(bannerView);

                //设置广告互动监听回调
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        listener.onClicked();
                        Log.d("U8SDK", "toutiao banner ad is clicked.");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        listener.onShow();
                        Log.d("U8SDK", "toutiao banner ad show");
                    }
                });

                //设置广告的dislike监听
                ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        listener.onSkip();

                        try {
                            if(lastBannerViewContainer != null) {
                                lastBannerViewContainer.removeAllViews();
                                lastBannerViewContainer = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Cancelling the dislike dialog keeps the banner in place.
                    @Override
                    public void onCancel() {
                    }
                });
            }
        });

    }

    /**
     * Loads a reward video and plays it immediately in the same activity; unlike
     * loadRewardVideoAd, the caller cannot delay playback.
     */
    public void showRewardVideoAd(final Activity context,
                                  final String rewardName,
                                  final int rewardValue,
                                  final IRewardVideoAdListener listener) {

        // Uses 1080x1920 when no size is configured, the device ID from GUtils as the user ID and
        // an empty media extra; rewardName and rewardValue are only passed to the library here.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(rewardVideoCodeID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(videoWidth <= 0 ? 1080 : videoWidth, videoHeight <= 0 ? 1920 : videoHeight)
                .setRewardName(rewardName) //奖赏名称
                .setRewardAmount(rewardValue) //奖赏数量
                .setUserID(GUtils.getDeviceID(context)) //用户id
                .setMediaExtra("")
                .setOrientation("landscape".equalsIgnoreCase(videoOrientation) ? 2 : 1) //期望视频的播放方向：2 横屏，1 竖屏
                .build();

        TTAdNative adNative =  getAdApi().createAdNative(context);

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("U8SDK", "toutiao showVideoAd failed. load reward video ad failed. code:"+code+";msg:"+msg);
                listener.onFailed(56, msg);
            }

            @Override
            public void onRewardVideoCached() {
                Log.d("U8SDK", "toutiao video ad cached.");
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                Log.d("U8SDK", "toutiao video ad info load.");
                // Signals the load before the interaction listener is attached and playback
                // starts.
                listener.onLoaded();

                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("U8SDK", "toutiao rewardVideoAd show");
                        listener.onShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("U8SDK", "toutiao rewardVideoAd bar click");
                        listener.onClicked();
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("U8SDK", "toutiao rewardVideoAd close");
                        listener.onClosed();
                    }

                    // Completion only writes a log line. onAdClose reports the close.
                    @Override
                    public void onVideoComplete() {
                        Log.d("U8SDK", "toutiao rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.d("U8SDK", "toutiao rewardVideoAd error");
                        // A playback error is reported as 57, which separates it from the 56 used
                        // for load errors.
                        listener.onFailed(57, "reward video ad show failed");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.d("U8SDK", "toutiao reward video. verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                        // A reward is granted only when the library verifies it, with the name and
                        // amount the callback gives, not the ones sent in the request.
                        if (rewardVerify) {
                            listener.onReward(rewardName, rewardAmount);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        listener.onSkip();
                    }
                });
                // Playback starts in the activity passed to showRewardVideoAd.
                ad.showRewardVideoAd(context);
            }
        });

    }

    /**
     * Loads the same reward slot as showRewardVideoAd but does not play it; the listener receives
     * a RewardedVideoAd and decides when to call show.
     */
    public void loadRewardVideoAd(final Activity context, final String rewardName, final int rewardValue, final IRewardedAdListener listener) {

        Log.d("U8SDK", "load reward video ad. rewardVideoCodeID:"+rewardVideoCodeID);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(rewardVideoCodeID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(videoWidth <= 0 ? 1080 : videoWidth, videoHeight <= 0 ? 1920 : videoHeight)
                .setRewardName(rewardName) //奖赏名称
                .setRewardAmount(rewardValue) //奖赏数量
                .setUserID(GUtils.getDeviceID(context)) //用户id
                .setMediaExtra("")
                .setOrientation("landscape".equalsIgnoreCase(videoOrientation) ? 2 : 1) //期望视频的播放方向：2 横屏，1 竖屏
                .build();

        TTAdNative adNative =  getAdApi().createAdNative(context);

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("U8SDK", "toutiao showVideoAd failed. load reward video ad failed. code:"+code+";msg:"+msg);
                listener.onFailed(56, msg);
            }

            @Override
            public void onRewardVideoCached() {
                Log.d("U8SDK", "toutiao video ad cached.");
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                Log.d("U8SDK", "toutiao video ad info load.");
                // The wrapper keeps the loaded ad; its show method plays in the activity given to
                // show, whose parameter hides the load-time context.
                listener.onLoaded(new RewardedVideoAd() {
                    @Override
                    public void show(Activity context) {
                        // The interaction listener is attached on every show call, so a second
                        // call replaces the first one, and all events go to the listener passed to
                        // loadRewardVideoAd.
                        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                Log.d("U8SDK", "toutiao rewardVideoAd show");
                                listener.onShow();
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                Log.d("U8SDK", "toutiao rewardVideoAd bar click");
                                listener.onClicked();
                            }

                            @Override
                            public void onAdClose() {
                                Log.d("U8SDK", "toutiao rewardVideoAd close");
                                listener.onClosed();
                            }

                            @Override
                            public void onVideoComplete() {
                                Log.d("U8SDK", "toutiao rewardVideoAd complete");
                            }

                            @Override
                            public void onVideoError() {
                                Log.d("U8SDK", "toutiao rewardVideoAd error");
                                listener.onFailed(57, "reward video ad show failed");
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                                Log.d("U8SDK", "toutiao reward video. verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                                if (rewardVerify) {
                                    listener.onReward(rewardName, rewardAmount);
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                listener.onSkip();
                            }
                        });
                        ad.showRewardVideoAd(context);
                    }
                });
            }
        });

    }

    /**
     * Loads a full-screen, non-rewarded video from videoCodeID and plays it once loaded; size and
     * orientation follow the same rules as the reward video.
     */
    public void showVideoAd(final Activity context, final IAdListener listener) {

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(videoCodeID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(videoWidth <= 0 ? 1080 : videoWidth, videoHeight <= 0 ? 1920 : videoHeight)
                .setOrientation("landscape".equalsIgnoreCase(videoOrientation) ? 2 : 1) //期望视频的播放方向：2 横屏，1 竖屏
                .build();

        TTAdNative adNative =  getAdApi().createAdNative(context);
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("U8SDK", "toutiao showVideoAd failed. load reward video ad failed. code:"+code+";msg:"+msg);
                listener.onFailed(56, msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                Log.d("U8SDK", "toutiao video ad info load.");
                // Reported before the interaction listener is set and playback starts.
                listener.onLoaded();

                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("U8SDK", "toutiao video ad show");
                        listener.onShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("U8SDK", "toutiao video ad bar click");
                        listener.onClicked();
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("U8SDK", "toutiao video ad close");
                        listener.onClosed();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("U8SDK", "toutiao video ad complete");
                    }


                    @Override
                    public void onSkippedVideo() {
                        Log.d("U8SDK", "toutiao video ad skip");
                        // A skip reaches the listener as onSkip, while the close that follows is
                        // reported separately through onAdClose.
                        listener.onSkip();
                    }
                });
                ad.showFullScreenVideoAd(context);
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d("U8SDK", "toutiao video ad cached.");
            }
        });

    }

    /**
     * Maps nativeAdType onto the library's native types; for example nativeAdType 3 leaves
     * ttAdType at 0, which fails with 57 before any request is made.
     */
    public void loadNativeAd(final Activity context, final INativeAdListener listener) {

        int ttAdType = 0;
        if(nativeAdType == 1) ttAdType = 1;
        else if(nativeAdType == 2) ttAdType = 2;

        if(ttAdType == 0) {
            listener.onFailed(57, "toutiao native add noly support banner and popup ad.");
            return;
        }

        // Asks for one ad, sized 600x257 when width or height is <= 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(nativeCodeID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(nativeWidth <= 0 ? 600 : nativeWidth, nativeHeight <= 0 ? 257 : nativeHeight)
                .setNativeAdType(ttAdType) //1 为 banner，2 为插屏
                .setAdCount(1)
                .build();

        TTAdNative adNative = getAdApi().createAdNative(context);
        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("U8SDK", "toutiao native ad load error : " + code + ", " + message);
                listener.onFailed(56, "toutiao native ad load error:"+message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // A null or empty list is reported as a load failure with 56.
                if (ads == null || ads.size() == 0) {
                    com.u8.sdk.log.Log.e("U8SDK", "native ad return no video");
                    listener.onFailed(56, "toutiao native ad load failed. no ad returned.");
                    return;
                }

                // Only the first ad is used, which matches the single ad requested.
                TTNativeAd ttAd = ads.get(0);

                try {
                    // The ad is stored under its new id before the data is built, so
                    // bindNativeAdView can find it through data.getId(); if a later step throws,
                    // the entry stays but the listener gets 57.
                    int adId = U8AdUtils.nextAdId();

                    nativeAds.put(adId, ttAd);

                    NativeAdData data = new NativeAdData();
                    data.setId(adId);
                    data.setTitle(ttAd.getTitle());
                    data.setDescription(ttAd.getDescription());
                    data.setSource(ttAd.getSource());

                    // Icon and image list are optional: the icon is set only when present and the
                    // list only when it is non-empty, so otherwise those fields stay at their
                    // NativeAdData values.
                    TTImage iconImg = ttAd.getIcon();
                    if(iconImg != null) {
                        data.setIcon(new RemoteImageInfo(iconImg.getImageUrl(), iconImg.getWidth(), iconImg.getHeight()));
                    }

                    List<TTImage> imgLst = ttAd.getImageList();
                    if(imgLst != null && imgLst.size() > 0) {

                        List<RemoteImageInfo> result = new ArrayList<RemoteImageInfo>();
                        for(TTImage img : imgLst) {
                            result.add(new RemoteImageInfo(img.getImageUrl(), img.getWidth(), img.getHeight()));
                        }

                        data.setImageList(result);
                    }

                    // Interaction type and image mode are copied as the library's raw ints.
                    data.setInteractionType(ttAd.getInteractionType());
                    data.setImageMode(ttAd.getImageMode());

                    listener.onNativeAdLoaded(data);
                } catch (Exception e) {
                    listener.onFailed(57, "load native ad with exception." + e.getMessage());
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Finds the library ad by the id that loadNativeAd put in the data and registers the views for
     * clicks and impressions; it returns false after reporting 57 when the id is unknown, and true
     * once registration is requested.
     */
    public boolean bindNativeAdView(final Activity context, NativeAdData data, ViewGroup containerView, List<View> clickableViews, View dislikeView, final IAdListener listener) {
        TTNativeAd nativeAd = nativeAds.get(data.getId());

        if(nativeAd == null) {
            listener.onFailed(57, "toutiao native ad bind to view failed. the native ad data cannot be found");
            return false;
        }

        // Both a normal click and a creative-button click are reported as onClicked; callbacks
        // that arrive with a null ad are ignored.
        nativeAd.registerViewForInteraction(containerView, clickableViews, null, dislikeView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                if (ad != null) {
                    Log.d("U8SDK", "toutiao native ad. 广告" + ad.getTitle() + "被点击");
                    listener.onClicked();
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                if (ad != null) {
                    Log.d("U8SDK", "toutiao native ad. 广告" + ad.getTitle() + "被创意按钮被点击");
                    listener.onClicked();
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (ad != null) {
                    Log.d("U8SDK", "toutiao native ad. 广告" + ad.getTitle() + "展示");
                    listener.onShow();
                }
            }
        });

        return true;
    }

}
