/*
 * Draws a vertical battery gauge: a small rounded cap centered at the top, a rounded body below it
 * separated by gap, and a fill whose top rises with current over max charge. Colors, radii, charge
 * values and gap come from CustomBattaryView attributes. onMeasure stores the size, and onDraw
 * recomputes all geometry on every frame. setElectricity limits the value to the maximum and asks
 * for a redraw; a value equal to the maximum switches the shell paint to the fill color, so a full
 * battery is drawn in a single color.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.welbedex.shinephone.R;

/**
 * 电量显示自定义view
 */
public class CustomBattaryView extends View {

    /**
     * view的最大宽度
     */
    private int width;

    /**
     * view的高度
     */
    private int height;

    /**
     * 电量最大值
     */
    private int maxElectricity = 100;

    /**
     * 当前电量
     */
    private int currentElectricity = 0;

    /**
     * 背景色（外壳部分）
     */
    private int backgroundColor;

    /**
     * 外壳填充色（当前电量）
     */
    private int electricityColor;
    /**
     * 画外壳的画笔
     */
    private Paint shellPaint;
    /**
     * 画电量的画笔
     */
    private Paint levelPaint;

    /**
     * 抗锯齿
     */
    private DrawFilter drawFilter;

    /**
     * 外壳的外圆角弧度
     */
    private int shellCornerRadius;


    /**
     * 外壳头部弧度
     */
    private int shellHeadCornerRadius;
    /**
     * 外壳绘制区域坐标
     */
    private RectF shellRectF;
    /**
     * 外壳头部绘制区域坐标
     */
    private RectF shellHeadRect;
    /**
     * 电量绘制区域坐标
     */
    private RectF levelRect;

    /**
     * 电池头部和外壳主体的距离
     */
    private int gap;

    /**
     * Only the two-argument constructor creates the paints, rectangles and draw filter that onDraw
     * and the setters use, so create the view through that one.
     */
    public CustomBattaryView(Context context) {
        super(context);
    }

    public CustomBattaryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Applied to the canvas in onDraw, so every shape is drawn with anti-aliasing and bitmap
        // filtering.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Attributes must be read before the paints are built, because the paints take their
        // colors from them.
        initTypeArray(context, attrs);

        shellPaint = new Paint();
        shellPaint.setAntiAlias(true);//抗锯齿
        shellPaint.setColor(backgroundColor);//画笔颜色
        shellPaint.setAntiAlias(true);//抗锯齿
        shellPaint.setStyle(Paint.Style.FILL);//画笔风格
        levelPaint = new Paint();
        levelPaint.setColor(electricityColor);
        levelPaint.setStyle(Paint.Style.FILL);

        shellRectF = new RectF();
        shellHeadRect = new RectF();
        levelRect = new RectF();

    }

    /**
     * 设置最大电量(任意值)
     *
     * @param maxElectricity
     */
    public void setMaxElectricity(int maxElectricity) {
        // Takes effect on the next draw; this setter does not invalidate.
        this.maxElectricity = maxElectricity;
    }

    /**
     * 设置电量，超过最大电量时按最大电量显示
     *
     * @param currentElectricity
     */
    public void setElectricity(int currentElectricity) {
        // Only values above the maximum are limited; the shell recolor below compares the argument
        // as passed, so only an argument exactly equal to the maximum triggers it.
        this.currentElectricity = currentElectricity;
        if (this.currentElectricity > maxElectricity) {
            this.currentElectricity = maxElectricity;
        }
        if (currentElectricity==maxElectricity){
            shellPaint.setColor(electricityColor);//画笔颜色
        }
        // postInvalidate lets this be called from threads other than the UI thread.
        postInvalidate();
    }

    private void initTypeArray(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomBattaryView);
        backgroundColor = typedArray.getColor(3, getResources().getColor(R.color.color_battary_background));
        electricityColor = typedArray.getColor(4, getResources().getColor(R.color.color_battary_foreground));
        // onDraw recomputes both corner radii from the width and replaces these attribute values.
        shellCornerRadius = typedArray.getDimensionPixelOffset(8, 0);
        shellHeadCornerRadius = typedArray.getDimensionPixelOffset(9, 0);
        maxElectricity = typedArray.getInteger(1, 100);
        currentElectricity = typedArray.getInteger(0, 0);
        // gap is read as a plain integer and used as pixels between cap and body, default 5.
        gap = typedArray.getInteger(2, 5);
        typedArray.recycle();
    }


    public int getElectricityColor() {
        return electricityColor;
    }

    public void setElectricityColor(int electricityColor) {
        this.electricityColor = electricityColor;
        // Updates the fill paint at once, but the view is only redrawn on its next invalidate.
        levelPaint.setColor(electricityColor);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored for onDraw, which sizes every shape from these two values.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        // Cap width is 28% of the view width and cap height 20% of that: width 100 gives a 28 by
        // 5.6 cap, cap radius 7 and body radius 14 (100 / 7 in integer math).
        float headWidth = width * 0.28f;
        float headHeight = headWidth * 0.2f;

        // 设置外壳头部弧度
        shellHeadCornerRadius = (int) (headWidth / 4);

        // 设置外壳弧度
        shellCornerRadius = width / 7;

        //计算外壳头部的坐标（左，上，右，下）
        shellHeadRect.left = (width / 2) - (headWidth / 2);
        // The cap is centered using integer half-width: width 100 puts it from 36 to 64.
        shellHeadRect.top = 0;
        shellHeadRect.right = (width / 2) + (headWidth / 2);
        shellHeadRect.bottom = headHeight;
        // 计算外壳主体的坐标 （左，上，右，下）
        shellRectF.left = 0;
        // The body starts below the cap plus the gap and fills the rest of the height.
        shellRectF.top = headHeight + gap;
        shellRectF.right = width;
        shellRectF.bottom = height;

        // 计算当前电量的坐标 （左，上，右，下）
        levelRect.left = 0;
        // The fill top is pushed down by the body height times the empty fraction, in float math.
        // Example: height 200, cap 5.6, gap 5 gives a body of 189.4; current 75 of max 100 gives
        // 47.35, so the fill starts at 57.95 and runs to the bottom with the body's corner radius.
        float topTemp = (height - headHeight - gap) * (maxElectricity - currentElectricity) / maxElectricity;
        levelRect.top = headHeight + gap + topTemp;
        levelRect.right = width;
        levelRect.bottom = height;

        //画外壳
        shellPaint.setStyle(Paint.Style.FILL);

        //画外壳头部
        canvas.drawRoundRect(shellHeadRect, shellHeadCornerRadius, shellHeadCornerRadius, shellPaint);

        //补齐外壳头部底部的圆角
        canvas.drawRect(shellHeadRect.left, shellHeadRect.bottom - shellHeadCornerRadius, shellHeadRect.right, shellHeadRect.bottom, shellPaint);
        //画外壳主体
        canvas.drawRoundRect(shellRectF, shellCornerRadius, shellCornerRadius, shellPaint);

        //画当前电量
        canvas.drawRoundRect(levelRect, shellCornerRadius, shellCornerRadius, levelPaint);
    }
}
