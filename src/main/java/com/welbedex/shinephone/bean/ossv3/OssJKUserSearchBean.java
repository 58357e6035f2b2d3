package com.welbedex.shinephone.bean.ossv3;

/** The installer's user search: what was entered, and where the search leads (0 back, 1 the list). */
public class OssJKUserSearchBean {
    private int jumpType;
    private String username, iCode, iCodeName;

    public int getJumpType() { return jumpType; }
    public void setJumpType(int jumpType) { this.jumpType = jumpType; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getiCode() { return iCode; }
    public void setiCode(String iCode) { this.iCode = iCode; }
    public String getiCodeName() { return iCodeName; }
    public void setiCodeName(String iCodeName) { this.iCodeName = iCodeName; }
}
