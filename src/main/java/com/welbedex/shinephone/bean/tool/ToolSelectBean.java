package com.welbedex.shinephone.bean.tool;

/** One device family of the local tool list; show marks an entry with a note icon. */
public class ToolSelectBean {
    private String title;
    private boolean show;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
