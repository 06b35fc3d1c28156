/*
 * Shows a full-screen Toutiao splash ad and closes itself once the ad ends, fails, is skipped or
 * times out. onCreate reads the code id and the shared splash listener. On Android M and above it
 * first asks for permissions and only loads the ad on success; below M it loads at once.
 * loadSplashAd arms a 2000 ms fallback message on mHandler and asks the ad SDK for a splash ad.
 * Each outcome reports to the listener and then reaches goToMainActivity, which finishes the
 * activity on the UI thread. mHasLoaded tells the fallback that a load outcome already arrived.
 * mForceGoMain makes the activity close when it comes back to the foreground after being stopped.
 */
package com.u8.sdk.ad.toutiao;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.u8.sdk.ad.IAdListener;
import com.u8.sdk.ad.toutiao.api.WeakHandler;
import com.u8.sdk.log.Log;
import com.u8.sdk.permission.IPermissionResultListener;
import com.u8.sdk.permission.U8Permission;
import com.u8.sdk.utils.ResourceHelper;

public class SplashAdActivity extends Activity implements WeakHandler.IHandler{

    //开屏广告加载超时时间,单位ms
    private static final int AD_TIME_OUT = 2000;
    /**
     * Request code passed to U8Permission along with the permission list and result listener.
     */
    private static final int CODE_SPLASH_PERMISSION = 1000024;

    /**
     * The only message value handleMsg acts on: the delayed fallback posted by loadSplashAd.
     */
    private static final int MSG_GO_MAIN = 1;
    //开屏广告是否已经加载
    private boolean mHasLoaded;
    /**
     * Receives the SDK's splash view; it is cleared before the view is added and again just before
     * finishing.
     */
    private FrameLayout mSplashContainer;
    //是否强制跳转到主页面
    private boolean mForceGoMain;
    /**
     * Placeholder image that stays visible until onAdShow hides it.
     */
    private ImageView splashHolder;
    private String codeID;
    /**
     * Every ad outcome is reported here, and the callbacks call it without a null check.
     */
    private IAdListener listener;

    /**
     * Holds the pending fallback message; removeCallbacksAndMessages(null) drops it once an ad
     * arrives or when onResume closes the activity.
     */
    private final WeakHandler mHandler = new WeakHandler(this);
    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(ResourceHelper.getIdentifier(this, "R.layout.u8_toutiao_splash_ad_layout"));

        //step2:在顶层容器加载广告
        mSplashContainer = (FrameLayout) ResourceHelper.getView(this, "R.id.u8_toutiao_splash_container");
        splashHolder = (ImageView) ResourceHelper.getView(this, "R.id.tt_splash_holder");

        // Null if the starting intent has no "codeID" extra; the value goes unchanged into the
        // AdSlot.
        codeID = getIntent().getStringExtra("codeID");
        listener = ToutiaoAdSDK.getInstance().getSplashAdListener();

        mTTAdNative = ToutiaoAdSDK.getAdApi().createAdNative(this);

        // Runtime permission prompts only exist from API 23 (M), so older devices skip straight to
        // loading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            loadSplashAd();
        }

    }

    private void checkAndRequestPermission() {

        // Success loads the ad. Failure and cancel both report code 57 and finish without loading
        // anything.
        U8Permission.getInstance().requestPermissions(this,
                CODE_SPLASH_PERMISSION,
                new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION},
                new IPermissionResultListener() {

                    @Override
                    public void onPermissionSuccess() {

                        loadSplashAd();
                    }

                    @Override
                    public void onPermissionFailed(String[] failedPermission, String[] foreverDeniedPermissions) {

                        Log.d("U8SDK", "splash ad permission request failed");

                        listener.onFailed(57, "permission request failed.");

                        Toast.makeText(SplashAdActivity.this, ResourceHelper.getString(SplashAdActivity.this, "R.string.u8_tt_permission_tip"), Toast.LENGTH_SHORT).show();

                        // Opens this app's system settings page so the user can grant the denied
                        // permissions; the activity finishes right after starting it.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);

                        finish();
                    }

                    @Override
                    public void onPermissionCanceled() {
                        listener.onFailed(57, "permission request canceled.");
                        finish();
                    }
                }
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // U8Permission receives the grant results only through this forward.
        U8Permission.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        //判断是否该跳转到主页面
        if (mForceGoMain) {
            // mForceGoMain is false on the first resume and is set by every onStop. Returning to
            // the foreground after being stopped, for example from a page opened by an ad click,
            // cancels the fallback and closes the splash.
            mHandler.removeCallbacksAndMessages(null);
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        //超时后直接进入主页面
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);

        Log.d("U8SDK", "splash code id:" + codeID);

        // AD_TIME_OUT is also passed to the SDK's loadSplashAd as its fetch timeout. Both the SDK
        // timeout and the local fallback therefore fall around 2000 ms.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Failure code 56 is shared by error, timeout and a null ad. Setting mHasLoaded
                // turns the still-queued fallback message into a no-op.
                listener.onFailed(56, message);
                Log.e("U8SDK", "toutiao splash ad load failed." + message);
                mHasLoaded = true;
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                listener.onFailed(56, "ad load timeout");
                mHasLoaded = true;
                Log.d("U8SDK", "toutiao splash ad load timeout.");
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                try {
                    Log.d("U8SDK", "toutiao splash ad load");

                    mHasLoaded = true;
                    // Once an ad arrives, the fallback must not close the activity while the ad
                    // plays, so the message is removed as well as flagged.
                    mHandler.removeCallbacksAndMessages(null);
                    if (ad == null) {
                        listener.onFailed(56, "no ad loaded");
                        goToMainActivity();
                        return;
                    }

                    // onLoaded is reported before the view is attached, so it precedes onShow.
                    listener.onLoaded();

                    Log.d("U8SDK", "toutiao splash ad load 2");

                    //获取SplashView
                    View view = ad.getSplashView();
                    // Clearing first keeps at most one splash view in the container.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);

                    Log.d("U8SDK", "toutiao splash ad load 3");

                    //设置SplashView的交互监听器
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            listener.onClicked();
                            Log.d("U8SDK", "toutiao splash ad onAdClicked");

                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            listener.onShow();
                            Log.d("U8SDK", "toutiao splash ad onAdShow");

                            splashHolder.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAdSkip() {
                            listener.onSkip();
                            Log.d("U8SDK", "toutiao splash ad onAdSkip");

                            goToMainActivity();
                        }

                        @Override
                        public void onAdTimeOver() {
                            listener.onClosed();
                            Log.d("U8SDK", "toutiao splash ad onAdTimeOver");

                            goToMainActivity();
                        }

                    });

                }catch (Exception e) {

                    Log.e("U8SDK", "splash ad failed with exception:" + e.getMessage());
                    e.printStackTrace();
                }


            }
        }, AD_TIME_OUT);
    }

    @Override
    public void handleMsg(Message msg) {

        // Fires 2000 ms after loadSplashAd began. It closes the activity only if none of the SDK
        // callbacks has set mHasLoaded.
        if (msg.what == MSG_GO_MAIN) {
            if (!mHasLoaded) {
                Log.d("U8SDK", "toutiao splash ad had timeout. go to main activity");
                goToMainActivity();
            }
        }
    }

    /**
     * Starts no other activity: it clears the container and finishes this one. runOnUiThread lets
     * the SDK callbacks call it from any thread.
     */
    private void goToMainActivity() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mSplashContainer.removeAllViews();
                    SplashAdActivity.this.finish();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed by returning true, so back does not leave the splash screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            //不允许返回
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



}
