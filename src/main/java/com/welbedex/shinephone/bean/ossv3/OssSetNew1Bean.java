package com.welbedex.shinephone.bean.ossv3;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** A setting an installer writes to a device: serial number, parameter id (type), device type and values. */
public class OssSetNew1Bean {
    /** The screen that sends it (its progress dialog shows while the set runs). */
    private final transient Context context;
    private String serialNum;
    private String type;
    private int deviceType;
    private List<String> params = new ArrayList<>();

    public OssSetNew1Bean(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public List<String> getParams() {
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }
}
