package com.ixnezo.wukit.kits;

/** Kit result codes: 0 success, negative failure; CLib codes keep their value. */
public class KitRs {
    public static int clibRsMap(int clibRs) {
        return clibRs > 0 ? 0 : clibRs;
    }
}
