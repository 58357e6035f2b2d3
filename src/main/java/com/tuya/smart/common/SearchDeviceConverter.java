/*
 * Converts between scanned SearchDeviceBean results, DeviceBean records and mesh node beans. Two
 * methods build node objects from a scan result, and the SIG variant also takes the node id and
 * device key from a DeviceBean when one is given. toSearchDeviceBean goes the other way and relies
 * on formatMac to turn a bare MAC into colon form.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;
import com.tuya.sdk.sigmesh.bean.TuyaSigMeshBean;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

public class SearchDeviceConverter {
    /**
     * Copies the vendor id, MAC, session key and status onto the given node and returns that same
     * instance, so a null node throws.
     */
    public static BlueMeshNode fillBlueMeshBean(BlueMeshNode  blueMeshBean,SearchDeviceBean searchDeviceBean){
        blueMeshBean.setVendorId(searchDeviceBean.getVendorId());
        blueMeshBean.setMacAddress(searchDeviceBean.getMacAdress());
        blueMeshBean.setSessionKey(searchDeviceBean.getSessionKey());
        blueMeshBean.setStatus(searchDeviceBean.getStatus());
        return blueMeshBean;
    }

    public static TuyaSigMeshBean createTuyaSigMeshBean(SigMeshBean sigMeshBean, SearchDeviceBean searchDeviceBean, DeviceBean deviceBean) {

        // Without a DeviceBean the node id falls back to hex "00", which parses to unicast address
        // 0, and the device key falls back to an empty hex string.
        String addressUnicast = "00";
        String deviceKey = "";
        if (deviceBean != null) {
            addressUnicast = deviceBean.getNodeId();
            deviceKey = deviceBean.getDevKey();
        }
      
        ProvisionedMeshNode provisionedMeshNode = ProvisionedMeshNode.createDefaultMeshNode(searchDeviceBean.getMeshName(),searchDeviceBean.getMacAdress(), sigMeshBean.getName(), ByteUtils.hexToInt(addressUnicast),
                AppKeyHelper.hexToBytes(deviceKey), AppKeyHelper.hexToBytes(sigMeshBean.getAppkey()));
        TuyaSigMeshBean tuyaSigMeshBean = new TuyaSigMeshBean(sigMeshBean, provisionedMeshNode);
        tuyaSigMeshBean.setMacAdress(searchDeviceBean.getMacAdress());
        tuyaSigMeshBean.setStatus(searchDeviceBean.getStatus());
        return tuyaSigMeshBean;
    }


    public static SearchDeviceBean toSearchDeviceBean(DeviceBean devBean){
        SearchDeviceBean searchDeviceBean = new SearchDeviceBean();
        searchDeviceBean.setMacAdress(formatMac(devBean.getMac()));
        // The node id is read as hex, so "1a" gives mesh address 26; a null or non-hex id throws
        // NumberFormatException.
        searchDeviceBean.setMeshAddress(Integer.parseInt(devBean.getNodeId(),16));
        return searchDeviceBean;
    }

    /**
     * Only a non-empty 12-character string is reformatted, so "a1b2c3d4e5f6" becomes
     * "A1:B2:C3:D4:E5:F6". Null or empty input gives "", and any other length, such as a
     * 17-character MAC that already has colons, is returned as it is without upper-casing.
     */
    public static String formatMac(String devMac) {
        String formatMacAdress = devMac;
        if (TextUtils.isEmpty(devMac)) {
            formatMacAdress = "";
        } else {
            int length = devMac.length();
            if (length == 12) {
                formatMacAdress = "";
                for (int i = 0; i < devMac.length(); i += 2) {
                    // The last pair starts at index 10 of 12 and gets no trailing colon.
                    if (i + 2 == devMac.length()) {
                        formatMacAdress = formatMacAdress + devMac.substring(i, i + 2);
                    } else {
                        formatMacAdress = formatMacAdress + devMac.substring(i, i + 2) + ":";
                    }
                }
                formatMacAdress = formatMacAdress.toUpperCase();
            }
        }

        return formatMacAdress;
    }
}
