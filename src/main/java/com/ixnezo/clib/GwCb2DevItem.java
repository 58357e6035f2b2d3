/*
 * Reads flag bit by bit: bit 0 means created, bit 1 paired and bit 2 online; e.g. flag 5 is
 * created and online but not paired.
 */
package com.ixnezo.clib;

public class GwCb2DevItem {
    public byte flag;
    public byte id;

    public boolean hasCreate() {
        return isHasBit(0);
    }

    public boolean hasPair() {
        return isHasBit(1);
    }

    public boolean isOnline() {
        return isHasBit(2);
    }

    private boolean isHasBit(int index) {
        return ((1 << index) & this.flag) != 0;
    }
}
