package com.welbedex.shinephone.bean;

/** A question the user put to customer service, as the server lists them. */
public class CustomQuestionListBean {
    private String id;
    private String title;
    private String content;
    private int status;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public int getStatus() { return status; }
}
