package com.welbedex.shinephone.view;

import android.content.Context;
import android.util.AttributeSet;

/** The auto-fitting label used in the three-column rows. */
public class AutofitTextViewThree extends AutoFitTextView {

    public AutofitTextViewThree(Context context) {
        super(context);
    }

    public AutofitTextViewThree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
