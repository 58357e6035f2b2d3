/*
 * Extends Obj with a slave's type, online and version fields; KitBaseRfDevType.fillRfInfo copies
 * dev_type, ext_type and online from it.
 */
package com.ixnezo.clib;

public class Slave extends Obj {
    public int dev_type;
    public int ext_type;
    public boolean status_valid;
    public boolean online;
    public int bind_error;
    public boolean conn_internet;
    public boolean is_support_la;
    public int uptime;
    public String upgrade_version;
    public String soft_version;
    public long other_master_sn;
    public RFDevStatu rfdev;
    public CommTimerInfo comm_timer;
}
