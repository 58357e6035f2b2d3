/*
 * Holds a LAN device's handle, serial number, type and extended type, with no behaviour.
 */
package com.ixnezo.wukit.user;

public class KitLanDev {
    public int handle;
    public long dev_sn;
    public int dev_type;
    public int ext_type;
}
