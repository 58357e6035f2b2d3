// Stand-in for MPAndroidChart (not served by any registry): the text a chart writes in a corner (here: the unit).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;

public class Description {
    private boolean enabled = true;
    private String text = "";
    private Float posX;
    private float posY;
    private Paint.Align textAlign = Paint.Align.RIGHT;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** Where the text is drawn, in pixels; without it the chart puts it at its bottom right. */
    public void setPosition(float x, float y) {
        posX = x;
        posY = y;
    }

    public boolean hasPosition() {
        return posX != null;
    }

    public float getPosX() {
        return posX == null ? 0 : posX;
    }

    public float getPosY() {
        return posY;
    }

    public void setTextAlign(Paint.Align align) {
        textAlign = align;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
