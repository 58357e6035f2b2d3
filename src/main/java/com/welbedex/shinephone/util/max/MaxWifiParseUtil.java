package com.welbedex.shinephone.util.max;

/** Reads register values out of the data part of an answer (two bytes a register, high first). */
public class MaxWifiParseUtil {

    /** The first register's value. */
    public static int obtainValueOne(byte[] data) {
        return (data[0] & 0xff) << 8 | (data[1] & 0xff);
    }
}
