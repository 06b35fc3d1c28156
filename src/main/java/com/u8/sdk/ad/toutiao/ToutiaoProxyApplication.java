/*
 * Initializes ToutiaoAdSDK with U8SDK's application and parameters when the proxy application is
 * created; the other lifecycle hooks do nothing.
 */
package com.u8.sdk.ad.toutiao;

import android.content.Context;
import android.content.res.Configuration;

import com.u8.sdk.IApplicationListener;
import com.u8.sdk.U8SDK;

/**
 * @Description: 接入广告sdk所对应的proxyapplication示例
 */
public class ToutiaoProxyApplication implements IApplicationListener {
    /**
     * Runs init here so the slot IDs are parsed before any ad is shown.
     */
    @Override
    public void onProxyCreate() {
        //广告sdk的初始化
        ToutiaoAdSDK.getInstance().init(U8SDK.getInstance().getApplication(), U8SDK.getInstance().getSDKParams());
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onProxyTerminate() {

    }
}
