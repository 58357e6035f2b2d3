// Stand-in for the Tuya SDK's ProvisionedMeshNode (not served by any registry).
package com.tuya.sdk.sigmesh.bean;

public class ProvisionedMeshNode {
    private String nodeName;
    private String nodeMac;
    private String meshName;
    private int unicastAddress;
    private byte[] deviceKey;
    private byte[] appKey;

    public static ProvisionedMeshNode createDefaultMeshNode(String nodeName, String nodeMac, String meshName, int unicastAddress, byte[] deviceKey, byte[] appKey) {
        ProvisionedMeshNode node = new ProvisionedMeshNode();
        node.nodeName = nodeName;
        node.nodeMac = nodeMac;
        node.meshName = meshName;
        node.unicastAddress = unicastAddress;
        node.deviceKey = deviceKey;
        node.appKey = appKey;
        return node;
    }

    public String getNodeMac() { return nodeMac; }
}
