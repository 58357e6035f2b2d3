// Stand-in for MPAndroidChart (not served by any registry): a chart view that keeps its data and draws it plainly (bars or lines, end labels, description, legend).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws only a zero line, the data, the first and last x labels, the description and the legend;
 * there is no y axis, grid or touch handling, all of which MPAndroidChart provides.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    /**
     * These flags are only stored and read back: nothing here handles touch, while the library
     * drags, scales and zooms on double tap when they are on.
     */
    private boolean dragEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean scaleXEnabled = true;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Takes up changed entries of the data: recomputes its range and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    /** The stand-in does not animate: the chart is drawn at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** Extra room in x units on each side of the data, so that bars are not cut. */
    protected float xPadding() {
        return 0f;
    }

    /** Draws the data sets into the plot area; x and y map values to pixels. */
    protected abstract void drawData(Canvas canvas, Mapper map);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float labelSize = xAxis.getTextSize() * density;
        float legendHeight = legend.isEnabled() ? 12 * density + 8 * density : 0;
        RectF area = new RectF(8 * density, 8 * density, getWidth() - 8 * density,
                getHeight() - labelSize - 8 * density - legendHeight);
        // With no data only the description and legend are drawn; the library instead draws its
        // no-data text.
        if (mData != null && mData.getEntryCount() > 0 && area.width() > 0 && area.height() > 0) {
            float xMin = xAxis.getAxisMinimum(mData.getXMin() - xPadding());
            float xMax = xAxis.getAxisMaximum(mData.getXMax() + xPadding());
            float yMin = Math.min(0f, mData.getYMin());
            float yMax = Math.max(mData.getYMax(), yMin);
            Mapper map = new Mapper(area, xMin, xMax == xMin ? xMin + 1 : xMax, yMin, yMax == yMin ? yMin + 1 : yMax);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(0xFFBBBBBB);
            canvas.drawLine(area.left, map.y(0), area.right, map.y(0), paint);
            drawData(canvas, map);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF888888);
            paint.setTextSize(labelSize);
            paint.setTextAlign(Paint.Align.LEFT);
            // Only the two end labels are drawn, while the library places labels along the whole x
            // axis.
            canvas.drawText(xAxis.getFormattedLabel(xMin), area.left, area.bottom + labelSize + 2 * density, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(xAxis.getFormattedLabel(xMax), area.right, area.bottom + labelSize + 2 * density, paint);
        }
        drawDescription(canvas);
        if (legend.isEnabled()) drawLegend(canvas);
    }

    private void drawDescription(Canvas canvas) {
        if (!description.isEnabled() || description.getText() == null || description.getText().isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(description.getTextColor());
        paint.setTextSize(10 * density);
        if (description.hasPosition()) {
            paint.setTextAlign(description.getTextAlign());
            canvas.drawText(description.getText(), description.getPosX(), description.getPosY() + paint.getTextSize(), paint);
        } else {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 8 * density, getHeight() - 4 * density, paint);
        }
    }

    private void drawLegend(Canvas canvas) {
        List<LegendEntry> entries = legend.getCustom();
        if (entries == null) {
            entries = new ArrayList<>();
            if (mData != null) {
                for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                    LegendEntry e = new LegendEntry();
                    e.label = set.getLabel();
                    e.formColor = set.getColor();
                    entries.add(e);
                }
            }
        }
        float form = 8 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.LEFT);
        float total = 0;
        for (LegendEntry e : entries) {
            total += form + legend.getFormToTextSpace() * density + paint.measureText(e.label == null ? "" : e.label)
                    + legend.getXEntrySpace() * density;
        }
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER
                ? Math.max(0, (getWidth() - total) / 2) : 8 * density;
        float y = getHeight() - 6 * density;
        for (LegendEntry e : entries) {
            String label = e.label == null ? "" : e.label;
            paint.setColor(e.formColor);
            canvas.drawRect(x, y - form, x + form, y, paint);
            x += form + legend.getFormToTextSpace() * density;
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x, y, paint);
            x += paint.measureText(label) + legend.getXEntrySpace() * density;
        }
    }

    /** Maps chart values to pixels of the plot area. */
    protected static final class Mapper {
        final RectF area;
        final float xMin, xMax, yMin, yMax;

        Mapper(RectF area, float xMin, float xMax, float yMin, float yMax) {
            this.area = area;
            this.xMin = xMin;
            this.xMax = xMax;
            this.yMin = yMin;
            this.yMax = yMax;
        }

        float x(float value) {
            return area.left + (value - xMin) / (xMax - xMin) * area.width();
        }

        float y(float value) {
            return area.bottom - (value - yMin) / (yMax - yMin) * area.height();
        }
    }
}
