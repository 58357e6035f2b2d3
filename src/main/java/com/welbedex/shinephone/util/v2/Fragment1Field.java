/*
 * Holds shared static state: serial numbers for several device kinds, a device type code that
 * starts as "0", chart bar entries, and flags for which device kind is selected.
 */
package com.welbedex.shinephone.util.v2;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class Fragment1Field {
    public static String mixSn;
    public static String invYangSn;
    public static String deviceType = "0";
    public static String spa3kSn;
    public static String tlxhSn;
    public static String sn;
    public static List<ArrayList<BarEntry>> barYList;

    public static boolean isMix = false;
    public static boolean isSpa3000 = false;
    public static boolean isTlxh = false;
}
