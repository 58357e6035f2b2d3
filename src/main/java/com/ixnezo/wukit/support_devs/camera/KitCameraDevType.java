/*
 * UDP device type that fills a CameraInfo through the inherited fillUdpInfo and wraps it in a
 * CameraDev, returning null when no master device info is found.
 */
package com.ixnezo.wukit.support_devs.camera;

import com.ixnezo.clib.*;
import com.ixnezo.wukit.clibinterface.*;
import com.ixnezo.wukit.dev.*;
import com.ixnezo.wukit.devdata.*;
import com.ixnezo.wukit.kits.KitRs;
import com.ixnezo.wukit.support_devs.*;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;

public class KitCameraDevType extends KitBaseUdpDevType {
    public KitCameraDevType(int[] devTypes, int[][] devExtTypes) {
        super(devTypes, devExtTypes);
    }

    @Override
    public String getInfoClassName() {
        // Slash-separated name of CameraInfo, e.g.
        // com/ixnezo/wukit/support_devs/camera/CameraInfo.
        return CameraInfo.class.getName().replace('.', '/');
    }

    @Override
    public BaseUdpDevInfo getDevInfo(int dev_id) {
        return fillUdpInfo(new CameraInfo(), dev_id);
    }

    @Override
    public BaseUdpDev generateDev(int dev_id) {
        BaseUdpDevInfo info = getDevInfo(dev_id);
        // The cast relies on getDevInfo returning a CameraInfo, which this class's version always
        // creates.
        return info == null ? null : new CameraDev((CameraInfo) info);
    }
}
