/*
 * Paints a full circle with the rim paint, then an arc from the top with the bar paint whose sweep
 * follows value, then the value as a whole-number percentage in the centre. The setters only
 * change a paint or the value; a value change invalidates.
 */
package com.welbedex.shinephone.view.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

/** A ring showing a value from 0 to 100, with the value as text in its middle. */
public class CircleProgressView extends View {
    private final Paint rim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rim.setStyle(Paint.Style.STROKE);
        bar.setStyle(Paint.Style.STROKE);
        rim.setStrokeWidth(12);
        bar.setStrokeWidth(12);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(40);
    }

    /**
     * setBarColor and setSpinBarColor change the same paint, so whichever runs last wins;
     * setTextColor and setUnitColor likewise share one paint.
     */
    public void setBarColor(int color) {
        bar.setColor(color);
    }

    public void setSpinBarColor(int color) {
        bar.setColor(color);
    }

    public void setRimColor(int color) {
        rim.setColor(color);
    }

    public void setTextColor(int color) {
        text.setColor(color);
    }

    public void setUnitColor(int color) {
        text.setColor(color);
    }

    public void setValueInterpolator(Interpolator interpolator) {
    }

    public float getValue() {
        return value;
    }

    public void setValueAnimated(float value) {
        // Clamped to 0..100: 150 becomes 100 and -5 becomes 0.
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    public void setValueAnimated(float value, long durationMs) {
        setValueAnimated(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the shorter side less 8 keeps the 12-pixel stroke, which is centred on the path,
        // inside the view.
        float r = Math.min(getWidth(), getHeight()) / 2f - 8;
        RectF box = new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        canvas.drawArc(box, 0, 360, false, rim);
        // Starts at -90 degrees, the top, and sweeps 3.6 degrees per unit: 25 gives 90 degrees, a
        // quarter ring.
        canvas.drawArc(box, -90, value * 3.6f, false, bar);
        // The cast truncates, so 99.9 shows as 99%. The 14-pixel shift lowers the baseline toward
        // the vertical centre.
        canvas.drawText((int) value + "%", getWidth() / 2f, getHeight() / 2f + 14, text);
    }
}
