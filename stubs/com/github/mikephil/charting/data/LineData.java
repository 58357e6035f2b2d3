// Stand-in for MPAndroidChart (not served by any registry): the line data sets of a line chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
}
