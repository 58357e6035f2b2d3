// Stand-in for EasySwipeMenuLayout (not served by any registry): a row whose first child is the content and whose other children are a menu shown by a left swipe and hidden by a right swipe or resetStatus().
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class EasySwipeMenuLayout extends LinearLayout {
    private final int touchSlop;
    private float downX, downY;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // The content takes the width the shown menu leaves.
            LayoutParams lp = (LayoutParams) getChildAt(0).getLayoutParams();
            lp.width = 0;
            lp.weight = 1;
        }
        showMenu(false);
    }

    private void showMenu(boolean show) {
        for (int i = 1; i < getChildCount(); i++) getChildAt(i).setVisibility(show ? VISIBLE : GONE);
    }

    /** Closes the menu. */
    public void resetStatus() {
        showMenu(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                showMenu(dx < 0);
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
