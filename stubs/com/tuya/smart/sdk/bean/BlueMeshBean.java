// Stand-in for the Tuya SDK's BlueMeshBean (not served by any registry).
package com.tuya.smart.sdk.bean;

public class BlueMeshBean {
    private String meshId;

    public String getMeshId() { return meshId; }
}
