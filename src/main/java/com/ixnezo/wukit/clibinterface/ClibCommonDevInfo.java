/*
 * A UDP device's handle, sn, name, types and online flag, as fillUdpInfo sets them.
 */
package com.ixnezo.wukit.clibinterface;

public class ClibCommonDevInfo {
    public int handle;
    public long sn;
    public String name;
    public int sub_type;
    public int ext_type;
    public boolean online;
}
