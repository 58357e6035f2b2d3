package com.welbedex.shinephone.view;

import android.content.Context;
import android.util.AttributeSet;

/** The app's number wheel (hours and minutes of a charging preset): the platform picker. */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
