package com.welbedex.shinephone.util.mix;

import android.text.Html;
import android.text.Spanned;

/** Helpers of the storage (mix) screens. */
public class MixUtil {

    /** The HTML text (font colours) as styled text. */
    public static Spanned toHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** The status text of a TLX-H code: 0 waiting, 1 normal, 3 fault, 5 to 8 self-check; lost otherwise. */
    public static int getTLXHStatusResText(int status) {
        switch (status) {
            case 0: return com.welbedex.shinephone.R.string.all_Waiting;
            case 1: return com.welbedex.shinephone.R.string.all_Normal;
            case 3: return com.welbedex.shinephone.R.string.all_Fault;
            case 5: case 6: case 7: case 8: return com.welbedex.shinephone.R.string.m202自检模式;
            default: return com.welbedex.shinephone.R.string.all_Lost;
        }
    }

    /** The colour of getTLXHStatusResText's status. */
    public static int getTLXHStatusColorId(int status) {
        switch (status) {
            case 0: return com.welbedex.shinephone.R.color.inverter_wait;
            case 1: return com.welbedex.shinephone.R.color.oss_status_normal;
            case 3: return com.welbedex.shinephone.R.color.oss_status_fault;
            case 5: case 6: case 7: case 8: return com.welbedex.shinephone.R.color.oss_status_oprating;
            default: return com.welbedex.shinephone.R.color.inverter_lost;
        }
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
