/*
 * Holds one triangle as plain fields: three corner points, a direction and a base length, with no
 * logic of its own. The setters keep the given Point objects rather than copies, so a later change
 * to such a point also moves the stored corner.
 */
package com.welbedex.shinephone.view.animView;

import android.graphics.Point;

/** One triangle of a DirectionAnimView: its three corners, the direction it points to and its base length. */
public class Triangle {
    private Point pointA;
    private Point pointB;
    private Point pointC;
    private int diretion;
    private int bottomLength;

    public Point getPointA() {
        return pointA;
    }

    public void setPointA(Point pointA) {
        this.pointA = pointA;
    }

    public Point getPointB() {
        return pointB;
    }

    public void setPointB(Point pointB) {
        this.pointB = pointB;
    }

    public Point getPointC() {
        return pointC;
    }

    public void setPointC(Point pointC) {
        this.pointC = pointC;
    }

    public void setDiretion(int diretion) {
        this.diretion = diretion;
    }

    public void setBottomLength(int bottomLength) {
        this.bottomLength = bottomLength;
    }
}
