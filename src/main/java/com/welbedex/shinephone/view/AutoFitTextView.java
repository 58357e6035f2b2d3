/*
 * Measures the label at its starting text size. If the text is wider than the width the parent
 * allows, it steps the size down one pixel at a time on a copy of the paint, then measures again
 * at the first size that fits, or at the floor.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** A one-line label whose text shrinks until it fits its width. */
public class AutoFitTextView extends AppCompatTextView {

    private static final float MIN_SIZE_PX = 8f;

    /**
     * Read once at construction from the size set in XML or the theme; every measure starts again
     * from it, so the text can grow back when it gets shorter or the width widens.
     */
    private final float maxSize;

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        getPaint().setTextSize(maxSize);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) return;
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || getText() == null) return;
        float size = maxSize;
        // A copy, so trial sizes leave the view's own paint alone until one fits.
        Paint paint = new Paint(getPaint());
        while (size > MIN_SIZE_PX && paint.measureText(getText().toString()) > width) {
            size -= 1f;
            paint.setTextSize(size);
        }
        if (size < maxSize) {
            getPaint().setTextSize(size);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
