package com.u8.sdk.ad.toutiao.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler on the main looper that hands each message to its IHandler, held weakly so a pending
 * message does not keep a finished activity alive.
 */
public class WeakHandler extends Handler {

    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> handler;

    public WeakHandler(IHandler handler) {
        super(Looper.getMainLooper());
        this.handler = new WeakReference<IHandler>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler target = handler.get();
        if (target != null) {
            target.handleMsg(msg);
        }
    }
}
