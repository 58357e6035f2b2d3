package com.welbedex.shinephone.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A device of the installer's (OSS) device list: its serial number and its device type zone. */
public class OssDeviceAllBean implements MultiItemEntity {
    private String serialNum;
    private int deviceTypeZone;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public int getDeviceTypeZone() {
        return deviceTypeZone;
    }

    public void setDeviceTypeZone(int deviceTypeZone) {
        this.deviceTypeZone = deviceTypeZone;
    }

    /** The list row kind: 0 datalogger, 1 inverter, 2 storage (the server's deviceType). */
    private int deviceType;
    private String alias, remark, userName, dataLogSn, modelText, datalogTypeText, status, statusText;
    /** 1 when opened from a user's or plant's device list (zone 1 or 2 then edits the remark). */
    private int jumpType;
    private int zone;

    @Override
    public int getItemType() {
        return deviceType;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserName() {
        return userName;
    }

    public String getDataLogSn() {
        return dataLogSn;
    }

    public String getModelText() {
        return modelText;
    }

    public String getDatalogTypeText() {
        return datalogTypeText;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getZone() {
        return zone;
    }
}
