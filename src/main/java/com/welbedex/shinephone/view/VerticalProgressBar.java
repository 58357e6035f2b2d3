/*
 * Draws a vertical bar that fills from the bottom up to an animated fraction of its height, with a
 * gradient fill and the max and min values printed near the top and bottom edges. The two-argument
 * constructor reads styled attributes for colours, range, text style, precision and unit, then
 * builds paints and geometry from them. onMeasure sizes the view, fixes the shared bounding
 * rectangle and rebuilds the gradient shader for it. setProgress or setPercent animate the shared
 * mPercent field from 0 to a target fraction, and each frame redraws background, fill and labels
 * in that order. A press plays a short scale-in animation, and a release or cancel plays a
 * scale-out.
 */
package com.welbedex.shinephone.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welbedex.shinephone.R;

public class VerticalProgressBar extends View {
    /**
     * Default sizes in pixels, converted from the dp constants; used when the parent does not
     * impose an exact size.
     */
    private Context mContext;
    private int mDefaultWidthSize;
    private int mDefaultHeightSize;

    public static final int DEFAULT_ANIM_TIME = 300;

    public static final int DEFAULT_TEXT_SIZE = 30;
    public static final int DEFAULT_VALUE = 0;// 不设默认进度值
    public static final int DEFAULT_MAX_VALUE = 100;
    public static final int DEFAULT_MIN_VALUE = 0;

    public static final int DEFAULT_HEIGHT_SIZE = 450;
    public static final int DEFAULT_WIDTH_SIZE = 150;

    private String mUnit;//单位m³ L mm
    /**
     * String.format pattern built from the precision attribute, for example "%.2f" for precision
     * 2.
     */
    private String mPrecisionFormat;

    private int backgroundColor;
    private int width;
    private int height;
    //最大值最小值
    private float mMaxValue;
    private float mMinValue;
    private int mRadius;
    /**
     * Fill colours; replaced by the GradientArcColors attribute or by setGradientColors.
     */
    private int[] mGradientColors = new int[]{0xFF00FF00, 0xFFFFFF00, 0xFFFF0000};

    /**
     * Raw value last set; drawForeground compares it with mMaxValue to choose a full fill.
     */
    private float mProgress;
    /**
     * Fraction of the height that is filled, from 0 to 1; written only by the animator listener.
     */
    private float mPercent;
    private long mAnimTime;
    private float mMaxTextOffset;
    private float mMinTextOffset;
    /**
     * Eight values as x/y pairs for top-left, top-right, bottom-right and bottom-left; only the
     * bottom corners are rounded, so the fill's top edge stays square.
     */
    private float[] cornerRadii;


    private Paint backgroundPaint;
    private Paint forefroundPaint;
    private Paint mMaxValuePaint;
    private Paint mMinValuePaint;

    private Rect mMaxTextBound;
    private Rect mMinTextBound;

    private RectF mRect;
    private Path mPath;

    private ValueAnimator mAnimator;

    private float mTextSize;
    private int mTextColor;

    public VerticalProgressBar(Context context) {
        super(context);
    }

    public VerticalProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // For example, 150 dp at density 2 gives 300 px.
        mDefaultWidthSize = dipToPx(context, DEFAULT_WIDTH_SIZE);
        mDefaultHeightSize = dipToPx(context, DEFAULT_HEIGHT_SIZE);

        // initTypeArray must run first because initPaint reads its colours and text size, and
        // iniData reads mRadius.
        initTypeArray(context, attrs);
        initPaint();
        iniData();
    }

    public VerticalProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void iniData() {
        mPath = new Path();
        mRect = new RectF();

        mMaxTextBound = new Rect();
        mMinTextBound = new Rect();

        cornerRadii = new float[]{0, 0, 0, 0, mRadius, mRadius, mRadius, mRadius};
    }

    private void initTypeArray(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalProgressBar);
        backgroundColor = typedArray.getColor(R.styleable.VerticalProgressBar_BackgroundColor, getResources().getColor(R.color.colorAccent));
        // Read as a plain int and used directly as pixels.
        mRadius = typedArray.getInt(R.styleable.VerticalProgressBar_Radius, 20);

        mMaxValue = typedArray.getFloat(R.styleable.VerticalProgressBar_MaxValue, DEFAULT_MAX_VALUE);
        mMinValue = typedArray.getFloat(R.styleable.VerticalProgressBar_MinValue, DEFAULT_MIN_VALUE);

        mTextSize = typedArray.getDimension(R.styleable.VerticalProgressBar_TextSize, DEFAULT_TEXT_SIZE);
        mTextColor = typedArray.getColor(R.styleable.VerticalProgressBar_TextColor, Color.WHITE);
        // This only seeds mProgress; mPercent stays 0 until setProgress or setPercent, so the fill
        // shows only if this value is already at or above the maximum.
        mProgress = typedArray.getFloat(R.styleable.VerticalProgressBar_Value, DEFAULT_VALUE);
        mAnimTime = typedArray.getInt(R.styleable.VerticalProgressBar_AnimTime, DEFAULT_ANIM_TIME);

        mUnit = typedArray.getString(R.styleable.VerticalProgressBar_Unit);

        //默认保留0位小数
        int precision = typedArray.getInt(R.styleable.VerticalProgressBar_Precision, 0);
        // Precision 2 gives "%.2f".
        mPrecisionFormat = getPrecisionFormat(precision);


        // The attribute may reference an int array or a single colour resource.
        int gradientArcColors = typedArray.getResourceId(R.styleable.VerticalProgressBar_GradientArcColors, 0);
        if (gradientArcColors != 0) {
            try {
                int[] colors = getResources().getIntArray(gradientArcColors);
                // An empty array is taken to mean the id names a single colour; it is doubled
                // because LinearGradient needs at least two colours.
                if (colors.length == 0) {
                    int color = getResources().getColor(gradientArcColors);
                    mGradientColors = new int[2];
                    mGradientColors[0] = color;
                    mGradientColors[1] = color;

                } else if (colors.length == 1) {
                    mGradientColors = new int[2];
                    mGradientColors[0] = colors[0];
                    mGradientColors[1] = colors[0];
                } else {
                    mGradientColors = colors;
                }
            } catch (Resources.NotFoundException e) {
                // Any lookup failure is rethrown with a fixed message.
                throw new Resources.NotFoundException("the give resource not found.");
            }
        }
        // The TypedArray must be recycled once all attributes are read.
        typedArray.recycle();
    }


    private void initPaint() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // No colour is set here; updateProgreePaint gives this paint its gradient shader.
        forefroundPaint = new Paint();
        forefroundPaint.setAntiAlias(true);
        forefroundPaint.setStyle(Paint.Style.FILL);

        mMaxValuePaint = new Paint();
        mMaxValuePaint.setAntiAlias(true);
        mMaxValuePaint.setTextSize(mTextSize);
        mMaxValuePaint.setColor(mTextColor);
        // Centre alignment makes the x passed to drawText the label's horizontal centre.
        mMaxValuePaint.setTextAlign(Paint.Align.CENTER);

        mMinValuePaint = new Paint();
        mMinValuePaint.setAntiAlias(true);
        mMinValuePaint.setTextSize(mTextSize);
        mMinValuePaint.setColor(mTextColor);
        mMinValuePaint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measurecustom(widthMeasureSpec, mDefaultWidthSize);
        height = measurecustom(heightMeasureSpec, mDefaultHeightSize);
        setMeasuredDimension(width, height);

        // mRect spans the whole measured size and is shared by the background, fill, labels and
        // gradient.
        mRect.left = 0;
        mRect.top = 0;
        mRect.right = width;
        mRect.bottom = height;

        mMaxTextOffset = mRect.top + getBaselineOffsetFromY(mMaxValuePaint);
        mMinTextOffset = mRect.bottom - getBaselineOffsetFromY(mMinValuePaint);

        // The shader is rebuilt on each measure so the gradient matches the current rectangle.
        updateProgreePaint();
    }

    /**
     * 规范尺寸
     *
     * @param measureSpec 当前尺寸模式
     * @param defaultSize 默认尺寸大小
     * @return 最终尺寸
     */
    public int measurecustom(int measureSpec, int defaultSize) {
        // EXACTLY takes the given size, AT_MOST caps the default at the limit, and UNSPECIFIED
        // keeps the default; for example, default 300 under AT_MOST 200 gives 200.
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {// 匹配父布局
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) { // wrap_content
            // defaultSize 整体的宽或高
            // specSize 自己内容的宽或高
            result = Math.min(result, specSize);
        }
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Background first, then the fill over it, then the labels on top.
        drawBackground(canvas);

        drawForeground(canvas);

        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        //画最大值文字
        String mMaxText = String.format(mPrecisionFormat, mMaxValue);

        if (!TextUtils.isEmpty(mUnit)) {
            mMaxText = mMaxText + mUnit;
        }
        mMaxValuePaint.getTextBounds(mMaxText, 0, mMaxText.length(), mMaxTextBound);
        // The baseline sits two text heights below the top; with a bound height of 20 it is at y =
        // 40.
        canvas.drawText(mMaxText, getWidth() / 2, mRect.top + mMaxTextBound.height() * 2, mMaxValuePaint);

        //画最小值文字
        String mMinText = String.format(mPrecisionFormat, mMinValue);
        if (!TextUtils.isEmpty(mUnit)) {
            mMinText = mMinText + mUnit;
        }
        mMinValuePaint.getTextBounds(mMinText, 0, mMinText.length(), mMinTextBound);
        // The baseline sits one text height above the bottom edge.
        canvas.drawText(mMinText, getWidth() / 2, mRect.bottom - mMinTextBound.height(), mMinValuePaint);
    }

    private void drawBackground(Canvas canvas) {
        canvas.drawRoundRect(mRect, mRadius, mRadius, backgroundPaint);
    }

    private void drawForeground(Canvas canvas) {
        // At or above the maximum, the whole rectangle is filled with all four corners rounded,
        // ignoring the animated fraction.
        if (mProgress >= mMaxValue){//当前值超过最大值时
            canvas.drawRoundRect(mRect, mRadius, mRadius, forefroundPaint);
            return;
        }
        // top = height × (1 − mPercent); with height 450 and mPercent 0.4, top is 270 and the fill
        // is 180 tall.
        float top = height - (height * mPercent);
        float left = mRect.left;
        float right = mRect.right;
        float bottom = mRect.bottom;
        mPath.reset();
        // The Path.addRoundRect overload taking float edges and a radii array needs API 21; older
        // devices get a square-cornered rectangle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPath.addRoundRect(left, top, right, bottom, cornerRadii, Path.Direction.CW);
        } else {
            mPath.addRect(left, top, right, bottom, Path.Direction.CW);
        }
        canvas.drawPath(mPath, forefroundPaint);
    }

    /**
     * @param precision 精度
     * @return String "%.2f"
     */
    public String getPrecisionFormat(int precision) {
        return "%." + precision + "f";
    }

    /**
     * 密度转换
     *
     * @param context 上下文
     * @param dip
     * @return int
     */
    public int dipToPx(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half away from zero; 150 dp at density 2.75 gives 412.5 + 0.5, which truncates to
        // 413.
        return (int) (dip * scale + (dip >= 0 ? 0.5f : -0.5f));
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(float maxValue) {
        // Only stores the value; it takes effect on the next draw or setProgress call.
        mMaxValue = maxValue;
    }

    public float getMinValue() {
        return mMinValue;
    }

    public void setMinValue(float maxValue) {
        // Only stores the value, like setMaxValue.
        mMinValue = maxValue;
    }


    /**
     * 当前值
     *
     * @param progress 当前值
     */
    public void setProgress(float progress) {
        mProgress = progress;
        // The progress is capped at the maximum and shifted by the minimum, then divided by the
        // range; with min 20, max 120 and progress 70, the target is 50 / 100 = 0.5.
        float start = (progress > mMaxValue ? mMaxValue : progress) - mMinValue;
        float end = mMaxValue - mMinValue;
        // The animation always starts from 0, not from the current fill.
        startAnimator(0, start / end, mAnimTime);
    }

    /**
     * 百分比
     *
     * @param percent
     */
    public void setPercent(float percent) {
        // Capped at 100, so 100 percent makes mProgress equal to mMaxValue and drawForeground
        // takes its full-fill branch.
        if (percent > 100) {
            percent = 100;
        }
        // For example, 50 percent with max 100 sets mProgress to 50 and animates to 0.5.
        mProgress = percent / 100 * mMaxValue;
        startAnimator(0, percent / 100, mAnimTime);
    }

    /**
     * 开启动画
     *
     * @param start    开始位置
     * @param end      结束位置
     * @param animTime 动画时间
     */
    private void startAnimator(float start, float end, long animTime) {
        if (mAnimator != null) {
            // Cancelling the old animator keeps two animators from writing mPercent at once.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(start, end);
        mAnimator.setDuration(animTime);
        // Each frame stores the current fraction and requests a redraw.
        mAnimator.addUpdateListener(animation -> {
            mPercent = (float) animation.getAnimatedValue();
            Log.d("VerticalProgress", "onAnimationUpdate: " + "percent = " + mPercent);
            invalidate();
        });
        mAnimator.start();
    }

    public void setGradientColors(int[] colors) {
        mGradientColors = colors;
        // The shader is rebuilt at once; onMeasure rebuilds it again for the measured rectangle.
        updateProgreePaint();
    }

    /**
     * 更新圆弧画笔，倒序着色
     */
    private void updateProgreePaint() {
        // The gradient runs from the bottom-right corner to the origin, so the first colour lies
        // at the bottom-right; with the default colours, the fill is green at the bottom and turns
        // red toward the top.
        LinearGradient shader = new LinearGradient(mRect.right, mRect.bottom, 0,0, mGradientColors, null, Shader.TileMode.REPEAT);
        forefroundPaint.setShader(shader);
    }

    /**
     * @param paint 画笔
     * @return float  四线三格获取顶部格子的高度
     */
    private float getBaselineOffsetFromY(Paint paint) {
        return measureTextHeight(paint);
    }

    /**
     * 测量文字高度
     *
     * @return float
     */
    public float measureTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The ascent is negative; for ascent −28 and descent 7, this gives 21.
        return Math.abs(fm.ascent) - fm.descent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent m) {
        super.onTouchEvent(m);
        // Masking drops the pointer-index bits so multi-touch actions match these cases.
        switch (m.getAction() & MotionEvent.ACTION_MASK) {
            // 手指压下屏幕
            case MotionEvent.ACTION_DOWN:
                // Pressing scales the view in.
                beginScale(R.anim.zoom_in);
                break;
            // 非第一个手指按下
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            // 手指离开屏幕
            case MotionEvent.ACTION_UP:
                // Releasing or cancelling scales it back out.
                beginScale(R.anim.zoom_out);
                break;
            //非第一个手指松开屏幕
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                beginScale(R.anim.zoom_out);
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private synchronized void beginScale(int id) {
        Animation an = AnimationUtils.loadAnimation(mContext, id);
        // The loaded animation's duration is replaced by 80 ms, and fill-after keeps the final
        // scale so the view stays zoomed in until zoom_out runs.
        an.setDuration(80);
        an.setFillAfter(true);
        startAnimation(an);
    }


}
