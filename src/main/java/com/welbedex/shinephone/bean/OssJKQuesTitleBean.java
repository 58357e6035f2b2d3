package com.welbedex.shinephone.bean;

/** A work-order tile of the installer's main screen: icon, title and count. */
public class OssJKQuesTitleBean {
    private int imgRes;
    private String title, content;

    public int getImgRes() { return imgRes; }
    public void setImgRes(int imgRes) { this.imgRes = imgRes; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
