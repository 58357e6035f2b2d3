// Stand-in for the Tuya SDK's MeshBytesUtil (not served by any registry).
package com.tuya.smart.common;

public class MeshBytesUtil {
    /** Application-key flag: 1 when the message is secured with an app key, 0 for the device key. */
    public static int deriveFlag(byte[] appKey) {
        return appKey != null && appKey.length > 0 ? 1 : 0;
    }

    public static int encode(byte[] appKey) {
        return deriveFlag(appKey);
    }

    /** One, two or three opcode bytes, big-endian, as the mesh opcode formats give them. */
    public static byte[] opcodeToBytes(int opcode) {
        if (opcode > 0xFFFF) return new byte[]{(byte) (opcode >> 16), (byte) (opcode >> 8), (byte) opcode};
        if (opcode > 0xFF) return new byte[]{(byte) (opcode >> 8), (byte) opcode};
        return new byte[]{(byte) opcode};
    }

    /** Element address, group address and model id, each little-endian; a vendor model id takes 4 bytes. */
    static byte[] subscriptionParams(byte[] element, byte[] group, int modelId) {
        byte[] head = {element[1], element[0], group[1], group[0]};
        byte[] model = modelId > 0xFFFF
                ? new byte[]{(byte) (modelId >> 16), (byte) (modelId >> 24), (byte) modelId, (byte) (modelId >> 8)}
                : new byte[]{(byte) modelId, (byte) (modelId >> 8)};
        return AppKeyHelper.concat(head, model);
    }
}
