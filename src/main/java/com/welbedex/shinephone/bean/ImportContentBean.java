package com.welbedex.shinephone.bean;

/** One cell of a text grid. */
public class ImportContentBean {
    private String text;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
