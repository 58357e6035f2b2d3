// Stand-in for SwipeRecyclerView (not served by any registry): tells a menu click's listener which row, side and item, and closes the menu.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

public class SwipeMenuBridge {
    public static final int RIGHT_DIRECTION = -1;
    private final int adapterPosition, position;
    private final View menu;

    SwipeMenuBridge(int adapterPosition, int position, View menu) {
        this.adapterPosition = adapterPosition;
        this.position = position;
        this.menu = menu;
    }

    public int getDirection() {
        return RIGHT_DIRECTION;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    /** Index of the item in its menu. */
    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        menu.setVisibility(View.GONE);
    }
}
