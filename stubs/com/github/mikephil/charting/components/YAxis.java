// Stand-in for MPAndroidChart (not served by any registry): a vertical axis, and the side a data set is drawn against.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }
}
