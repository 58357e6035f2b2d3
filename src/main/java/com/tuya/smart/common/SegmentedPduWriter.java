package com.tuya.smart.common;

import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.tuya.sdk.tuyamesh.bean.CommandBean;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SegmentedPduWriter extends ActionCallback {

    protected void sendSegmented(final CommandBean commandBean, int mtu, final ActionCallback.SendCallback action) {
        // Replaces the bean's data in place, so the same bean must not be passed again or it would
        // be segmented twice.
        commandBean.data = segmentPdu(mtu, commandBean.data);
        writeCommand(commandBean, action);
    }

    protected byte[] segmentPdu(int mtuSize, byte[] pdu) {
        int totalLength = pdu.length;
        // The first segment carries the type and mtuSize - 1 bytes, each later one a SAR header
        // and at most mtuSize - 1 bytes: ceil((totalLength - 1) / (mtuSize - 1)) segments.
        // mtuSize must be above 1 and pdu non-empty, since byte 0 is read below.
        int segments = (totalLength - 1 + (mtuSize - 2)) / (mtuSize - 1);
        int currentOffset = 0;
        int bufferOffset = 0;
        // The type must stay below 0x40 so the 0x40, 0x80 and 0xC0 flags do not overlap it.
        int pduType = pdu[0];

        byte[] outPdu = pdu;

        // Example: 25 bytes at MTU 20 give 2 segments and 26 output bytes: bytes 0-19 with the
        // first-segment header replacing the type byte, then 0xC0|type at 20 and the remaining 5
        // bytes at 21-25.
        if (segments > 1) {
            // Add an additional byte to each segment as the SAR header
            outPdu = new byte[pdu.length + segments - 1];

            for (int i = 0; i < segments; i++) {
                int copyLength;
                if (i == 0) {
                    // First segment
                    copyLength = Math.min(pdu.length - currentOffset, mtuSize);
                    System.arraycopy(pdu, currentOffset, outPdu, bufferOffset, copyLength);
                    // Byte 0 is the type of PDU message. For the first packet in the segment, it's equal to 0x40|type.
                    outPdu[0] = (byte) (0x40 | pduType);
                } else if (i == segments - 1) {
                    // Last segment
                    copyLength = Math.min(pdu.length - currentOffset, mtuSize);
                    outPdu[bufferOffset] = (byte) (0xC0 | pduType);
                    System.arraycopy(pdu, currentOffset, outPdu, bufferOffset + 1, copyLength);
                } else {
                    copyLength = Math.min(pdu.length - currentOffset, mtuSize - 1);
                    outPdu[bufferOffset] = (byte) (0x80 | pduType);
                    System.arraycopy(pdu, currentOffset, outPdu, bufferOffset + 1, copyLength);
                }

                currentOffset += copyLength;
                // Output segments start every mtuSize bytes, which writeCommand relies on when it
                // cuts chunks.
                bufferOffset += mtuSize;
            }
        }
        return outPdu;
    }

    protected void writeCommand(final CommandBean commandBean, final ActionCallback.SendCallback action) {
        // Write the command
        BleWriteResponse resp = new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                // Zero is success; any other code is passed to onFailure inside the message text.
                if (code == 0) {
                    if (action != null) {
                        action.onSuccess();
                    }
                } else {
                    if (action != null) {
                        action.onFailure("11005", "sendPdu fail " + code);
                    }
                }
            }
        };
        // Check the total length. If bigger than MTU then split it and write each chunk
        int offset = 0;
        byte[] pdu = commandBean.data;
        // Uses the global MTU, not the value given to sendSegmented; chunk boundaries match
        // segment headers only when both are equal.
        int mtuSize = MeshConfigManager.getInstance().getMtuSize();
        int segments = (pdu.length + (mtuSize - 1))/ mtuSize;
        if (segments > 1) {
            final AtomicInteger pending = new AtomicInteger(segments);
            final AtomicBoolean failed = new AtomicBoolean(false);
            BleWriteResponse chunkResp = new BleWriteResponse() {
                @Override
                public void onResponse(int code) {
                    if (code != 0) {
                        if (failed.compareAndSet(false, true) && action != null) {
                            action.onFailure("11005", "sendPdu fail " + code);
                        }
                    } else if (pending.decrementAndGet() == 0 && !failed.get() && action != null) {
                        action.onSuccess();
                    }
                }
            };
            for (int i = 0; i < segments; i++) {
                int writeLength = Math.min(pdu.length - offset, mtuSize);
                byte[] buffer = new byte[writeLength];

                System.arraycopy(pdu, offset, buffer, 0, writeLength);

                offset += writeLength;
                CommandBean cmdBean = new CommandBean();
                cmdBean.data = buffer;
                cmdBean.characteristicUUID = commandBean.characteristicUUID;
                cmdBean.macAddress = commandBean.macAddress;
                cmdBean.serviceUUID = commandBean.serviceUUID;
                cmdBean.type = commandBean.type;
                if (cmdBean.type == CommandBean.CommandType.WRITE_NO_RESPONSE) {
                    writeWithoutResponse(cmdBean, chunkResp);
                } else {
                    writeWithResponse(cmdBean, chunkResp);
                }
            }
            // With several chunks, success is reported once every chunk has succeeded; the first
            // failing chunk is reported as a failure.
        } else {
            if (commandBean.type == CommandBean.CommandType.WRITE_NO_RESPONSE) {
                writeWithoutResponse(commandBean, resp);
            } else {
                writeWithResponse(commandBean, resp);
            }
        }
    }

    /**
     * Helper method to create a provisioning command.
     */
    public CommandBean createCommand(String mac, byte[] data, CommandBean.CommandType type)  {
        CommandBean provisionCmd = CommandBean.newInstance();
        provisionCmd.type = type;
        provisionCmd.serviceUUID = BleUuids.PRIMARY_SERVICE_UUID;
        provisionCmd.macAddress = mac;
        provisionCmd.characteristicUUID = BleUuids.PRIMARY_CHARACTERISTIC_UUID;
        provisionCmd.data = data;
        return provisionCmd;
    }

    /**
     * Helper method to create a command on the secondary service.
     */
    public CommandBean createSecondaryCommand(String mac, byte[] data, CommandBean.CommandType type)  {
        CommandBean provisionCmd = CommandBean.newInstance();
        provisionCmd.type = type;
        provisionCmd.serviceUUID = BleUuids.SECONDARY_SERVICE_UUID;
        provisionCmd.macAddress = mac;
        provisionCmd.characteristicUUID = BleUuids.SECONDARY_CHARACTERISTIC_UUID;
        provisionCmd.data = data;
        return provisionCmd;
    }
}
