package com.welbedex.shinephone.util;

import android.view.View;

/** Small helpers the screens share. */
public class MyUtils {

    /** Shows each view (VISIBLE). */
    public static void showAllView(View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(View.VISIBLE);
        }
    }

    /** Hides each view with the given visibility (GONE or INVISIBLE). */
    public static void hideAllView(int visibility, View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(visibility);
        }
    }
}
