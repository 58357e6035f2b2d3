/*
 * Resolves colors and drawables through ContextCompat, and puts a drawable on a TextView's left at
 * its intrinsic size.
 */
package com.welbedex.shinephone.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

public class ViewUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void setTextViewDrawableLeft(Context context, TextView textView, int drawableRes) {
        Drawable d = ContextCompat.getDrawable(context, drawableRes);
        // Passing null for the other three sides clears any drawables set there.
        textView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
    }
}
