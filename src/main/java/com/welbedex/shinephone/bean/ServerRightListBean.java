package com.welbedex.shinephone.bean;

/** An entry of a screen's top-right menu: its icon and title. */
public class ServerRightListBean {
    private int resIdIcon;
    private String title;

    public int getResIdIcon() { return resIdIcon; }
    public void setResIdIcon(int resIdIcon) { this.resIdIcon = resIdIcon; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
