/*
 * Holds one notice of a user as a Realm record, with a plain getter and setter for each stored
 * field.
 */
package com.welbedex.shinephone.bean;

import io.realm.RealmObject;

/** A stored notice of one user: its type (4 = important notice), title, details, image and date. */
public class NoticeExtraBean extends RealmObject {
    /**
     * Records which user owns the notice, so notices of several users can be stored side by side.
     */
    private String userName;
    private int type;
    private String title;
    private String details;
    private String imgs;
    /**
     * Kept as text in whatever form it was set; nothing here parses or checks it.
     */
    private String date;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Gives a short summary for logs that leaves out details and imgs.
        return "userName:" + userName + ",type:" + type + ",title:" + title + ",date:" + date;
    }
}
