package com.welbedex.shinephone.bean;

/** One row of a device's settings list: its title, parameter id and its index in the screen's lists. */
public class NewSetTypeBeanV1 {
    private int pos;
    private String title;
    private boolean flag;
    private String type;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
