// Stand-in for the Tuya SDK's MeshConfigManager (not served by any registry).
package com.tuya.smart.common;

public class MeshConfigManager {
    private static final MeshConfigManager INSTANCE = new MeshConfigManager();
    private final MeshTransport transport = new MeshTransport();
    private final byte[] localAddress = {0x00, 0x01};
    private int mtuSize = 20;
    private String netKey = "";
    private DeviceAction currentAction;

    public static MeshConfigManager getInstance() {
        return INSTANCE;
    }

    public int getMtuSize() { return mtuSize; }
    public byte[] getLocalAddress() { return localAddress.clone(); }
    public byte[] getSourceAddress() { return localAddress.clone(); }
    public MeshTransport getTransport() { return transport; }
    public MeshTransport getMeshTransport() { return transport; }
    public String getNetKey() { return netKey; }
    public synchronized DeviceAction getCurrentAction() { return currentAction; }
    public synchronized void setCurrentAction(DeviceAction action) { currentAction = action; }
}
