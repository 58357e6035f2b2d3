package com.welbedex.shinephone.util.mix;

import android.text.Html;
import android.text.Spanned;

/** Helpers of the storage (mix) screens. */
public class MixUtil {

    /** The HTML text (font colours) as styled text. */
    public static Spanned toHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** Sets up an energy bar chart: its unit as description, drag, and the legend when asked. */
    public static void initBarChartEnergy(android.content.Context context, com.github.mikephil.charting.charts.BarChart chart, String unit, boolean drawGridX,
                                          int textColor, int axisColorX, int axisColorY, int labelCount, boolean drawGridY, int gridColorY,
                                          boolean legend, int gridColorX, int highLightColor, boolean scaleX) {
        chart.getDescription().setEnabled(true);
        chart.getDescription().setText(unit);
        chart.getDescription().setTextColor(android.support.v4.content.ContextCompat.getColor(context, textColor));
        chart.getLegend().setEnabled(legend);
        chart.setScaleXEnabled(scaleX);
        chart.setDragEnabled(true);
    }
}
