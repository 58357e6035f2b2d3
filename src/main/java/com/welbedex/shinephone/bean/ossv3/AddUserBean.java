package com.welbedex.shinephone.bean.ossv3;

/** The user the installer added. */
public class AddUserBean {
    private String userName;

    public String getUserName() { return userName; }
}
