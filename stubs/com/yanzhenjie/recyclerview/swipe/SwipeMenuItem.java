// Stand-in for SwipeRecyclerView (not served by any registry): one button of a swipe menu.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

public class SwipeMenuItem {
    int backgroundColor = Color.GRAY, textColor = Color.WHITE, textSize = 16;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.MATCH_PARENT;
    String text;

    /**
     * The context is not kept in this stub; the library's item keeps it to load drawables given by
     * resource id.
     */
    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setBackgroundColor(int color) { backgroundColor = color; return this; }
    public SwipeMenuItem setText(String text) { this.text = text; return this; }
    /** In sp. */
    public SwipeMenuItem setTextSize(int size) { textSize = size; return this; }
    public SwipeMenuItem setTextColor(int color) { textColor = color; return this; }
    public SwipeMenuItem setWidth(int width) { this.width = width; return this; }
    public SwipeMenuItem setHeight(int height) { this.height = height; return this; }
}
