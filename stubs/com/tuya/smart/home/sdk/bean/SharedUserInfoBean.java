// Stand-in for the Tuya SDK's SharedUserInfoBean (not served by any registry).
package com.tuya.smart.home.sdk.bean;

public class SharedUserInfoBean {
    private String remarkName;
    private long memeberId;
    private String userName;
    private long homeId;
    private String iconUrl;

    public void setRemarkName(String remarkName) { this.remarkName = remarkName; }
    public void setMemeberId(long memeberId) { this.memeberId = memeberId; }
    public void setUserName(String userName) { this.userName = userName; }
    public void setHomeId(long homeId) { this.homeId = homeId; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
}
