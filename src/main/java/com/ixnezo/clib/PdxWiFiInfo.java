/*
 * Describes a WiFi box, either a signal box (TYPE_DBOX) or a 485 box with attached modules, and
 * decides whether it is switched in (armed). A signal box is judged from bit 0 of two masks: one
 * marks the supported switch bits and one holds their on/off state. A 485 box is judged from each
 * valid module's own state. The class also finds modules by address, lists modules still
 * installing and picks the lowest free address for a new module.
 */
package com.ixnezo.clib;

import java.util.ArrayList;
import java.util.List;

public class PdxWiFiInfo {
    public static final byte TYPE_DBOX                  = 1;        ///< 信号箱
    public static final byte TYPE_485                   = 2;        ///< 485

    public byte 	type;                //type参考：TYPE_XXX

    public static final byte SWITCH_BIT0          = 0;

    public byte                 hw_ver;
    public byte                 switch_mask;  // 开关位有效标志（支持开关的必选项标注）
    public byte                 switch_onoff; // 开关状态
    public PdxWiFiDevice[]      device;


    public boolean isDataValid(){
        return (TYPE_DBOX == type || TYPE_485 == type);
    }

    public boolean isBitValid(byte idx)
    {
        // Sign extension of the byte leaves bits 0 to 6 unaffected; for example mask 0x05 with idx
        // 2 gives 1.
        return 1 == ((switch_mask>>idx)&0x01);
    }
    public void setBitValid(byte idx, boolean valid)
    {
        if (valid) {
            // The compound assignment narrows back to byte; with idx 0 a mask of 0x04 becomes
            // 0x05.
            switch_mask |= (1<<idx);
        } else {
            switch_mask &= ~(1<<idx);
        }
    }
    public boolean isBitEnable(byte idx)
    {
        return 1 == ((switch_onoff>>idx)&0x01);
    }
    public void setBitEnable(byte idx, boolean en)
    {
        if (en) {
            switch_onoff |= (1<<idx);
        } else {
            switch_onoff &= ~(1<<idx);
        }
    }

    public boolean hasInstallingDevice()
    {
        boolean ret = false;
        if (null != this.device) {
            for (PdxWiFiDevice device : this.device) {
                // Stops at the first module in the installing state.
                if (device.isInstalling()) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    public List<PdxWiFiDevice> getInstallingDevice(){
        List<PdxWiFiDevice>  list = new ArrayList<>();
        if (null != this.device) {
            for (PdxWiFiDevice device : this.device) {
                if (device.isInstalling()) {
                    list.add(device);
                }
            }
        }
        return list;
    }

    public boolean isAlarm(){
        // A type other than the two known ones gets false from isSwitchingIn, so such a box always
        // counts as alarm.
        return !isSwitchingIn();
    }
        /*如果为485探测器接入箱则遍历每个设备状态  其他情况只有所有电路都支持开关并且开关全开才算布防状态*/
    public boolean isSwitchingIn() {
        if (TYPE_485 == this.type) {
            if (null != this.device && this.device.length > 0) {
                for (PdxWiFiDevice t : this.device) {
                    // Null slots and modules whose stat is STAT_INVALID are skipped. Any remaining
                    // module that is not switched in makes the whole box false.
                    if (null == t || t.isValid()) {
                        if (null != t && !t.isSwitchingIn()) {
                            return false;
                        }
                    }
                }
                // Also reached when every slot is null or invalid, so such a box reads as switched
                // in; only a null or empty array gives false.
                return true;
            } else {
                return false;
            }
        } else if (TYPE_DBOX == this.type) {
            // True only when bit 0 is both supported and switched on.
            return  isBitValid(SWITCH_BIT0) && isBitEnable(SWITCH_BIT0);
        }

        return false;
    }


    public boolean is485Device(){
        return TYPE_485 == this.type;
    }

    public int getDeviceCount()
    {
        return null != this.device ? this.device.length : 0;
    }

    public PdxWiFiDevice getDeviceByAddress(byte addr)
    {
        PdxWiFiDevice ret = null;
        if (null != this.device) {
            for (PdxWiFiDevice t : this.device) {
                // Null slots are skipped and the first module with the address is returned; no
                // match gives null.
                if (null != t && addr ==  t.model_addr) {
                    ret = t;
                    break;
                }
            }
        }
        return ret;
    }

    public byte getMinNotBeUsedAddress()
    {
        // The result is 1 when the array is null or empty, and 32 when every address from 1 to
        // 32 is taken.
        byte addr = (byte)PdxWiFiDevice.MODEL_ADDRESS_MAX;
        if (null != this.device && this.device.length > 0) {
            // Tries addresses 1 to 32 in order and keeps the first one no module uses; for
            // example, modules at 1, 2 and 4 give 3.
            for (byte i=PdxWiFiDevice.MODEL_ADDRESS_MIN;i<=PdxWiFiDevice.MODEL_ADDRESS_MAX;++i) {
                boolean find = false;
                for (PdxWiFiDevice t : this.device) {
                    if (null != t && i == t.model_addr) {
                        find = true;
                        break;
                    }
                }
                if (!find) {
                    addr = i;
                    break;
                }
            }
        } else {
            addr = (byte)PdxWiFiDevice.MODEL_ADDRESS_MIN;
        }
        return addr;
    }

}
