/*
 * Subclass of BaseUdpDevInfo that CameraDev wraps; it adds no fields.
 */
package com.ixnezo.wukit.support_devs.camera;

import com.ixnezo.wukit.devdata.BaseUdpDevInfo;

public class CameraInfo extends BaseUdpDevInfo {
}
