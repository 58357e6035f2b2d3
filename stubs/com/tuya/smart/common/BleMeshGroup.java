// Stand-in for the Tuya SDK's BleMeshGroup (not served by any registry).
package com.tuya.smart.common;

public class BleMeshGroup extends MeshGroup {
    public BleMeshGroup(long groupId) {
        super(groupId);
    }
}
