/*
 * Builds UDP device objects: generateDev asks getDevInfo for an info object that fillUdpInfo fills
 * from the library's master device info, and wraps it in a BaseUdpDev, or returns null when there
 * is none. Subclasses override getDevInfo and generateDev to supply their own info and device
 * types.
 */
package com.ixnezo.wukit.support_devs;

import com.ixnezo.clib.CLib;
import com.ixnezo.clib.DevInfo;
import com.ixnezo.clib.UserInfo;
import com.ixnezo.wukit.clibinterface.ClibCommonDevInfo;
import com.ixnezo.wukit.dev.BaseUdpDev;
import com.ixnezo.wukit.devdata.BaseUdpDevInfo;

/** A Wi-Fi (UDP) device family. */
public class KitBaseUdpDevType extends KitBaseDevType {
    public KitBaseUdpDevType(int[] devTypes, int[][] devExtTypes) {
        super(devTypes, devExtTypes);
    }

    public String getInfoClassName() {
        // Gives the class name with dots turned into slashes, e.g.
        // com/ixnezo/wukit/devdata/BaseUdpDevInfo.
        return BaseUdpDevInfo.class.getName().replace('.', '/');
    }

    public BaseUdpDevInfo getDevInfo(int dev_id) {
        return fillUdpInfo(new BaseUdpDevInfo(), dev_id);
    }

    public BaseUdpDev generateDev(int dev_id) {
        BaseUdpDevInfo info = getDevInfo(dev_id);
        // Null info means no device data for this handle, and then no device object is built.
        return info == null ? null : new BaseUdpDev(info);
    }

    protected <T extends BaseUdpDevInfo> T fillUdpInfo(T info, int handle) {
        UserInfo user = CLib.ClUserGetInfo(handle);
        // A handle with no user, or a user without master device info, gives null.
        DevInfo dev = user == null ? null : user.getMasterDeviceInfo();
        if (dev == null) return null;
        ClibCommonDevInfo c = new ClibCommonDevInfo();
        // The handle comes from the argument; every other field is read from the master DevInfo.
        c.handle = handle;
        c.sn = dev.sn;
        c.name = dev.nickname;
        c.sub_type = dev.sub_type;
        c.ext_type = dev.ext_type;
        c.online = dev.is_online;
        info.commonInfo = c;
        return info;
    }
}
