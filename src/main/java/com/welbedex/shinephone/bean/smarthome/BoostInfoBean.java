package com.welbedex.shinephone.bean.smarthome;

/** One reading of a ShineBoost shown in its info grid: a title and its value with unit. */
public class BoostInfoBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
