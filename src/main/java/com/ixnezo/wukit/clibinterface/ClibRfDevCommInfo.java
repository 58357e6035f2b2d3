/*
 * Common fields of an RF slave; KitBaseRfDevType.fillRfInfo sets master_handle, handle, sn, name,
 * sub_type, ext_type, online and bindStat, leaving the rest at their defaults.
 */
package com.ixnezo.wukit.clibinterface;

public class ClibRfDevCommInfo {
    public int handle;
    public int master_handle;
    public long sn;
    public String name;
    public int sub_type;
    public int ext_type;
    public boolean online;
    public int bindStat;
    public int bind_error;
    public boolean conn_internet;
    public boolean is_support_la;
    public int uptime;
    public String upgrade_version;
    public String soft_version;
    public long other_master_sn;
}
