// Stand-in for MPAndroidChart (not served by any registry): a bar chart view; keeps its BarData and draws a plain rectangle per bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    /**
     * Places the bars side by side: group i (the i-th entry of every data set) starts at
     * fromX + i * group width; inside it each data set's bar follows the one before, barSpace
     * apart, with groupSpace shared out before and after the group.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) return;
        float barWidth = mData.getBarWidth();
        float groupWidth = mData.getGroupWidth(groupSpace, barSpace);
        int sets = mData.getDataSetCount();
        for (int s = 0; s < sets; s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                set.getEntryForIndex(i).setX(fromX + i * groupWidth + groupSpace / 2
                        + s * (barWidth + barSpace) + barSpace / 2 + barWidth / 2);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected float xPadding() {
        return mData == null ? 0 : mData.getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas, Mapper map) {
        float half = mData.getBarWidth() / 2;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = map.y(Math.max(0, e.getY()));
                float bottom = map.y(Math.min(0, e.getY()));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(map.x(e.getX() - half), top, map.x(e.getX() + half), bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize() * density);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(e.getY()), map.x(e.getX()), top - 2 * density, paint);
                }
            }
        }
    }
}
