// Stand-in for the Tuya SDK's SharerInfoBean (not served by any registry).
package com.tuya.smart.home.sdk.bean;

public class SharerInfoBean {
    private String headPic;
    private String name;

    public String getHeadPic() { return headPic; }
    public String getName() { return name; }
}
