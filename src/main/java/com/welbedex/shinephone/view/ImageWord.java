package com.welbedex.shinephone.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * The word beside or under an image-only control (the view its android:labelFor names, looked up from
 * this word's parent): it shows while that image shows and is a control, and a tap on it taps the image.
 */
public class ImageWord extends AppCompatTextView {

    private final ViewTreeObserver.OnPreDrawListener follow = this::follow;

    public ImageWord(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            View image = image();
            if (image != null) image.performClick();
        });
    }

    private View image() {
        return getParent() instanceof View ? ((View) getParent()).findViewById(getLabelFor()) : null;
    }

    /** Takes the image's visibility (gone when it is not a control); false redraws after a change. */
    private boolean follow() {
        View image = image();
        int visibility = image != null && image.hasOnClickListeners() ? image.getVisibility() : GONE;
        if (visibility == getVisibility()) return true;
        setVisibility(visibility);
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(follow);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(follow);
        super.onDetachedFromWindow();
    }
}
