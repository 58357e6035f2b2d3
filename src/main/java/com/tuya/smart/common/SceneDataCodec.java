/*
 * Converts light scene data between a long hex form and a packed hex form. The long form has 13
 * bytes per scene, holding 16-bit hue, saturation, value and two white values, and the packed form
 * has 4 bytes per scene. compressScenes and expandScenes handle a whole list behind a shared
 * header, while compressSingleScene and expandSingleScene handle one colour scene with the effect
 * in its top bit. Each method returns an empty string after any exception. Values wider than the
 * packed bit fields lose their high bits.
 */
package com.tuya.smart.common;

import java.nio.ByteBuffer;

public class SceneDataCodec {
    public static String compressScenes(String rawData) {
        try {
            byte[] rawBytes = HexUtil.hexStringToBytes(rawData);
            // Byte 0 is a mode byte and each full 13-byte block after it is one scene; integer
            // division drops a trailing partial block, so 27 bytes give 2 scenes and a 10-byte
            // packed result.
            int sceneNumber = (rawBytes.length - 1) / 13;

            ByteBuffer buf = ByteBuffer.allocate(2 + 4 * sceneNumber);

            byte[][] sceneDataArray = new byte[sceneNumber][];
            int colorChangeTime = 0;
            int effect = 0;
            for (int i = 0; i < sceneNumber; i++) {
                int offset = 1 + i * 13;
                // Only the first scene's change time and effect are kept, because the packed
                // header has room for one of each.
                if(i == 0) {
                    colorChangeTime = rawBytes[offset + 1] & 0xFF;
                    effect = rawBytes[offset + 2] & 0xFF;
                }
                int hue = ByteArrayConverter.bytesToInt(new byte[]{rawBytes[offset + 3], rawBytes[offset + 4]});
                int saturation = ByteArrayConverter.bytesToInt(new byte[]{rawBytes[offset + 5], rawBytes[offset + 6]});
                int value = ByteArrayConverter.bytesToInt(new byte[]{rawBytes[offset + 7], rawBytes[offset + 8]});
                int valueL = ByteArrayConverter.bytesToInt(new byte[]{rawBytes[offset + 9], rawBytes[offset + 10]});
                int valueT = ByteArrayConverter.bytesToInt(new byte[]{rawBytes[offset + 11], rawBytes[offset + 12]});
                byte[] sceneData = new byte[4];
                // A scene whose two white values are both zero is packed as colour with bit 7 set;
                // any other scene is packed as white with bit 7 clear and its last byte left zero.
                if(valueL == 0 && valueT == 0) {
                    //color
                    sceneData[0] = (byte) ((1 << 7 & 0xFF) |
                            ((hue >> 8 & 1) << 4) |
                            ((saturation >> 8 & 3) << 2) |
                            ((value >> 8) & 3));
                    // Hue keeps 9 bits and saturation and value keep 10 bits each; for hue 300,
                    // saturation 1000 and value 1000, byte 0 is 0x80 | 0x10 | 0x0C | 0x03 = 0x9F,
                    // followed by 2C E8 E8.
                    sceneData[1] = (byte) (hue & 0xFF);
                    sceneData[2] = (byte) (saturation & 0xFF);
                    sceneData[3] = (byte) (value & 0xFF);
                } else {
                    //white
                    sceneData[0] = (byte) ((valueL >> 8 & 3) << 2 | ((valueT >> 8) & 3));
                    // White puts the high two bits of each white value into bits 3-2 and 1-0 of
                    // byte 0, and their low bytes into bytes 1 and 2.
                    sceneData[1] = (byte) (valueL & 0xFF);
                    sceneData[2] = (byte) (valueT & 0xFF);
                }
                sceneDataArray[i] = sceneData;
            }
            // Header byte 0 holds the mode byte's low nibble in its high nibble and the effect in
            // bits 3-2, and byte 1 holds the change time in 7 bits, so values above 127 wrap; if
            // the decoded input is empty, rawBytes[0] throws here.
            byte[] ctrlAndTime = {(byte) ((rawBytes[0] & 0xF) << 4 | (effect & 3) << 2), (byte) (colorChangeTime & 0x7F)};
            buf.put(ctrlAndTime);
            for (byte[] sceneData : sceneDataArray) {
                buf.put(sceneData);
            }
            return HexUtil.bytesToHexString(buf.array());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String expandScenes(String compressedDataString) {

        try {
            byte[] compressedData = HexUtil.hexStringToBytes(compressedDataString);
            String data = "";
            //First byte
            data += String.format("%02x", (compressedData[0] >> 4) & 0x0F);
            int effect = compressedData[0] >> 2 & 0x03;
            int colorChangeTime = compressedData[1] & 0x7F;
            // a trailing partial scene makes the copy fail and the result empty
            for (int i = 0; 2 + i * 4 < compressedData.length; i++) {
                byte[] scenecCompressedData = new byte[4];
                System.arraycopy(compressedData, 2 + i * 4, scenecCompressedData, 0, 4);
                System.out.println(i + ": " + HexUtil.bytesToHexString(scenecCompressedData));
                // Bit 7 selects the layout written by compressScenes: clear for white, set for
                // colour.
                int colorType = (scenecCompressedData[0] >> 7) & 1;
                if(colorType == 0) {
                    int valueL = ((scenecCompressedData[0] >> 2 & 0x03) << 8) | (scenecCompressedData[1]  & 0xFF);
                    int valueT = ((scenecCompressedData[0] & 0x03) << 8) | (scenecCompressedData[2]  & 0xFF);
                    // Each rebuilt scene has 13 bytes: the change time twice, filling the leading
                    // byte that compressScenes ignores, then the effect and five 16-bit words.
                    data += String.format("%02x%02x%02x%04x%04x%04x%04x%04x",
                            colorChangeTime,
                            colorChangeTime,
                            effect,
                            0,
                            0,
                            0,
                            valueL,
                            valueT);
                } else {
                    // Hue bit 8 is read from bit 4, so 0x9F with 2C E8 E8 gives hue 300,
                    // saturation 1000 and value 1000; masking after each shift discards the sign
                    // extension of negative bytes.
                    int h = ((scenecCompressedData[0] >> 4 & 0x01) << 8) | (scenecCompressedData[1]  & 0xFF);
                    int s = ((scenecCompressedData[0] >> 2 & 0x03) << 8) | (scenecCompressedData[2]  & 0xFF);
                    int v = ((scenecCompressedData[0] & 0x03) << 8) | (scenecCompressedData[3]  & 0xFF);

                    data += String.format("%02x%02x%02x%04x%04x%04x%04x%04x",
                            colorChangeTime,
                            colorChangeTime,
                            effect,
                            h,
                            s,
                            v,
                            0,
                            0);
                }
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String compressSingleScene(String rawDataString) {
        try {
            // The first character is parsed as a decimal digit and only its low bit is kept, and
            // the rest is hex holding three 16-bit words.
            int effect = Integer.parseInt(rawDataString.substring(0, 1));
            byte[] rawBytes = HexUtil.hexStringToBytes(rawDataString.substring(1));
            int hue = ByteArrayConverter.bytesToInt(new byte[]{rawBytes[0], rawBytes[1]});
            int saturation = ByteArrayConverter.bytesToInt(new byte[]{rawBytes[2], rawBytes[3]});
            int value = ByteArrayConverter.bytesToInt(new byte[]{rawBytes[4], rawBytes[5]});
            byte[] sceneData = new byte[4];
            // Unlike the list form, the effect takes bit 7, hue bit 8 goes to bit 6, and no header
            // is written.
            sceneData[0] = (byte) (((effect & 1) << 7) |  //effect
                    ((hue >> 8 & 1) << 6) |
                    ((saturation >> 8 & 3) << 2) |
                    ((value >> 8) & 3));
            sceneData[1] = (byte) (hue & 0xFF);
            sceneData[2] = (byte) (saturation & 0xFF);
            sceneData[3] = (byte) (value & 0xFF);
            return HexUtil.bytesToHexString(sceneData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String expandSingleScene(String compressedDataString) {
        try {
            byte[] compressedData = HexUtil.hexStringToBytes(compressedDataString);
            String data = "";
            // Bit 7, where compressSingleScene puts the effect, comes back as one hex digit, so
            // the result has 21 hex characters and ends with two zero white words.
            int colorType = (compressedData[0] >> 7) & 1;
            data += String.format("%01x", colorType);
            int hue = ((compressedData[0] >> 6 & 1) << 8) | (compressedData[1]  & 0xFF);
            int saturation = ((compressedData[0] >> 2 & 3) << 8) | (compressedData[2]  & 0xFF);
            int value = (( compressedData[0] & 3) << 8) | (compressedData[3]  & 0xFF);
            data += String.format("%04x%04x%04x%04x%04x",
                    hue,
                    saturation,
                    value,
                    0,
                    0);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void printDemo(String...args) {
        // Expands a fixed packed list and prints the result; the arguments are ignored.
        String compressedData = "00648f00e8e88ff8e8e8";
        String rawData = expandScenes(compressedData);
        System.out.println("rawData:" + rawData);
    }
}
