package com.welbedex.shinephone.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.control.MyControl;

/**
 * Shows the outcome of a setting written to a device: the message's what is the server's code
 * (200 done, 501 to 509 and 701 the reasons a set is refused). With isFinish, a done set closes the
 * screen when the dialog is confirmed.
 */
public class InverterServerHandler extends Handler {
    private final FragmentActivity act;
    private final boolean isFinish;

    public InverterServerHandler(FragmentActivity act, boolean isFinish) {
        super(Looper.getMainLooper());
        this.act = act;
        this.isFinish = isFinish;
    }

    @Override
    public void handleMessage(Message msg) {
        int code = msg.what;
        MyControl.circlerDialog(act, act.getString(textOf(code)), code == 200 ? 1 : code, isFinish);
    }

    /** The text of a set's result code. */
    public static int textOf(int code) {
        switch (code) {
            case 200:
                return R.string.all_success;
            case 501:
                return R.string.inverterset_set_no_server;
            case 502:
                return R.string.inverterset_set_interver_no_server;
            case 503:
                return R.string.inverterset_set_no_numberblank;
            case 504:
                return R.string.inverterset_set_interver_no_online;
            case 505:
                return R.string.inverterset_set_no_online;
            case 506:
                return R.string.storageset_no_type;
            case 507:
                return R.string.inverterset_set_no_blank;
            case 508:
                return R.string.storageset_no_value;
            case 509:
                return R.string.storageset_no_time;
            case 701:
                return R.string.m7;
            default:
                return R.string.inverterset_set_other;
        }
    }
}
