// Stand-in for the Tuya SDK's SigMeshBean (not served by any registry).
package com.tuya.smart.sdk.bean;

public class SigMeshBean {
    private String name;
    private String appkey;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAppkey() { return appkey; }
    public void setAppkey(String appkey) { this.appkey = appkey; }
}
