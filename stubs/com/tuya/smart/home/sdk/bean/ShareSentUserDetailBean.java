// Stand-in for the Tuya SDK's ShareSentUserDetailBean (not served by any registry).
package com.tuya.smart.home.sdk.bean;

import java.util.List;

public class ShareSentUserDetailBean {
    private List<DeviceShareBean> devices;

    public void setDevices(List<DeviceShareBean> devices) { this.devices = devices; }
}
