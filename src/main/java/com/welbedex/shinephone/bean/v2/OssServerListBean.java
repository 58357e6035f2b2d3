package com.welbedex.shinephone.bean.v2;

/** A server the installer's account may add users and plants on. */
public class OssServerListBean {
    private int id;
    private String cnName, enName, url;

    public int getId() { return id; }
    public String getCnName() { return cnName; }
    public String getEnName() { return enName; }
    public String getUrl() { return url; }
}
