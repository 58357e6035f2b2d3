// Stand-in for the Tuya SDK's DeviceService (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

/** The devices known to this process, by devId. */
public class DeviceService {
    private final Map<String, DeviceBean> devices = new HashMap<>();

    public DeviceService getDeviceCache() {
        return this;
    }

    public synchronized DeviceBean getDeviceBean(String devId) {
        return devices.get(devId);
    }

    public synchronized void putDeviceBean(DeviceBean bean) {
        devices.put(bean.getDevId(), bean);
    }

    public synchronized DeviceBean removeDeviceBean(String devId) {
        return devices.remove(devId);
    }
}
