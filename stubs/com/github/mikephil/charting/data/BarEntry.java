// Stand-in for MPAndroidChart (not served by any registry): one bar of a bar chart, its x position and height.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
