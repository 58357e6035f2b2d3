// Stand-in for the Tuya SDK's ShareReceivedUserDetailBean (not served by any registry).
package com.tuya.smart.home.sdk.bean;

import java.util.List;

public class ShareReceivedUserDetailBean {
    private List<DeviceShareBean> devices;

    public void setDevices(List<DeviceShareBean> devices) { this.devices = devices; }
}
