// Stand-in for the Tuya SDK's UserShareInfoBean (not served by any registry).
package com.tuya.sdk.personal.bean;

import java.util.List;

public class UserShareInfoBean {
    private List<DevShareBean> devices;

    public List<DevShareBean> getDevices() { return devices; }
}
