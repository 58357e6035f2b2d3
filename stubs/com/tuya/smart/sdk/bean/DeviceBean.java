// Stand-in for the Tuya SDK's DeviceBean (not served by any registry).
package com.tuya.smart.sdk.bean;

import java.util.HashMap;
import java.util.Map;

public class DeviceBean {
    private String devId;
    private String meshId;
    private String nodeId;
    private String devKey;
    private String mac;
    private String category;
    private boolean sigMesh;
    private boolean isLocalOnline;
    private Map<String, Object> dps = new HashMap<>();
    private String name;
    private String localKey;
    private Boolean isOnline = Boolean.TRUE;
    private String productId;

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getMeshId() { return meshId; }
    public void setMeshId(String meshId) { this.meshId = meshId; }
    public String getNodeId() { return nodeId; }
    public void setNodeId(String nodeId) { this.nodeId = nodeId; }
    public String getDevKey() { return devKey; }
    public void setDevKey(String devKey) { this.devKey = devKey; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public boolean isSigMesh() { return sigMesh; }
    public void setSigMesh(boolean sigMesh) { this.sigMesh = sigMesh; }
    public boolean getIsLocalOnline() { return isLocalOnline; }
    public void setIsLocalOnline(boolean isLocalOnline) { this.isLocalOnline = isLocalOnline; }
    public Map<String, Object> getDps() { return dps; }
    public void setDps(Map<String, Object> dps) { this.dps = dps; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLocalKey() { return localKey; }
    public void setLocalKey(String localKey) { this.localKey = localKey; }
    public Boolean getIsOnline() { return isOnline; }
    public void setIsOnline(Boolean isOnline) { this.isOnline = isOnline; }
}
