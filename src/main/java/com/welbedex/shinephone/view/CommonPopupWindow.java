package com.welbedex.shinephone.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/** A popup of one layout; the subclass fills its content view in initView() and wires it in initEvent(). */
public abstract class CommonPopupWindow {
    protected Context context;
    protected View contentView;
    protected PopupWindow mInstance;

    public CommonPopupWindow(Context c, int layoutRes, int w, int h) {
        context = c;
        contentView = LayoutInflater.from(c).inflate(layoutRes, null, false);
        mInstance = new PopupWindow(contentView, w, h, true);
        initWindow();
        initView();
        initEvent();
    }

    /** Sets the popup up (closes on outside touch); a subclass may add to it, calling super first. */
    protected void initWindow() {
        mInstance.setOutsideTouchable(true);
        mInstance.setBackgroundDrawable(new ColorDrawable(0));
    }

    protected abstract void initView();

    protected abstract void initEvent();

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    public void showAsDropDown(View anchor, int x, int y) {
        mInstance.showAsDropDown(anchor, x, y);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mInstance.showAtLocation(parent, gravity, x, y);
    }
}
