/*
 * Holds a datalogger's serial number and a lost flag for one row of a plant's datalogger list,
 * through plain accessors with no checks.
 */
package com.welbedex.shinephone.bean;

/** A datalogger of the plant's list. */
public class DatalogListV2Bean {
    private String datalogSn;
    private boolean lost;

    public String getDatalogSn() {
        return datalogSn;
    }

    public void setDatalogSn(String datalogSn) {
        this.datalogSn = datalogSn;
    }

    public boolean isLost() {
        return lost;
    }

    public void setLost(boolean lost) {
        this.lost = lost;
    }
}
