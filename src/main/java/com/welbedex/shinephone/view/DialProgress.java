/*
 * Draws a grey track arc, then a coloured bar arc whose sweep is the value's share of the maximum.
 * A touch goes through percentAt to a 0–100 percent. setValue turns that percent into a clamped
 * value, while the listener receives the percent itself. onDraw redraws from value and maxValue.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A dial (a 270-degree arc open at the bottom) showing a value from 0 to its maximum; when touch is
 * allowed, dragging around it changes the value and tells the listener (values in percent of the maximum).
 */
public class DialProgress extends View {
    /**
     * Canvas degrees run clockwise from three o'clock, so the arc starts at the lower left (135)
     * and ends at the lower right (135 + 270 = 405, that is 45).
     */
    private static final float START = 135, SWEEP = 270;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxValue = 100;
    private float value;
    private boolean mCantouch = true;
    private OnProgressChangeListener listener;

    public interface OnProgressChangeListener {
        void onProgressChanged(float progress);

        void onStartTrackingTouch();

        void onStopTrackingTouch(float progress);
    }

    public DialProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(16);
        track.setColor(0xFFDDDDDD);
        bar.setStyle(Paint.Style.STROKE);
        bar.setStrokeWidth(16);
        bar.setColor(0xFF1E90FF);
    }

    public void setGradientColors(int[] colors) {
        // Only the last colour is used, as a solid bar colour.
        if (colors != null && colors.length > 0) bar.setColor(colors[colors.length - 1]);
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = Math.max(0, Math.min(maxValue, value));
        invalidate();
    }

    public void setmCantouch(boolean cantouch) {
        mCantouch = cantouch;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    private float percentAt(float x, float y) {
        double deg = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        // Adding 720 keeps the modulo positive, since atan2 gives -180 to 180. For example, a
        // touch straight above the centre (-90) gives (-90 - 135 + 720) % 360 = 135, half the
        // sweep, which is 50 percent.
        double fromStart = (deg - START + 720) % 360;
        // A touch in the 90-degree gap below the centre snaps to the nearer end. Beyond 315
        // degrees from the start it counts as 0, and between 270 and 315 it counts as the full
        // sweep.
        if (fromStart > SWEEP) fromStart = fromStart > SWEEP + (360 - SWEEP) / 2 ? 0 : SWEEP;
        return (float) (fromStart / SWEEP * 100);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCantouch || !isEnabled()) return false;
        float percent = percentAt(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch();
                // fall through: the touch point is already a value
            case MotionEvent.ACTION_MOVE:
                // The percent becomes a value in the dial's own units, which setValue then clamps
                // to 0..maxValue.
                setValue(percent * maxValue / 100);
                if (listener != null) listener.onProgressChanged(percent);
                return true;
            case MotionEvent.ACTION_UP:
                setValue(percent * maxValue / 100);
                if (listener != null) listener.onStopTrackingTouch(percent);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f - 12;
        RectF box = new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        canvas.drawArc(box, START, SWEEP, false, track);
        // A zero maximum draws no bar instead of dividing by zero.
        canvas.drawArc(box, START, maxValue == 0 ? 0 : SWEEP * value / maxValue, false, bar);
    }
}
