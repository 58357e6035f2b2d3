package com.welbedex.shinephone.view.animView;

import android.graphics.Point;

/** One dot of a DirectionAnimView: its centre and radius. */
public class Circle {
    private Point pointCenter;
    private int radius;

    public Point getPointCenter() {
        return pointCenter;
    }

    public void setPointCenter(Point pointCenter) {
        this.pointCenter = pointCenter;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
