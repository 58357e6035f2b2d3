/*
 * Pairs a mode byte with an array of XYWkqTp time points, and can print and copy them.
 */
package com.ixnezo.clib;

public class XYWkqSmartMode implements Cloneable {
    public static final int XY_SMART_WEEK_MAX = 7;
    public static final int XY_SMARt_MODE_NUM = 3;
    public static final int XY_SMART_WEEK_TIMEPOINT = 48;
    public static final int XY_SMART_DAY_TIMEPOINT_MAX = 6;
    public byte mode;
    public XYWkqTp[] timepoint;

    public XYWkqSmartMode() {
    }

    public XYWkqSmartMode(byte mode, XYWkqTp[] timepoint) {
        this.mode = mode;
        this.timepoint = timepoint;
    }

    @Override
    public String toString() {
        return "XYWkqSmartMode [sub_mode="
                + (int) mode + ", timepoint=" + getTpStr() + "]";
    }

    private String getTpStr() {
        StringBuffer sbf = new StringBuffer();
        sbf.append("[");
        // 7 × 3 × 6 = 126 entries are always printed, so timepoint must hold at least 126 non-null
        // items or this throws.
        int pointNum = XY_SMART_WEEK_MAX * XY_SMARt_MODE_NUM
                * XY_SMART_DAY_TIMEPOINT_MAX;
        for (int i = 0; i < pointNum; i++) {
            sbf.append(timepoint[i].toString()).append(",");
        }
        sbf.append("]");
        return sbf.toString();
    }

    @Override
    protected Object clone() {
        Object cloneObj = null;
        try {
            // Shallow copy: the clone shares the same timepoint array and its XYWkqTp objects with
            // this instance.
            cloneObj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloneObj;
    }
}
