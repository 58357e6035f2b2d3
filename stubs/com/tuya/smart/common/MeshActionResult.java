// Stand-in for the Tuya SDK's MeshActionResult (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.Map;

/** Waits for the status reply of one opcode from one node. */
public class MeshActionResult {
    private static final Map<String, IResultCallback> PENDING = new HashMap<>();

    public MeshActionResult(String nodeId, int opcode, IResultCallback callback) {
        synchronized (PENDING) {
            PENDING.put(nodeId + "/" + opcode, callback);
        }
    }
}
