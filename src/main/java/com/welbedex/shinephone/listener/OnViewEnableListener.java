package com.welbedex.shinephone.listener;

/** Told when a view that was disabled during a request may be used again. */
public class OnViewEnableListener {
    public void onViewEnable() {
    }
}
