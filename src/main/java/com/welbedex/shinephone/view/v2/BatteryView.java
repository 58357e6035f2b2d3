package com.welbedex.shinephone.view.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A battery's outline (its level is drawn by the overview's storage section). */
public class BatteryView extends View {

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
