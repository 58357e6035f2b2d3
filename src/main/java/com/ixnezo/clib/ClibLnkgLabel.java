/*
 * Names a label and lists its device serial numbers; containSn scans that list linearly and
 * returns false when the list is null.
 */
package com.ixnezo.clib;

public class ClibLnkgLabel {
	public long[] sn;
    public short id;
    public String label_name;

    public boolean containSn(long dev_sn) {
        if (sn != null) {
            for (long sn_item : sn) {
                if (sn_item == dev_sn) {
                    return true;
                }
            }
        }
        return false;
    }
}
