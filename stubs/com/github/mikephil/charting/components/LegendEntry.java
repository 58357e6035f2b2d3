// Stand-in for MPAndroidChart (not served by any registry): one legend item, a label and its colour.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    public int formColor;
}
