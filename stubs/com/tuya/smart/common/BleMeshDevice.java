// Stand-in for the Tuya SDK's BleMeshDevice (not served by any registry).
package com.tuya.smart.common;

public class BleMeshDevice extends MeshDevice {
    public BleMeshDevice(String meshId) {
        super(meshId);
    }
}
