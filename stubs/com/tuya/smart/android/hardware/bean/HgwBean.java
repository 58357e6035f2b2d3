// Stand-in for the Tuya SDK's HgwBean (not served by any registry).
package com.tuya.smart.android.hardware.bean;

public class HgwBean {
    private String gwId;

    public String getGwId() { return gwId; }
}
