/*
 * One module on a box, with a model type, a bus address from 1 to 32 and an install state. Its
 * switching state comes from the value array in mtInfo, read at the ordinal of a per-model key
 * enum. getValue returns -1 whenever that value is missing.
 */
package com.ixnezo.clib;

import java.util.Locale;

public class PdxWiFiDevice {
    public static final byte PDX_TYPE_MT51RS            = 1;        ///< 摩特51系列
    public static final byte PDX_TYPE_MT61              = 2;        ///< 摩特61系列

    public static final byte STAT_INVALID        = 0;                     ///< 无设备
    public static final byte STAT_INSTALLING     = (byte)1;         ///< 正在检测
    public static final byte STAT_INSTALLED      = (byte)2;          ///< 已安装完成

    public static final byte VALUE_ON                   = (byte)1;                    // 开
    public static final byte VALUE_OFF                  = (byte)2;                    // 关

    public static final int MODEL_ADDRESS_MIN = 1;
    public static final int MODEL_ADDRESS_MAX = 32;

    public byte 	type;                //type参考：PDX_TYPE_XXX
    public byte     model_addr;
    public byte     stat;
    public PdxMtInfo    mtInfo;

    public boolean isInstalled()
    {
        return STAT_INSTALLED == this.stat;
    }
    public boolean isInstalling()
    {
        return STAT_INSTALLING == this.stat;
    }

    public boolean isValid(){
        return STAT_INVALID != stat;
    }

    public String getName()
    {
        // Two-digit zero-padded address: address 5 gives "05".
        return String.format(Locale.CHINA, "%02d", Integer.valueOf(this.model_addr));
    }

    public boolean isSwitchingIn()
    {
        if (PDX_TYPE_MT51RS == this.type) {
            // A missing value (-1) never equals VALUE_ON, so an MT51RS with no data reads as not
            // switched in.
            return VALUE_ON == getValue(PdxMt51Info.MT51RS_KEY_T.MT51RS_KEY_SWITCH_ONOFF_R.ordinal());
        } else if (PDX_TYPE_MT61 == this.type) {
            // Tests bit 5 of the motor control status. A missing value of -1 has every bit set, so
            // an MT61 with no data reads as switched in; unknown types also return true.
            return 1 == ((getValue(PdxMt61Info.MT61_KEY_T.MT61_KEY_MOTOR_CTRL_STAT.ordinal())>>5) & 0x01);
        }
        return true;
    }


    public short getValue(int index)
    {
        // Nulls and bounds are checked before indexing, so callers can pass enum ordinals without
        // their own guard.
        return null!= mtInfo&&null!= mtInfo.value&&index>=0&&index<mtInfo.value.length?mtInfo.value[index]:(short)-1;
    }

}
