package com.welbedex.shinephone.view;

import android.content.Context;
import android.util.AttributeSet;

/** The auto-fitting label used in the two-column tiles. */
public class AutoFitTextViewTwo extends AutoFitTextView {

    public AutoFitTextViewTwo(Context context) {
        super(context);
    }

    public AutoFitTextViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
