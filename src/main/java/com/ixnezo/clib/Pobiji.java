/*
 * Holds a device's current mode, speed, running time, temperature and send status, plus the DIY
 * mode names. Static helpers forward the work-mode, DIY-name and finish commands for a device
 * handle to the native library and return its result code. Mode codes run from 0 to 18, and 10 to
 * 18 are the nine renamable DIY slots.
 */
package com.ixnezo.clib;

public class Pobiji {

    public static final byte HX_MODE_GZ = (byte) 0;
    public static final byte HX_MODE_MH = (byte) 1;
    public static final byte HX_MODE_SB = (byte) 2;
    public static final byte HX_MODE_MZ = (byte) 3;
    public static final byte HX_MODE_ZT = (byte) 4;
    public static final byte HX_MODE_DJ = (byte) 5;
    public static final byte HX_MODE_XT = (byte) 6;
    public static final byte HX_MODE_FR = (byte) 7;
    public static final byte HX_MODE_DIY = (byte) 8;
    public static final byte HX_MODE_STOP = (byte) 9;
    public static final byte HX_MODE_DIY1 = (byte) 10;
    public static final byte HX_MODE_DIY2 = (byte) 11;
    public static final byte HX_MODE_DIY3 = (byte) 12;
    public static final byte HX_MODE_DIY4 = (byte) 13;
    public static final byte HX_MODE_DIY5 = (byte) 14;
    public static final byte HX_MODE_DIY6 = (byte) 15;
    public static final byte HX_MODE_DIY7 = (byte) 16;
    public static final byte HX_MODE_DIY8 = (byte) 17;
    public static final byte HX_MODE_DIY9 = (byte) 18;

    public byte cur_mode;//当前模式
    public byte cur_speed;//当前转速
    public int work_time;//当前已运行时间
    public byte cur_tmp;//当前温度
    public byte cur_send_finsh;
    public byte cur_send_err;
    public String[] name;

    @Override
    public String toString() {
        StringBuffer stringBuffer =new StringBuffer();
        stringBuffer.append("cur_mode=").append(cur_mode)
                .append("  work_time=").append(work_time)
                .append("  cur_tmp=").append(cur_tmp)
                .append("  cur_speed").append(cur_speed)
                .append("  cur_send_finsh").append(cur_send_finsh)
                .append("  cur_send_err").append(cur_send_err);
        return stringBuffer.toString();
    }

    public static int startWork(int handle, byte mode) {
       // Passes mode straight through with no range check and returns the native code unchanged.
       return CLib.ClHxCtrlWorkMode(handle, mode);
    }


    public static int setDiyName(int handle, byte mode, String name) {
        // Only DIY1 to DIY9 (10 to 18) can be renamed; HX_MODE_DIY (8) or any other code returns
        // -5 without calling the native library. For example, 12 (DIY3) is forwarded and 9 is
        // rejected.
        if (mode < 10 || mode > 18)
            return -5;
        return CLib.ClHxCtrlDiyName(handle, mode, name);
    }

    public static int finishWork(int handle) {
        return CLib.ClHxCtrlWorkFinish(handle);
    }

}
