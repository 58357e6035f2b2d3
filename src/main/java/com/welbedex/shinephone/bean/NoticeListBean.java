package com.welbedex.shinephone.bean;

/** One entry of the message centre: its icon and title. */
public class NoticeListBean {
    private int drawableResId;
    private String title;

    public int getDrawableResId() {
        return drawableResId;
    }

    public void setDrawableResId(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
