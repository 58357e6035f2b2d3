// Stand-in for the Tuya SDK's TuyaBlueMeshOtaBuilder (not served by any registry).
package com.tuya.smart.android.blemesh.builder;

public class TuyaBlueMeshOtaBuilder {
    private String devId;

    public String getDevId() { return devId; }
}
