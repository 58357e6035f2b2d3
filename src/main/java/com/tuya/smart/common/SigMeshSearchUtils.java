/*
 * Builds a SigMeshSearchDeviceBean, always with type 1, from one Bluetooth scan hit. It fills in
 * the device, its address and name, the raw scan record with its parsed mesh beacon, the RSSI, and
 * product data from the service data when that data is long enough.
 */
package com.tuya.smart.common;

import android.bluetooth.BluetoothDevice;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

public class SigMeshSearchUtils {
    private static final String TAG = "SigMeshSearchUtils";

    public static SearchDeviceBean createSearchDeviceBean(BluetoothDevice device, byte[] scanRecord, byte[] serverData,  int rssi) {
        SigMeshSearchDeviceBean sigMeshSearchDeviceBean  = new SigMeshSearchDeviceBean();
        sigMeshSearchDeviceBean.setType(1);
        sigMeshSearchDeviceBean.setDevice(device);
        sigMeshSearchDeviceBean.setMacAdress(device.getAddress());
        sigMeshSearchDeviceBean.setScanRecord(scanRecord);
        sigMeshSearchDeviceBean.setRssi(rssi);
        sigMeshSearchDeviceBean.setMeshBeacon(AppKeyHelper.parseMeshBeacon(scanRecord));
        if (device!=null){
            sigMeshSearchDeviceBean.setMeshName(device.getName());
        }
        // The service data must hold at least 16 bytes: a 6-byte MAC, a 2-byte category and an
        // 8-byte product id. Shorter data leaves category and product id unset, and any bytes past
        // 16 are ignored.
        if (serverData != null && serverData.length >= 16) {
            byte[] m = new byte[6];
            byte[] v = new byte[2];
            byte[] p = new byte[8];
            System.arraycopy(serverData, 0, m, 0, 6);
            System.arraycopy(serverData, 6, v, 0, 2);
            System.arraycopy(serverData, 8, p, 0, 8);

            String deviceMac = ByteArrayUtils.bytesToHexString(m, ":");
            // The two category bytes are written in reverse order, so v = {0x01, 0x02} yields
            // "0201".
            String category = String.format("%02x", (int) (v[1] & 0xff)) + String.format("%02x", (int) (v[0] & 0xff));
            String pidKey = ByteUtils.byteToAsciiString(p);
            // deviceMac and pidKey are used only in this log line; the bean keeps the Bluetooth
            // address as its MAC and stores the raw 8 product bytes.
            TuyaLogger.d(TAG,"mac:"+deviceMac + "  type:"+category + "  pidkey:"+pidKey);
            sigMeshSearchDeviceBean.setProductId(p);
            sigMeshSearchDeviceBean.setCategory(category);
        }
        return sigMeshSearchDeviceBean;
    }
}
