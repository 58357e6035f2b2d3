// Stand-in for the Tuya SDK's UserReceivedShareInfoBean (not served by any registry).
package com.tuya.sdk.personal.bean;

import java.util.List;

public class UserReceivedShareInfoBean {
    private List<DevShareBean> devices;

    public List<DevShareBean> getDevices() { return devices; }
}
