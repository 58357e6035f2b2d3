// Stand-in for SwipeRecyclerView (not served by any registry): called when a swipe menu item is tapped.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
