/*
 * Carries one dp string update for a device, plus a flag for whether it came from the cloud.
 */
package com.tuya.smart.common;

public class DpUpdate {
    public String dp;
    public String devId;

    /**
     * Final with no setter, so the origin cannot change after construction.
     */
    private final boolean fromCloud;

    public DpUpdate(String devId, String dp, boolean fromCloud) {
        this.dp = dp;
        this.devId = devId;
        this.fromCloud = fromCloud;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDp() {
        return dp;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public boolean isFromCloud() {
        return fromCloud;
    }
}
