/*
 * Holds a device's statistics, which the static getter reads fresh from native code for each call.
 */
package com.ixnezo.clib;

public class CommStatInfo {
    public boolean reset_num_valid;
    public boolean reboot_num_valid;
    public int last_run_time;
    public int reboot_num;
    public int last_online_time;
    public short reset_num;
    public int bind_time;
    
    /**
     * 获取设备的统计信息
     */
    public static CommStatInfo getCommStatInfo(int handle) {
    	return CLib.ClGetCommStatInfo(handle);
    }
    
}
