// Stand-in for MPAndroidChart (not served by any registry): a line chart view; keeps its LineData and draws each data set as a plain polyline.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The left Y axis (keeps its settings, e.g. the value formatter). */
    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** The right Y axis (keeps its settings, e.g. the value formatter). */
    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void drawData(Canvas canvas, Mapper map) {
        for (LineDataSet set : mData.getDataSets()) {
            Entry prev = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (prev != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(set.getLineWidth() * density);
                    paint.setColor(set.getColor());
                    canvas.drawLine(map.x(prev.getX()), map.y(prev.getY()), map.x(e.getX()), map.y(e.getY()), paint);
                }
                paint.setStyle(Paint.Style.FILL);
                if (set.getCircleRadius() > 0) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(map.x(e.getX()), map.y(e.getY()), set.getCircleRadius() * density, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize() * density);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(e.getY()), map.x(e.getX()), map.y(e.getY()) - 4 * density, paint);
                }
                prev = e;
            }
        }
    }
}
