/*
 * Paints a translucent circle behind the children that grows from the centre to half the shorter
 * side, then starts again. Start and stop only flip a flag; onDraw schedules its own next frame
 * while the flag is set.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A layout drawing a circle that grows from its centre, over and over, while it is started. */
public class RippleBackground extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private float fraction;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; without this the circle would never be painted.
        setWillNotDraw(false);
        paint.setColor(Color.argb(0x40, 0x00, 0x9c, 0xff));
    }

    public void startRippleAnimation() {
        running = true;
        invalidate();
    }

    public void stopRippleAnimation() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) return;
        float max = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * fraction, paint);
        // Grows by 0.02 a frame, so one sweep takes about fifty frames. The fraction is kept on
        // stop, so a restart resumes mid-sweep.
        fraction = fraction >= 1f ? 0f : fraction + 0.02f;
        postInvalidateDelayed(30);
    }
}
