// Stand-in for the Tuya SDK's SigMeshSearchDeviceBean (not served by any registry).
package com.tuya.smart.android.blemesh.bean;

import android.bluetooth.BluetoothDevice;

public class SigMeshSearchDeviceBean extends SearchDeviceBean {
    private int type;
    private BluetoothDevice device;
    private byte[] scanRecord;
    private int rssi;
    private byte[] meshBeacon;
    private byte[] productId;
    private String category;

    public void setType(int type) { this.type = type; }
    public void setDevice(BluetoothDevice device) { this.device = device; }
    public void setScanRecord(byte[] scanRecord) { this.scanRecord = scanRecord; }
    public void setRssi(int rssi) { this.rssi = rssi; }
    public void setMeshBeacon(byte[] meshBeacon) { this.meshBeacon = meshBeacon; }
    public void setProductId(byte[] productId) { this.productId = productId; }
    public void setCategory(String category) { this.category = category; }
}
