// Stand-in for the Tuya SDK's MeshCommand (not served by any registry).
package com.tuya.smart.common;

public class MeshCommand {
    private final MeshCommandParams params;

    public MeshCommand(MeshCommandParams params) {
        this.params = params;
    }
}
