package com.welbedex.shinephone.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.control.MyControl;

/** Shows the outcome of an installer's set: what is the result (1 done), obj the server's message. */
public class MixJKHandler extends Handler {
    private final FragmentActivity act;

    public MixJKHandler(FragmentActivity act) {
        super(Looper.getMainLooper());
        this.act = act;
    }

    @Override
    public void handleMessage(Message msg) {
        String text = msg.what == 1 ? act.getString(R.string.all_success) : String.valueOf(msg.obj);
        MyControl.circlerDialog(act, text, msg.what, true);
    }
}
