/*
 * Spaces a RecyclerView's items apart and paints each gap in one colour. getItemOffsets reserves
 * size pixels below or to the right of an item, and onDraw fills that same strip beside each
 * attached child, under the items. Both ask hasDivider, so the reserved space and the painted
 * strip always agree.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider of the given colour and size between a list's items: below each item for VERTICAL (1),
 * to the right of each for HORIZONTAL (0); with drawLast also after the last item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 1 means a vertical list; any other value is handled as horizontal.
     */
    private final int orientation;
    private final boolean drawLast;
    private final int size;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, boolean drawLast, int colorRes, int size) {
        this.orientation = orientation;
        this.drawLast = drawLast;
        this.size = size;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * With drawLast every item gets a divider; otherwise all but the last adapter position do,
     * e.g. positions 0 to 3 of 5 items. Without an adapter the count is 0.
     */
    private boolean hasDivider(View view, RecyclerView parent) {
        int pos = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return drawLast || pos < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) return;
        if (orientation == 1) outRect.set(0, 0, 0, size);
        else outRect.set(0, 0, size, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (!hasDivider(v, parent)) continue;
            // The strip spans the child's width and starts at its bottom edge, filling exactly the
            // offset reserved above.
            if (orientation == 1) c.drawRect(v.getLeft(), v.getBottom(), v.getRight(), v.getBottom() + size, paint);
            else c.drawRect(v.getRight(), v.getTop(), v.getRight() + size, v.getBottom(), paint);
        }
    }
}
