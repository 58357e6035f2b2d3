package com.welbedex.shinephone.bean.ossv3;

/** The list columns the installer chose: column numbers for devices, users and plants. */
public class OssShowColBean {
    private String[] dm_invapp;
    private String[] dm_userapp;
    private String[] dm_plantapp;

    public String[] getDm_invapp() { return dm_invapp; }
    public String[] getDm_userapp() { return dm_userapp; }
    public String[] getDm_plantapp() { return dm_plantapp; }
}
