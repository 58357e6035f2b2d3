// Stand-in for MPAndroidChart (not served by any registry): an axis, its fixed range, label size and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {
    private Float axisMinimum;
    private Float axisMaximum;
    private float textSize = 10f;
    private IAxisValueFormatter valueFormatter;

    /** Fixes the start of the axis instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** Fixes the end of the axis instead of taking it from the data. */
    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The fixed start, or the given data value when none was set. */
    public float getAxisMinimum(float dataMin) {
        return axisMinimum != null ? axisMinimum : dataMin;
    }

    public float getAxisMaximum(float dataMax) {
        return axisMaximum != null ? axisMaximum : dataMax;
    }

    /** Label text size in sp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value, this);
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
