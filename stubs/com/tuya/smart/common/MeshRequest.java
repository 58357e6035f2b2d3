// Stand-in for the Tuya SDK's MeshRequest (not served by any registry).
package com.tuya.smart.common;

public class MeshRequest {
    private final MeshCommand2 command;

    public MeshRequest(MeshCommand2 command) {
        this.command = command;
    }
}
