package com.welbedex.shinephone.bean;

/** The signed-in installer (OSS) account: its role decides what the OSS screens show. */
public class OssUserBean {
    private int role;
    private String company;
    private String img;

    public int getRole() { return role; }
    public String getCompany() { return company; }
    public String getImg() { return img; }
}
