/*
 * Draws three dots in a row and fills the first curentNode of them green, the rest light grey.
 * setCurentNode stores the count and invalidates, so onDraw repaints.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Progress through the steps of adding a device: one dot per step, the reached ones filled. */
public class NodeProgressView extends View {
    private static final int NODES = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Number of filled dots: 0 fills none, 3 or more fills all.
     */
    private int curentNode;

    public NodeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurentNode() {
        return curentNode;
    }

    public void setCurentNode(int node) {
        curentNode = node;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 4f;
        for (int i = 0; i < NODES; i++) {
            paint.setColor(i < curentNode ? Color.rgb(0x2E, 0x7D, 0x32) : Color.LTGRAY);
            // Each dot is centred in one of three equal columns: a width of 300 puts the centres
            // at 50, 150 and 250, with a radius of a quarter of the height.
            canvas.drawCircle((i + 0.5f) * getWidth() / NODES, getHeight() / 2f, r, paint);
        }
    }
}
