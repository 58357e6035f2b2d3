/*
 * Wraps the device type answer: a result code, a message, and a list of ObjBean, each pairing an
 * int deviceType with its display name. Only getters exist, so the list is null when the answer
 * lacks it.
 */
package com.welbedex.shinephone.bean.ossv3;

import java.util.List;

/** The device types of the installer's devices: one tab each. */
public class OssDeviceTypeBean {
    private int result;
    private String msg;
    private List<ObjBean> obj;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private int deviceType;
        private String deviceName;

        public int getDeviceType() {
            return deviceType;
        }

        public String getDeviceName() {
            return deviceName;
        }
    }
}
