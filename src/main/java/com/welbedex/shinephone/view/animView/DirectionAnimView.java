/*
 * Draws a row or column of small triangles or dots that point in one of four directions, and can
 * fade the triangles one after another to suggest motion. init reads direction, size, gap,
 * colours, count and shape type once, and creates one Triangle and one Circle for each slot.
 * onMeasure sizes the view from those values unless the size is exact, and onSizeChanged and
 * setDirection call setGraphics to lay out vertex and centre points in pixels. startAnimation runs
 * one repeating alpha animator per slot, each writing into the shared alphas array, which onDraw
 * applies to triangles only.
 */
package com.welbedex.shinephone.view.animView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.welbedex.shinephone.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DirectionAnimView extends View {

    /**
     * Default gap and shape size in dp, converted to pixels in init.
     */
    public final static int INTERVAL_SIZE = 0;
    public final static int MIDLINE_SIZE = 50;
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_TOP = 2;
    public static final int DIRECTION_RIGHT = 3;
    public static final int DIRECTION_BOTTOM = 4;
    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_TRIANGLE = 2;
    public static final int ALPHA = 255;


    /**
     * 三角形的大小
     */
    private int mTriangleSize;
    /**
     * 三角形间的空隙
     */
    private int mInterval;
    /**
     * This initial value is replaced in init, where the attribute default is TYPE_TRIANGLE.
     */
    private int type = TYPE_CIRCLE;

    /**
     * 方向
     */
    private int mDirection = DIRECTION_RIGHT;
    /**
     * 个数
     */
    private int mNum = 3;
    /**
     * Alpha from 0 to 255 for each slot, indexed by position in the triangles list and filled with
     * 255 at first.
     */
    int[] alphas;

    /**
     * 控件宽度
     */
    private int mWidth;
    /**
     * 控件高度
     */
    private int mHeight;

    private int mTriangleColor;
    private Paint mTrianglePaint;
    private int mCircleColor;
    private Paint mCirclePaint;

    /**
     * A quarter of the shape size, set in onMeasure; onDraw uses it instead of each Circle's
     * radius.
     */
    private float mCircleRadius;
    private List<Triangle> triangles = new ArrayList<>();
    private List<Circle> circles = new ArrayList<>();
    /**
     * Animators created by startAnimation, kept so stopAnimation can cancel them.
     */
    private ArrayList<ValueAnimator> animators = new ArrayList<>();

    /**
     * A single path, reset for each triangle.
     */
    private Path mPath;


    public DirectionAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DirectionAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DirectionAnimView(Context context) {
        // A null attribute set makes every styled lookup fall back to its default.
        this(context, null);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DirectionAnimView);
        mDirection = typedArray.getInt(R.styleable.DirectionAnimView_DirectionAnim_direction, DIRECTION_RIGHT);
        // Side length of each shape in dp, converted to pixels below.
        mTriangleSize = typedArray.getInt(R.styleable.DirectionAnimView_DirectionAnim_height, MIDLINE_SIZE);
        mInterval = typedArray.getInt(R.styleable.DirectionAnimView_DirectionAnim_Interval, INTERVAL_SIZE);
        mTriangleColor = typedArray.getColor(R.styleable.DirectionAnimView_DirectionAnim_TriColor, Color.GREEN);
        mCircleColor = typedArray.getColor(R.styleable.DirectionAnimView_DirectionAnim_CircleColor, Color.GRAY);
        mNum = typedArray.getInt(R.styleable.DirectionAnimView_DirectionAnim_num, 3);
        // The count is fixed from here on, because alphas and both shape lists are sized to it.
        alphas = new int[mNum];
        Arrays.fill(alphas, ALPHA);
        type = typedArray.getInt(R.styleable.DirectionAnimView_DirectionAnim_type, TYPE_TRIANGLE);
        typedArray.recycle();

        mTriangleSize = dipToPx(context, mTriangleSize);
        mInterval = dipToPx(context, mInterval);
        // Points start at zero; setGraphics assigns real coordinates once the view has a size.
        for (int i = 0; i < mNum; i++) {
            Triangle triangle = new Triangle();
            triangle.setDiretion(mDirection);
            triangle.setBottomLength(mTriangleSize);
            triangle.setPointA(new Point(0, 0));
            triangle.setPointB(new Point(0, 0));
            triangle.setPointC(new Point(0, 0));
            triangles.add(triangle);
        }

        for (int i = 0; i < mNum; i++) {
            Circle circle = new Circle();
            // setGraphics later replaces this half-size radius with a quarter.
            circle.setRadius(mTriangleSize / 2);
            circle.setPointCenter(new Point(0, 0));
            circles.add(circle);
        }

        initPaint();
        mPath = new Path();
    }

    private void initPaint() {
        mTrianglePaint = new Paint();
        mTrianglePaint.setAntiAlias(true);
        mTrianglePaint.setColor(mTriangleColor);

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Non-exact modes measure the content along the arrow axis; for size 100, 3 shapes and gap
        // 10, LEFT or RIGHT gives 320 × 100.
        if (specModeWidth == MeasureSpec.EXACTLY) {// 明确指定了
            mWidth = specSizeWidth;
        } else {
            switch (mDirection) {
                case DIRECTION_LEFT:
                case DIRECTION_RIGHT:
                    mWidth = mTriangleSize * mNum + mInterval * (mNum - 1);
                    break;
                case DIRECTION_TOP:
                case DIRECTION_BOTTOM:
                    mWidth = mTriangleSize;
                    break;
            }
        }

        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (specModeHeight == MeasureSpec.EXACTLY) {// 明确指定了
            mHeight = specSizeHeight;
        } else {
            switch (mDirection) {
                case DIRECTION_LEFT:
                case DIRECTION_RIGHT:
                    mHeight = mTriangleSize;
                    break;
                case DIRECTION_TOP:
                case DIRECTION_BOTTOM:
                    mHeight = mTriangleSize * mNum + mInterval * (mNum - 1);
                    break;
            }
        }

        // Integer division runs before the float conversion, so size 50 gives 12.
        mCircleRadius = mTriangleSize / 4;
        setMeasuredDimension(mWidth, mHeight);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Points depend only on shape size, gap and direction, and are laid out each time the view
        // gets a size.
        setGraphics();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Circles are drawn with the circle paint as it stands, so the alpha animation does not
        // affect them.
        if (type == TYPE_CIRCLE) {

            for (int i = 0; i < mNum; i++) {
                Circle circle = circles.get(i);
                canvas.drawCircle(circle.getPointCenter().x, circle.getPointCenter().y, mCircleRadius, mCirclePaint);
            }
        } else {
            for (int i = 0; i < mNum; i++) {
                mPath.reset();
                canvas.save();
                Triangle triangle = triangles.get(i);
                // Each triangle gets its slot's current alpha, then its closed path A–B–C–A is
                // filled.
                mTrianglePaint.setAlpha(alphas[i]);
                mPath.moveTo(triangle.getPointA().x, triangle.getPointA().y);
                mPath.lineTo(triangle.getPointB().x, triangle.getPointB().y);
                mPath.lineTo(triangle.getPointC().x, triangle.getPointC().y);
                mPath.lineTo(triangle.getPointA().x, triangle.getPointA().y);
                canvas.drawPath(mPath, mTrianglePaint);
                canvas.restore();
            }
        }
    }


    public void startAnimation() {
        // Delays spread over a 1500 ms cycle (0, 500 and 1000 ms for three shapes) put each shape
        // 1/mNum of a cycle behind the one before, giving a travelling wave. Each shape's alpha
        // goes 255 to 20 and back to 255.
        for (int i = 0; i < mNum; i++) {
            final int index = i;
            ValueAnimator animator = ValueAnimator.ofInt(ALPHA, 20, ALPHA);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int current = (Integer) animation.getAnimatedValue();
                    // postInvalidate schedules a redraw on the UI thread from any thread.
                    alphas[index] = current;
                    postInvalidate();
                }
            });
            animator.setDuration(1500);
            // With four shapes, the delays come to 0, 375, 750 and 1125 ms.
            animator.setStartDelay(1500L * i / mNum);
            // These repeat until stopAnimation cancels them.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animators.add(animator);
        }
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);
            animator.start();
        }
    }

    public void stopAnimation(){
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);
            // Cancelling and then clearing leaves an empty list for a later startAnimation.
            animator.cancel();
        }
        animators.clear();
    }

    public int getDirection() {
        return mDirection;
    }

    public void setDirection(int direction) {
        this.mDirection = direction;
        // Points are laid out again and redrawn, but the measured size is not recomputed.
        setGraphics();
        invalidate();
    }

    public void setType(int type) {
        // Only redraws; the size and points are unchanged.
        this.type = type;
        invalidate();
    }

    public int getType() {
        return type;
    }

    public int dipToPx(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half away from zero; 50 dp at density 3 gives 150 px.
        return (int) (dip * scale + (dip >= 0 ? 0.5f : -0.5f));
    }

    private void setGraphics() {
        // Slot i starts at (size + gap) × i along the arrow axis.
        switch (mDirection) {
            case DIRECTION_LEFT:
                for (int i = 0; i < mNum; i++) {
                    Triangle triangle = triangles.get(i);
                    // The tip A is at the slot's left middle, and B and C are half a size to the
                    // right; with size 100, gap 0 and i = 1, this gives A(100,50), B(150,100) and
                    // C(150,0).
                    triangle.setPointA(new Point((mTriangleSize + mInterval) * i, mTriangleSize / 2));
                    triangle.setPointB(new Point((mTriangleSize + mInterval) * i + mTriangleSize / 2, mTriangleSize));
                    triangle.setPointC(new Point((mTriangleSize + mInterval) * i + mTriangleSize / 2, 0));

                    Circle circle = circles.get(i);
                    circle.setPointCenter(new Point((mTriangleSize + mInterval) * i + mTriangleSize / 2, mTriangleSize / 2));
                    circle.setRadius(mTriangleSize / 4);
                }
                // Reversing puts the rightmost triangle at index 0, so the zero-delay fade starts
                // farthest from the tip and the wave travels leftward with the arrows.
                Collections.reverse(triangles);
                break;
            case DIRECTION_RIGHT:
                for (int i = 0; i < mNum; i++) {
                    Triangle triangle = triangles.get(i);
                    // A and B are on the slot's left edge, and the tip C is half a size to the
                    // right, at mid-height.
                    triangle.setPointA(new Point((mTriangleSize + mInterval) * i, 0));
                    triangle.setPointB(new Point((mTriangleSize + mInterval) * i, mTriangleSize));
                    triangle.setPointC(new Point((mTriangleSize + mInterval) * i + mTriangleSize / 2, mTriangleSize / 2));

                    Circle circle = circles.get(i);
                    circle.setPointCenter(new Point((mTriangleSize + mInterval) * i + mTriangleSize / 2, mTriangleSize / 2));
                    circle.setRadius(mTriangleSize / 4);
                }
                break;
            case DIRECTION_TOP:
                for (int i = 0; i < mNum; i++) {
                    Triangle triangle = triangles.get(i);
                    // The tip A is at the slot's top centre, and B and C span the full width half
                    // a size lower.
                    triangle.setPointA(new Point(mTriangleSize / 2, (mTriangleSize + mInterval) * i));
                    triangle.setPointB(new Point(0, (mTriangleSize + mInterval) * i + mTriangleSize / 2));
                    triangle.setPointC(new Point(mTriangleSize, (mTriangleSize + mInterval) * i + mTriangleSize / 2));

                    Circle circle = circles.get(i);
                    circle.setPointCenter(new Point(mTriangleSize / 2, (mTriangleSize + mInterval) * i + mTriangleSize / 2));
                    circle.setRadius(mTriangleSize / 4);
                }
                // Reversing makes the lowest triangle index 0, so the wave runs upward with the
                // arrows.
                Collections.reverse(triangles);

                break;
            case DIRECTION_BOTTOM:
                for (int i = 0; i < mNum; i++) {
                    Triangle triangle = triangles.get(i);
                    // A and C are the slot's top corners, and the tip B points down at mid-width,
                    // half a size lower.
                    triangle.setPointA(new Point(0, (mTriangleSize + mInterval) * i));
                    triangle.setPointB(new Point(mTriangleSize / 2, (mTriangleSize + mInterval) * i + mTriangleSize / 2));
                    triangle.setPointC(new Point(mTriangleSize, (mTriangleSize + mInterval) * i));

                    Circle circle = circles.get(i);
                    circle.setPointCenter(new Point(mTriangleSize / 2, (mTriangleSize + mInterval) * i + mTriangleSize / 2));
                    circle.setRadius(mTriangleSize / 4);
                }
                break;
        }
    }

}
