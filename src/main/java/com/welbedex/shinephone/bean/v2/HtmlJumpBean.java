package com.welbedex.shinephone.bean.v2;

import java.io.Serializable;

/** The page a web screen opens: its title and address. */
public class HtmlJumpBean implements Serializable {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
