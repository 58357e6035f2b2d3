// Stand-in for the Tuya SDK's MeshKeyUtils (not served by any registry).
package com.tuya.smart.common;

public class MeshKeyUtils {
    public static int getRelayFlag(byte[] appKey) {
        return MeshBytesUtil.deriveFlag(appKey);
    }
}
