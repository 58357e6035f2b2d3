/*
 * Checks several encoders: scene strings, PDU segmentation, framed packets, AES block and CCM
 * sealing, and a data-point query. Each test either checks a round trip or checks exact byte
 * positions.
 */
package com.tuya.smart.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class TuyaCodecTest {

    @Test
    public void sceneCodecRoundTrips() {
        String compressed = "00648f00e8e88ff8e8e8";
        String raw = SceneDataCodec.expandScenes(compressed);
        // The expanded form is 54 characters, 2 + 2 * 26, and compressing it gives back the exact
        // input.
        assertEquals(2 + 2 * 26, raw.length());
        assertEquals(compressed, SceneDataCodec.compressScenes(raw));

        String single = SceneDataCodec.compressSingleScene("1" + "0168" + "03e8" + "01f4");
        // Expanding pads the single scene with eight zero characters.
        assertEquals("10168" + "03e8" + "01f4" + "00000000", SceneDataCodec.expandSingleScene(single));
    }

    @Test
    public void proxyPduIsSegmentedWithSarHeaders() {
        byte[] pdu = new byte[45];
        for (int i = 0; i < pdu.length; i++) pdu[i] = (byte) i;
        pdu[0] = 0x03;
        // With an MTU of 20, the type byte 0x03 is taken off and the other 44 bytes are split 19,
        // 19 and 6, each behind a one-byte header: 3 + 44 = 47 bytes.
        byte[] out = new SegmentedPduWriter().segmentPdu(20, pdu);
        assertEquals(47, out.length);
        // The headers at 0, 20 and 40 keep type 3 in the low bits and set the top two bits to 01,
        // 10 and 11 for the first, middle and last segment.
        assertEquals((byte) 0x43, out[0]);
        assertEquals((byte) 0x83, out[20]);
        assertEquals((byte) 0xC3, out[40]);
        assertArrayEquals(Arrays.copyOfRange(pdu, 1, 20), Arrays.copyOfRange(out, 1, 20));
        assertArrayEquals(Arrays.copyOfRange(pdu, 20, 39), Arrays.copyOfRange(out, 21, 40));
        assertArrayEquals(Arrays.copyOfRange(pdu, 39, 45), Arrays.copyOfRange(out, 41, 47));
        // A PDU that fits the MTU comes back unchanged, with no header added.
        assertArrayEquals(new byte[]{3, 0, 5}, new SegmentedPduWriter().segmentPdu(20, new byte[]{3, 0, 5}));
        // 40 bytes need a third segment: no segment may carry more than the MTU
        byte[] forty = new SegmentedPduWriter().segmentPdu(20, Arrays.copyOf(pdu, 40));
        // The 39 bytes after the type split 19, 19 and 1, so three headers make 42.
        assertEquals(42, forty.length);
        assertEquals((byte) 0xC3, forty[40]);
    }

    @Test
    public void framesCarryIndexLengthAndTypeAndReassemble() {
        byte[] payload = new byte[300];
        for (int i = 0; i < payload.length; i++) payload[i] = (byte) (i * 7);
        byte[][] frames = PacketFramer.encodeFrames(2, payload, payload.length);
        // Frame 0 holds index 0, then the length 300 in seven-bit groups, low group first with the
        // top bit flagging more (44 + 128 = 0xAC, then 2), then 0x20 for type 2.
        assertArrayEquals(new byte[]{0, (byte) 0xAC, 0x02, 0x20}, Arrays.copyOf(frames[0], 4));
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        joined.write(frames[0], 4, frames[0].length - 4);
        for (int i = 1; i < frames.length; i++) {
            // Later frames carry only their index byte before the data.
            assertEquals(i, frames[i][0]);
            joined.write(frames[i], 1, frames[i].length - 1);
        }
        assertArrayEquals(payload, joined.toByteArray());
        // A null payload yields no frames, whatever length is passed.
        assertEquals(0, PacketFramer.encodeFrames(2, null, 5).length);
    }

    @Test
    public void aesBlockAndCcmRoundTrip() throws Exception {
        byte[] key = "0123456789abcdef".getBytes();
        byte[] plain = "mesh-block-16byt".getBytes();
        byte[] cipher = AesCcmCrypto.encryptBlock(key, plain);
        assertFalse(Arrays.equals(plain, cipher));
        assertArrayEquals(plain, AesCcmCrypto.decryptBlock(key, cipher));

        byte[] iv = {1, 2, 3, 4, 5, 6, 7, 8};
        byte[] packet = new byte[20];
        for (int i = 0; i < packet.length; i++) packet[i] = (byte) (0x30 + i);
        byte[] sealed = AesCcmCrypto.ccmEncrypt(key, iv, packet.clone());
        // Bytes from index 5 on must change when sealed; the test compares only that range.
        assertFalse(Arrays.equals(Arrays.copyOfRange(packet, 5, 20), Arrays.copyOfRange(sealed, 5, 20)));
        // Sealing again with the same key and iv restores those bytes, as a keystream XOR does.
        byte[] opened = AesCcmCrypto.ccmEncrypt(key, iv, sealed.clone());
        assertArrayEquals(Arrays.copyOfRange(packet, 5, 20), Arrays.copyOfRange(opened, 5, 20));

        byte[] forged = sealed.clone();
        forged[5] ^= 1;
        forged[6] ^= 1;
        // After two sealed bytes are flipped, ccmDecrypt returns null instead of data.
        assertNull(AesCcmCrypto.ccmDecrypt(key, iv, forged));
    }

    @Test
    public void dpListQueryEncodesIds() {
        // The ids end the params as single bytes 1 and 20.
        assertArrayEquals(new byte[]{1, 2, 1, 20}, new DpListAction(Arrays.asList("1", "20")).buildParams());
    }
}
