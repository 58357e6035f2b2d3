package com.welbedex.shinephone.handler;

import android.support.v4.app.FragmentActivity;

/** Shows the outcome of a setting written to a device (codes as in InverterServerHandler). */
public class MixServerHandler extends InverterServerHandler {
    public MixServerHandler(FragmentActivity act, boolean isFinish) {
        super(act, isFinish);
    }
}
