// Stand-in for the Tuya SDK's LegacyMeshGroup (not served by any registry).
package com.tuya.smart.common;

public class LegacyMeshGroup extends MeshGroup {
    private final String meshId;
    private final String vendorId;

    public LegacyMeshGroup(String localId, String meshId, String vendorId) {
        super(localId);
        this.meshId = meshId;
        this.vendorId = vendorId;
    }
}
