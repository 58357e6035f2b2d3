package com.ixnezo.clib;

import android.text.TextUtils;

import com.ixnezo.utils.MyUtils;

/**
 * Base record for a node seen by a gateway (slave, USB camera or appliance), with its bind status,
 * native handle and owning device info. compareTo orders nodes by status alone. The capability
 * helpers cast this to Slave or Equipment according to type, so type must match the real subclass.
 */
public class Obj implements Comparable<Obj> {
    public final static int OT_UNKNOW = 0;
    public final static int OT_SLAVE = 1;                  //代表从节点
    public final static int OT_USB_VIDEO = 2;              //代表USB摄像头，连接到网关的p2p端口
    public final static int OT_APPLIANCES = 3;             //代表智能家电，连接到网关的UART。此时type为子设备类型

    public final static int BMS_UNBIND = 0;                     // 未绑定
    public final static int BMS_BINDING = 1;                    // 绑定中
    public final static int BMS_BIND_ONLINE = 2;       // 绑定在线
    public final static int BMS_BIND_OFFLINE = 3;     // 绑定离线
    public final static int BMS_BIND_ERROR = 4;           // 绑定错误
    public final static int BMS_REBIND = 5;               // 重新绑定
    public final static int BMS_LOGINING = 6;               // 登录中
    public final static int BMS_MAX = 7;                        // 最大数目

    public int type;   // OT_UNKNOW:未识别的设备OT_SLAVE: 从节点;OT_USB_VIDEO：usb摄像机；OT_APPLIANCES：智能家电
    public long sn;
    public int status;// @see 节点在网关上的状态
    public int handle; // -1 表示没有句柄
    public String name; // obj名字
    public DevInfo dev_info; // 这个obj所属设备的信息
    public boolean isLauncherVirtualData;//代表是为了桌面显示而虚拟出来的分组数据，进入设备后要修改
    public boolean is_type_last;
    Object priv;

    @Override
    public int compareTo(Obj obj) {
        // Sorting gives online first, then binding, then error, rebind or logining, then unbind,
        // with offline last. Equal statuses return 0, so sn and name never affect the order. For
        // example, unbind compared with error returns 1, which puts the error node first.
        int ret = 0;
        if (status != obj.status) {
            if (status == BMS_BIND_ONLINE) {
                ret = -1;
            } else if (status == BMS_BINDING) {
                ret = obj.status == BMS_BIND_ONLINE ? 1 : -1;
            } else if (status == BMS_UNBIND) {
                ret = obj.status == BMS_BIND_OFFLINE ? -1 : 1;
            } else if (status == BMS_BIND_OFFLINE) {
                ret = 1;
            } else if (obj.status == BMS_BIND_OFFLINE || obj.status == BMS_UNBIND) {
                ret = -1;
            } else if (obj.status == BMS_BIND_ONLINE || obj.status == BMS_BINDING) {
                ret = 1;
            }
        }
        return ret;
    }

    public boolean isBindingOnline() {
        return status == BMS_BIND_ONLINE;
    }

    public boolean isUnbind() {
        return status == BMS_UNBIND;
    }

    public boolean has_video() {
        if (type == Obj.OT_USB_VIDEO) {
            return true;
        } else if (type == Obj.OT_SLAVE) {
            // The cast assumes every object typed OT_SLAVE is a Slave; a mismatch throws
            // ClassCastException.
            Slave slave = (Slave) this;
            return (slave.dev_type == 3 || slave.dev_type == 0x37);
        }
        return false;
    }

    public boolean is_alarm() {
        // An appliance whose dev_type is any value from 1 to 7 counts as an alarm device; every
        // other object returns false.
        int[] alarm_type = {1, 2, 3, 4, 5, 6, 7};
        if (type == Obj.OT_APPLIANCES) {
            Equipment equipment = (Equipment) this;
            int eq_type = equipment.dev_type;
            for (int i = 0; i < alarm_type.length; i++) {
                if (eq_type == alarm_type[i])
                    return true;
            }
        }
        return false;
    }

    public boolean isRealOnlineOrUnbind(){
        // Needs a non-null device info with display_stat 2 and a status of online or unbind; a
        // null dev_info gives false rather than an exception.
        if (this.dev_info != null && this.dev_info.display_stat == 2 && (this.status == Obj.BMS_BIND_ONLINE || this.status == Obj.BMS_UNBIND)){
            return true;
        }
        return false;
    }

    public boolean isRealOnline() {
            if (this.dev_info != null && this.dev_info.display_stat == 2 && this.status == Obj.BMS_BIND_ONLINE) {
                return true;
            }
        return false;
    }

    public boolean has_plug() {
        return type == Obj.OT_SLAVE && ((Slave) this).dev_type == 8;
    }

    public boolean has_appliances() {
        return type == Obj.OT_APPLIANCES;
    }
    public boolean is_main()
    {
        // Compares by identity with the first entry of the owning device's object array, so
        // dev_info must be non-null and the array non-empty.
        return this.dev_info.getObjs()[0] == this;
    }

    public String getObjName(){
       // Falls back to the formatted serial number when name is null or empty.
       return TextUtils.isEmpty(name)?(MyUtils.FormatSn(sn)):name;
    }

    public boolean slaveBelongsGateway(){
        // Online, offline, binding and logining count as belonging to the gateway; unbind, error
        // and rebind return false.
        return status== Obj.BMS_BIND_ONLINE||status==Obj.BMS_BIND_OFFLINE||status==Obj.BMS_BINDING||status==Obj.BMS_LOGINING;
    }
}
