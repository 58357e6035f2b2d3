package com.welbedex.shinephone.listener;

/** The OK of a dialog shown by OssUtils.circlerDialog. */
public interface OnCirclerDialogListener {
    void onCirclerPositive();
}
