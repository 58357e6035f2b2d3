// Stand-in for the Tuya SDK's MeshTransport (not served by any registry).
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.AccessMessage;
import com.tuya.sdk.sigmesh.bean.ControlMessage;
import com.tuya.sdk.sigmesh.bean.Message;
import com.tuya.sdk.sigmesh.util.ExtendedInvalidCipherTextException;

import java.util.Arrays;

/**
 * Plain network layer of the mesh link: a proxy PDU is [type, ttl, src(2), dst(2), opcode, params],
 * type 0 for network PDUs and 2 for proxy configuration; no network-layer encryption.
 */
public class MeshTransport {
    public byte[] encode(byte[] src, byte[] dst, int type, byte[] params) {
        return pdu(2, 0, src, dst, new byte[]{(byte) type}, params);
    }

    public byte[] buildMessage(byte[] src, byte[] dst, byte[] appKey, int ttl, int relayFlag, int retryCount, int opcode, byte[] params) {
        return pdu(0, ttl, src, dst, MeshBytesUtil.opcodeToBytes(opcode), params);
    }

    public byte[] send(int companyIdentifier, byte[] src, byte[] dst, byte[] appKey, int ttl, int relayFlag, int retryCount, int opcode, byte[] params) {
        byte[] op = {(byte) (0xC0 | (opcode & 0x3F)), (byte) companyIdentifier, (byte) (companyIdentifier >> 8)};
        return pdu(0, ttl, src, dst, op, params);
    }

    public Message parsePdu(byte[] pdu) throws ExtendedInvalidCipherTextException {
        if (pdu == null || pdu.length < 7) {
            throw new ExtendedInvalidCipherTextException("short pdu", "MeshTransport");
        }
        byte[] src = Arrays.copyOfRange(pdu, 2, 4);
        byte[] dst = Arrays.copyOfRange(pdu, 4, 6);
        if (pdu[0] == 2) {
            return new ControlMessage(pdu[6] & 0xFF, src, dst, Arrays.copyOfRange(pdu, 7, pdu.length));
        }
        int opLen = (pdu[6] & 0xC0) == 0xC0 ? 3 : (pdu[6] & 0x80) != 0 ? 2 : 1;
        int opcode = 0;
        for (int i = 0; i < opLen && 6 + i < pdu.length; i++) opcode = (opcode << 8) | (pdu[6 + i] & 0xFF);
        return new AccessMessage(opcode, src, dst, Arrays.copyOfRange(pdu, Math.min(6 + opLen, pdu.length), pdu.length));
    }

    private static byte[] pdu(int type, int ttl, byte[] src, byte[] dst, byte[] op, byte[] params) {
        return AppKeyHelper.concat(AppKeyHelper.concat(new byte[]{(byte) type, (byte) ttl, src[0], src[1], dst[0], dst[1]}, op),
                params == null ? new byte[0] : params);
    }
}
