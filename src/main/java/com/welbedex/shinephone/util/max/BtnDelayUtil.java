package com.welbedex.shinephone.util.max;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.T;

/**
 * The local tools' request timing: after a request is sent the screen's handler gets TIMEOUT
 * unless the answer (message 7) comes first.
 */
public class BtnDelayUtil {
    public static final int TIMEOUT = 8;
    public static final long TIMEOUT_MS = 3000;

    public static void sendMessage(Handler handler) {
        handler.removeMessages(TIMEOUT);
        handler.sendEmptyMessageDelayed(TIMEOUT, TIMEOUT_MS);
    }

    public static void sendMessageWrite(Handler handler) {
        sendMessage(handler);
    }

    public static void receiveMessage(Handler handler) {
        handler.removeMessages(TIMEOUT);
    }

    public static void refreshFinish() {
        Mydialog.Dismiss();
    }

    /** Other messages of a read: a connect failure or a timeout ends the request. */
    public static void dealTLXBtn(Handler handler, int what, Context context, View btn, View tvRight) {
        deal(handler, what, context);
    }

    public static void dealTLXBtnWrite(Handler handler, int what, Context context, View btn, View tvRight) {
        deal(handler, what, context);
    }

    public static void dealMaxBtn(Handler handler, int what, Context context, View tvRight) {
        deal(handler, what, context);
    }

    private static void deal(Handler handler, int what, Context context) {
        if (what != TIMEOUT && what != SocketClientUtil.CONNECT_FAILED) return;
        handler.removeMessages(TIMEOUT);
        Mydialog.Dismiss();
        T.make(what == TIMEOUT ? R.string.m连接超时 : R.string.m连接失败, context);
    }
}
