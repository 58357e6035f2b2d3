/*
 * Holds the ClibCommonDevInfo common part shared by every UDP device info type.
 */
package com.ixnezo.wukit.devdata;

import com.ixnezo.wukit.clibinterface.ClibCommonDevInfo;

public class BaseUdpDevInfo {
    public ClibCommonDevInfo commonInfo;
}
