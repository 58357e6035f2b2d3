package com.welbedex.shinephone.handler;

import android.support.v4.app.FragmentActivity;

/** Shows the outcome of a setting written to a device (codes as in InverterServerHandler); the screen stays open. */
public class MaxServerHandler extends InverterServerHandler {
    public MaxServerHandler(FragmentActivity act) {
        super(act, false);
    }
}
