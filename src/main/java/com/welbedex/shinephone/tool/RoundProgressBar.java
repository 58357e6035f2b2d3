/*
 * Draws a circular progress indicator: a light gray full circle, with a green arc on top whose
 * sweep is progress percent of 360 degrees, starting at the top and running clockwise. setProgress
 * clamps the value and calls postInvalidate, so it can be called from any thread.
 */
package com.welbedex.shinephone.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills to its progress (0 to 100). */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getProgress() { return progress; }

    public synchronized void setProgress(int progress) {
        // Clamped, so -5 gives 0 and 130 gives 100.
        this.progress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side. Because a stroke is centered on its path,
        // insetting the oval by the full width leaves a half-width margin inside the bounds.
        float w = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(w);
        oval.set(w, w, getWidth() - w, getHeight() - w);
        paint.setColor(0xFFDDDDDD);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF2E7D32);
        // -90 degrees is 12 o'clock; progress 25 sweeps 90 degrees, ending at 3 o'clock.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
