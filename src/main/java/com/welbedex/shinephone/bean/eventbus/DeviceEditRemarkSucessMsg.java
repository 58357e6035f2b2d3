/*
 * The remark is fixed at construction, while the serial number is set afterwards and stays null if
 * setSn is never called.
 */
package com.welbedex.shinephone.bean.eventbus;

/** A device's remark was changed by an installer. */
public class DeviceEditRemarkSucessMsg {
    private final String remark;
    private String sn;

    public DeviceEditRemarkSucessMsg(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
