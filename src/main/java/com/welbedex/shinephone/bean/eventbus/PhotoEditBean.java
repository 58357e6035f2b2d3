package com.welbedex.shinephone.bean.eventbus;

/** Posted when the user's photo changed: the path of the new picture. */
public class PhotoEditBean {
    private final String path;

    public PhotoEditBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
