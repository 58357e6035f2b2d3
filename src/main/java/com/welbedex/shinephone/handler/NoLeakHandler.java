package com.welbedex.shinephone.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** A main-thread handler that holds its screen weakly and hands each message to its callBack. */
public class NoLeakHandler<T extends BaseHandlerCallBack> extends Handler {
    private final WeakReference<T> mRef;

    public NoLeakHandler(T callBack) {
        super(Looper.getMainLooper());
        mRef = new WeakReference<>(callBack);
    }

    @Override
    public void handleMessage(Message msg) {
        T callBack = mRef.get();
        if (callBack != null) callBack.callBack(msg);
    }
}
