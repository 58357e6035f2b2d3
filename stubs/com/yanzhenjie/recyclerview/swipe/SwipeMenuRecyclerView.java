// Stand-in for SwipeRecyclerView (not served by any registry): a RecyclerView whose rows show their right menu when swiped left and hide it when swiped right.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator creator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private final int touchSlop;
    private float downX, downY;
    private RowHolder touched;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null || creator == null ? adapter : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            View child = findChildViewUnder(downX, downY);
            ViewHolder holder = child == null ? null : getChildViewHolder(child);
            touched = holder instanceof RowHolder ? (RowHolder) holder : null;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && touched != null) {
            float dx = e.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                // The menu appears or vanishes at once when the swipe passes the slop, whereas the
                // library drags the menu out with the finger and then snaps it open or shut with
                // an animation.
                if (dx < 0 && touched.menu.getChildCount() > 0) {
                    for (int i = 0; i < getChildCount(); i++) {
                        ViewHolder other = getChildViewHolder(getChildAt(i));
                        if (other instanceof RowHolder) ((RowHolder) other).menu.setVisibility(GONE);
                    }
                    touched.menu.setVisibility(VISIBLE);
                } else if (dx > 0) {
                    touched.menu.setVisibility(GONE);
                }
                touched = null;
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    private static class RowHolder extends ViewHolder {
        final ViewHolder inner;
        final LinearLayout menu;

        RowHolder(View row, ViewHolder inner, LinearLayout menu) {
            super(row);
            this.inner = inner;
            this.menu = menu;
        }
    }

    /** Puts each row of the caller's adapter beside its menu. */
    private class MenuAdapter extends Adapter<RowHolder> {
        private final Adapter<ViewHolder> inner;

        MenuAdapter(Adapter<ViewHolder> inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder innerHolder = inner.createViewHolder(parent, viewType);
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            ViewGroup.LayoutParams lp = innerHolder.itemView.getLayoutParams();
            int height = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : height));
            // Content and menu share the row's width, so an open menu narrows the content; in the
            // library the content slides aside at its full width to uncover the menu.
            row.addView(innerHolder.itemView, new LinearLayout.LayoutParams(0, height, 1f));
            LinearLayout menu = new LinearLayout(context);
            menu.setVisibility(View.GONE);
            row.addView(menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            RowHolder holder = new RowHolder(row, innerHolder, menu);
            SwipeMenu right = new SwipeMenu();
            // The left menu is filled and then dropped, so this stub shows only right menus,
            // whereas the library also opens a left menu when a row is swiped right.
            creator.onCreateMenu(new SwipeMenu(), right, viewType);
            List<SwipeMenuItem> items = right.items;
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(context);
                button.setText(item.text);
                button.setTextSize(item.textSize);
                button.setTextColor(item.textColor);
                button.setBackgroundColor(item.backgroundColor);
                button.setGravity(Gravity.CENTER);
                int index = i;
                button.setOnClickListener(v -> {
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onItemClick(new SwipeMenuBridge(holder.getAdapterPosition(), index, menu));
                    }
                });
                menu.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            holder.menu.setVisibility(View.GONE);
            inner.bindViewHolder(holder.inner, position);
        }
    }
}
