/*
 * Fills the view from the bottom up with a flat green rectangle whose height is progress percent
 * of the view's height. setProgress clamps the value and calls invalidate, so it must be called on
 * the UI thread.
 */
package com.welbedex.shinephone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A battery's charge as a tank filled to its level (0-100). */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x2e, 0xb8, 0x5c));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: height 200 and progress 30 give top 140, filling the lowest 60 pixels; 0 draws
        // nothing and 100 fills the whole view.
        float top = getHeight() * (100 - progress) / 100f;
        canvas.drawRect(0, top, getWidth(), getHeight(), paint);
    }
}
