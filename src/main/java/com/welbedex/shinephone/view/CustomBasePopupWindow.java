/*
 * Inflates the layout as the popup's own content, at the given width and at the content's height,
 * and makes the popup close on an outside touch. It then calls init so the subclass can fill
 * mPopView.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A popup of one layout (mPopView) that the subclass fills in init() and shows below a view. */
public abstract class CustomBasePopupWindow extends PopupWindow {
    protected Context mContext;
    protected View mPopView;

    public CustomBasePopupWindow(Context context, int layoutId, int width, boolean focusable) {
        super(LayoutInflater.from(context).inflate(layoutId, null), width, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        mContext = context;
        mPopView = getContentView();
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // Called last, so mContext and mPopView are already set when the subclass's init runs.
        init();
    }

    public abstract void init();

    public void showAsDowm(View anchor) {
        showAsDropDown(anchor);
    }
}
