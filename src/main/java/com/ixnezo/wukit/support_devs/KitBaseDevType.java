/*
 * Matches a (sub type, ext type) pair against two parallel arrays: devTypes[i] is a sub type and
 * devExtTypes[i] lists the ext types accepted with it. getInfoFlag returns a BitSet with only the
 * INFO_BIT_COMMON bit set.
 */
package com.ixnezo.wukit.support_devs;

import java.util.BitSet;

/** A device family: the sub types it covers, each with its ext types. */
public class KitBaseDevType {
    public enum INFO_BIT { INFO_BIT_COMMON, INFO_BIT_UDP_COMMON }

    protected int[] devTypes;
    protected int[][] devExtTypes;

    public KitBaseDevType(int[] devTypes, int[][] devExtTypes) {
        this.devTypes = devTypes;
        this.devExtTypes = devExtTypes;
    }

    public boolean isMyType(int subType, int extType) {
        // A null devTypes matches nothing, as in the fallback type KitDevTypeHelper builds.
        if (devTypes == null) return false;
        for (int i = 0; i < devTypes.length; i++) {
            // Example: devTypes {10, 20} with devExtTypes {{1, 2}, {3}} accepts (20, 3) but not
            // (10, 3); a repeated sub type has each of its rows checked.
            if (devTypes[i] != subType) continue;
            for (int e : devExtTypes[i]) if (e == extType) return true;
        }
        return false;
    }

    public BitSet getInfoFlag() {
        BitSet flags = new BitSet();
        flags.set(INFO_BIT.INFO_BIT_COMMON.ordinal());
        return flags;
    }
}
