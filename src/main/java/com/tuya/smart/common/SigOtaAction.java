/*
 * Drives a firmware update for one mesh node over BLE. It opens notifications, sets a proxy filter
 * type and adds filter addresses, then writes a prepare command, a start command, every firmware
 * packet and an end command to the OTA write characteristic. Each step starts from the previous
 * step's success callback or notification, mostly through delayed handler posts, so the order is
 * fixed by the callbacks rather than by the callers. The inner packet source cuts the firmware
 * into 16-byte chunks framed as 20-byte packets with an index and CRC. Its current index is shared
 * state that the end command and the periodic read check both use. A failed write stops the update
 * and reports through otaCallback.
 */
package com.tuya.smart.common;

import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.tuya.sdk.sigmesh.bean.ControlMessage;
import com.tuya.sdk.sigmesh.bean.Message;
import com.tuya.sdk.sigmesh.util.ExtendedInvalidCipherTextException;
import com.tuya.sdk.tuyamesh.bean.CommandBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SigOtaAction extends OtaAction {


    public static final int OTA_CMD_FF00 = 0xff00;
    public static final int OTA_CMD_FF01 = 0xff01;
    public static final int OTA_CMD_FF02 = 0xff02;

    private static final String TAG = "SigOtaAction";

    /**
     * Mesh address of the node being updated. It is turned into destination bytes for both proxy
     * filter actions.
     */
    private int targetAddress;
    /**
     * Created once in sendOtaData. Its listener drives the filter setup that comes before the data
     * transfer.
     */
    private OtaNotifier notifier;

    /**
     * Transport from the shared config manager. It both sends the filter actions and parses
     * notified PDUs.
     */
    private MeshTransport meshNetwork;


    public SigOtaAction(SendCommand otaBuilder) {
        super(otaBuilder);
        targetAddress = otaBuilder.getMeshAddress();
        meshNetwork = MeshConfigManager.getInstance().getMeshTransport();
        // otaData must already hold the firmware here, because setData reads its length and fixes
        // the packet count at once.
        packetSource = new FirmwarePacketSource();
        packetSource.setData(otaData);
    }


    @Override
    public void sendOtaData() {
        // startTime is reset on every call, even after the first. sendEndCommand uses it to log
        // the total duration.
        startTime = System.currentTimeMillis();
        TuyaLogger.d(TAG, "sendOtaData");
        // The started flag makes later calls only reset the timer. Notifications open once, 2000
        // ms after the first call.
        if (!started) {
            notifier = new OtaNotifier(macAddress, notifyCallback);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifier.startNotify();
                }
            }, 2000);
            started = true;
        }
    }

    /**
     * Adds this client's source address and 0xFFFF to the proxy filter. On success it waits 500 ms
     * and then begins the OTA command sequence with the prepare command.
     */
    private void sendFilterAddresses() {
      List<MeshAddress> addresses = new ArrayList<>();
      // own address plus the 0xFFFF address
      addresses.add(new MeshAddress(MeshConfigManager.getInstance().getSourceAddress()[0],MeshConfigManager.getInstance().getSourceAddress()[1]));
      // Both bytes set to (byte) -1 give the address 0xFFFF.
      addresses.add(new MeshAddress((byte) -1,(byte) -1));
      AddressListFilter addAction = new AddressListFilter(addresses);
      byte[] src = MeshConfigManager.getInstance().getSourceAddress();
      byte[] dst = AddressCodec.toAddressBytes(targetAddress);
      addAction.execute(macAddress, meshNetwork, src, dst, new ActionCallback.SendCallback() {
          @Override
          public void onFailure(String code, String msg) {
              if (otaCallback != null) {
                  otaCallback.onFailure(String.valueOf(code), "start notify error");
              }
          }

          @Override
          public void onSuccess() {
              handler.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                      sendPrepareCommand();
                  }
              }, 500);
          }
      });
    }


    /**
     * Sets proxy filter type 0. The success callback does nothing, because the node's filter
     * status notification, handled in onNotify, triggers the next step.
     */
    private void sendFilterType() {
        ProxyFilterSetup filterTypeAction = new ProxyFilterSetup(0);
        byte[] src = MeshConfigManager.getInstance().getSourceAddress();
        byte[] dst = AddressCodec.toAddressBytes(targetAddress);
        filterTypeAction.execute(macAddress, meshNetwork, src, dst, new ActionCallback.SendCallback() {
            @Override
            public void onFailure(String code, String msg) {
                if (otaCallback != null) {
                    otaCallback.onFailure(String.valueOf(code), "start notify error");
                }
            }

            @Override
            public void onSuccess() {
            }
        });
    }


    /**
     * Connects notification events to the filter setup steps. A failure to open notifications is
     * reported as a start-notify error.
     */
    private OtaNotifier.NotifyListener notifyCallback = new OtaNotifier.NotifyListener() {
        @Override
        public void onNotifyFailed(String code, String msg) {
            TuyaLogger.e(TAG, "notify fail " + code + "  " + msg);
            if (otaCallback != null) {
                otaCallback.onFailure(String.valueOf(code), "start notify error");
            }
        }

        @Override
        public void onNotifyOpened(String msg) {
            // Filter type setup starts 500 ms after notifications open.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendFilterType();
                }
            }, 500);
        }

        @Override
        public void onNotifyClosed() {

        }

        @Override
        public void onNotify(byte[] data) {
            TuyaLogger.d(TAG, "Notify onUnSecretNotify --> " + ByteArrayUtils.bytesToHexString(data, ":"));
            // Only notified data whose first byte is 0x02 is parsed as a mesh PDU. All other first
            // bytes are ignored.
            if (data[0] != 0x00) {
                if (data[0] == 0x02) {
                    try {
                        // parsePdu may return null while a segmented message is still being
                        // reassembled, and it throws when decryption fails. In both cases the
                        // handler only logs.
                        Message handleBledata = meshNetwork.parsePdu(data);
                        if (handleBledata != null) {
                            if (handleBledata instanceof ControlMessage) {
                                ControlMessage ctlMsg = (ControlMessage) handleBledata;
                                DeviceAction currentAction = MeshConfigManager.getInstance().getCurrentAction();
                                // Control opcode 3 is taken as the filter status reply. The config
                                // manager's current action decides which step it confirms. After
                                // the filter type it schedules the address step 500 ms later.
                                // After the address list it only logs, since the prepare command
                                // is scheduled from that action's own success callback.
                                if (ctlMsg.getOpCode() == 3) {
                                    if (currentAction instanceof ProxyFilterSetup) {
                                        TuyaLogger.e(TAG, "Proxy Config SetFilter Type success");
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                sendFilterAddresses();
                                            }
                                        }, 500);
                                    } else if (currentAction instanceof AddressListFilter) {
                                        TuyaLogger.e(TAG, "Proxy Config AddAddress To Filter success");
                                    }
                                }

                            }
                        } else {
                            TuyaLogger.w(TAG, "Message reassembly may not be completed yet!");
                        }
                    } catch (ExtendedInvalidCipherTextException e) {
                        TuyaLogger.e(TAG, "Decryption failed in " + e.getTag() + " : " + e.getMessage());
                    }

                }
            }
        }
    };


    @Override
    public boolean sendNextPacket() {
        // waitingReply is never set, so this returns false. The next packet is scheduled from the
        // write callback, not by the caller.
        boolean waitingReply = false;
        if (packetSource.hasNext()) {

            UUID serviceUUID = BleUuids.OTA_WRITE_SERVICE_UUID;
            UUID characteristicUUID = BleUuids.OTA_WRITE_CHAR_UUID;
            CommandBean bean = CommandBean.newInstance();
            bean.serviceUUID = serviceUUID;
            bean.macAddress = macAddress;
            bean.characteristicUUID = characteristicUUID;
            bean.data = packetSource.getNextPacket();

            // isLast is read after getNextPacket has advanced currentIndex. With 3 packets, taking
            // index 2 makes 2 + 1 == 3, so it is true for the final packet.
            final boolean isLast = ((FirmwarePacketSource) packetSource).isLastPacket();
            writeCommand(bean, new BleWriteResponse() {
                @Override
                public void onResponse(int code) {
                    if (code != 0) {
                        TuyaLogger.e(TAG, "send data fail code:" + code);
                        stopOta();
                        if (otaCallback != null) {
                            otaCallback.onFailure(String.valueOf(code), "command ota data fail");
                        }
                    } else {
                        if (isLast) {
                            sendEndCommand();
                        } else {
                            // Each further packet is written 8 ms after the previous write
                            // succeeds.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sendNextPacket();
                                }
                            }, 8);
                        }
                        // Progress is notified after the next step is scheduled, for the last
                        // packet as well as the others.
                        notifyProgress();
                    }
                }
            });
        }
        return waitingReply;
    }

    /**
     * Writes 00 FF. Only a successful write leads on to the start command, with no delay.
     */
    private void sendPrepareCommand() {
        UUID serviceUUID = BleUuids.OTA_WRITE_SERVICE_UUID;
        UUID characteristicUUID = BleUuids.OTA_WRITE_CHAR_UUID;
        CommandBean bean = CommandBean.newInstance();
        bean.serviceUUID = serviceUUID;
        bean.macAddress = macAddress;
        bean.characteristicUUID = characteristicUUID;
        bean.data = new byte[]{0x00, (byte) 0xFF};
        writeCommand(bean, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code != 0) {
                    stopOta();
                    if (otaCallback != null) {
                        otaCallback.onFailure(String.valueOf(code), "command ota data fail");
                    }
                } else {
                    sendStartCommand();
                }
            }
        });
    }

    /**
     * Writes 01 FF, then waits 350 ms before the first firmware packet.
     */
    private void sendStartCommand() {
        UUID serviceUUID = BleUuids.OTA_WRITE_SERVICE_UUID;
        UUID characteristicUUID = BleUuids.OTA_WRITE_CHAR_UUID;
        CommandBean bean = CommandBean.newInstance();
        bean.serviceUUID = serviceUUID;
        bean.macAddress = macAddress;
        bean.characteristicUUID = characteristicUUID;
        bean.data = new byte[]{0x01, (byte) 0xFF};
        writeCommand(bean, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code != 0) {
                    stopOta();
                    if (otaCallback != null) {
                        otaCallback.onFailure(String.valueOf(code), "command ota data fail");
                    }
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendNextPacket();
                        }
                    }, 350);
                }
            }
        });
    }


    private void sendEndCommand() {
        TuyaLogger.d(TAG, "sendOtaEndCommand");
        UUID serviceUUID = BleUuids.OTA_WRITE_SERVICE_UUID;
        UUID characteristicUUID = BleUuids.OTA_WRITE_CHAR_UUID;
        CommandBean bean = CommandBean.newInstance();
        bean.serviceUUID = serviceUUID;
        bean.macAddress = macAddress;
        bean.characteristicUUID = characteristicUUID;
        // lastIndex is the index of the final packet sent. It goes out little-endian, followed by
        // its bitwise complement. For example, 300 (0x012C) gives 02 FF 2C 01 D3 FE.
        int lastIndex = ((FirmwarePacketSource) packetSource).getCurrentIndex();
        byte[] endata = new byte[]{0x02, (byte) 0xFF,
                (byte) (lastIndex & 0xFF), (byte) ((lastIndex >> 8) & 0xFF),
                (byte) (~lastIndex & 0xFF), (byte) ((~lastIndex >> 8) & 0xFF)};
        bean.data = endata;
        writeCommand(bean, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {


                // A nonzero response code is reported as a failure instead of success.
                TuyaLogger.e(TAG, "update finish consume time " + (System.currentTimeMillis() - startTime));
                TuyaLogger.d(TAG, "last read packet response code: " + code);

                // stopOta runs before either result is reported.
                stopOta();
                if (code != 0) {
                    if (otaCallback != null) {
                        otaCallback.onFailure(String.valueOf(code), "command ota data fail");
                    }
                    return;
                }
                // A final progress notification comes before onSuccess.
                notifyProgress();
                if (otaCallback != null) {
                    otaCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void readFirmwareVersion(OtaReadCallback callback) {
        UUID serviceUUID = BleUuids.OTA_READ_SERVICE_UUID;
        UUID characteristicUUID = BleUuids.OTA_READ_CHAR_UUID;
        CommandBean bean = CommandBean.newInstance();
        bean.serviceUUID = serviceUUID;
        bean.macAddress = macAddress;
        bean.characteristicUUID = characteristicUUID;
        TuyaLogger.e(TAG, "read requestFirmware");
        // Bytes 2 and 3 of the read value each become one ASCII character, joined with a dot. For
        // example, data 00 00 31 32 00 gives "1.2". A reply of 4 bytes or fewer yields an empty
        // version, and a nonzero code goes to onFailure.
        readCommand(bean, new BleReadResponse() {
            @Override
            public void onResponse(int code, byte[] data) {
                if (code != 0) {
                    TuyaLogger.e(TAG, "requestFirmware fail code:" + code);
                    callback.onFailure(String.valueOf(code), "requestFirmware fail");
                } else {
                    TuyaLogger.e(TAG, "requestFirmware code:" + code + "   data:" + ByteArrayUtils.bytesToHexString(data, ":"));
                    if (data.length > 4) {
                        String main = ByteUtils.byteToAsciiString(new byte[]{data[2]});
                        String sub = ByteUtils.byteToAsciiString(new byte[]{data[3]});
                        String version = main + "." + sub;
                        callback.onSuccess(version);
                    } else {
                        callback.onSuccess("");
                    }


                }
            }
        });
    }

    @Override
    protected boolean onCommandSampled() {
        boolean read = false;

        // Starts a read every 8 packets. With next index 8, the offset 128 is a multiple of 128,
        // so the read characteristic is read and sendNextPacket is called from its callback,
        // whatever the code. Index 0 is excluded by the currentOffset > 0 test. Returns true only
        // when it started such a read.
        int offset = packetSource.getNextIndex();
        int currentOffset = offset * 16;
        if (currentOffset > 0 && currentOffset % (8 * 16) == 0) {

            TuyaLogger.d(TAG, "onCommandSampled ota read packet " + packetSource.getNextIndex());

            UUID serviceUUID = BleUuids.OTA_READ_SERVICE_UUID;
            UUID characteristicUUID = BleUuids.OTA_READ_CHAR_UUID;
            CommandBean bean = CommandBean.newInstance();
            bean.serviceUUID = serviceUUID;
            bean.macAddress = macAddress;
            bean.characteristicUUID = characteristicUUID;
            readCommand(bean, new BleReadResponse() {
                @Override
                public void onResponse(int code, byte[] data) {
                    TuyaLogger.e(TAG, "read response code:" + code + "   data:" + ByteArrayUtils.bytesToHexString(data, ":"));
                    sendNextPacket();
                }
            });
            read = true;
        }
        return read;
    }


    /**
     * the firmware packet source.
     */
    class FirmwarePacketSource extends PacketSource {
        /**
         * The raw firmware image. It is null after reset until setData is called.
         */
        private byte[] firmwareData;
        /**
         * Number of 16-byte chunks, rounded up. A count of zero makes hasNext false.
         */
        private int packetCount;
        /**
         * The last whole percent recorded, so updateProgress can skip unchanged values.
         */
        private int lastProgress;

        @Override
        public void setData(byte[] data) {
            // Resets first, so currentIndex starts again at -1 for the new image.
            reset();
            this.firmwareData = data;
            int size = this.firmwareData.length;
            // Ceiling division: 33 bytes gives 33 / 16 + 1 = 3 packets, and 32 bytes gives 2.
            // Integer division has already truncated before Math.floor is applied.
            if (size % 16 == 0) {
                this.packetCount = size / 16;
            } else {
                this.packetCount = (int) Math.floor(size / 16 + 1);
            }

        }

        @Override
        public void reset() {
            this.lastProgress = 0;
            this.packetCount = 0;
            // -1 means no packet has been taken yet, so getNextIndex starts at 0.
            this.currentIndex = -1;
            this.firmwareData = null;
        }

        @Override
        public boolean hasNext() {
            // With packetCount 3, indices 0, 1 and 2 are available. An empty image, with a count
            // of 0, yields none.
            return this.packetCount <= 0 ? false : this.currentIndex + 1 < this.packetCount;
        }

        public boolean isLastPacket() {
            return this.currentIndex + 1 == this.packetCount;
        }

        @Override
        public int getNextIndex() {
            return this.currentIndex + 1;
        }

        @Override
        public byte[] getNextPacket() {
            int index = getNextIndex();
            byte[] packet = getPacket(index);
            // currentIndex advances only after the packet is built, so getPacket sees the index
            // being sent.
            this.currentIndex = index;
            return packet;
        }

        @Override
        public byte[] getPacket(int index) {
            // A chunk is 16 bytes, with two exceptions. The final packet of an image over 16 bytes
            // takes the remainder, and an image of 16 bytes or less is one chunk of its own
            // length. For example, with 40 bytes and index 2, 40 - 32 = 8 bytes are copied.
            int length = this.firmwareData.length;
            int offset = 16;
            if (length > 16) {
                if (index + 1 == this.packetCount) {
                    offset = length - index * 16;
                }
            } else {
                offset = length;
            }
            offset += 4;
            // Packet layout: bytes 0-1 hold the index (low byte first), bytes 2-17 hold the data
            // padded with 0xFF, and bytes 18-19 hold the CRC (low byte first).
            byte[] pducontent = new byte[20];
            for (int i = 0; i < 20; i++)
                pducontent[i] = (byte) 0xff;
            System.arraycopy(this.firmwareData, index * 16, pducontent, 2, offset - 4);
            putIndex(pducontent, index);
            // The CRC is computed after the index is written, so it covers both the index and the
            // data.
            int crc = computeCrc(pducontent);
            putCrc(pducontent, crc);
            return pducontent;
        }

        @Override
        public byte[] getBlankPacket() {
            byte[] pducontent = new byte[16];
            for (int i = 0; i < 16; i++)
                pducontent[i] = (byte) 0xff;
            int lastIndex = getNextIndex();
            putIndex(pducontent, lastIndex);
            int crc = computeCrc(pducontent);
            putCrc(pducontent, crc);
            return pducontent;
        }

        @Override
        public void putIndex(byte[] pducontent, int index) {
            int offset = 0;
            pducontent[offset++] = (byte) (index & 0xff);
            pducontent[offset++] = (byte) ((index >> 8) & 0xff);
        }

        @Override
        public void putCrc(byte[] pducontent, int crc) {
            // The CRC always sits in the last two bytes, low byte first, whatever the array
            // length.
            int offset = pducontent.length - 2;
            pducontent[offset++] = (byte) (crc & 0xff);
            pducontent[offset++] = (byte) ((crc >> 8) & 0xff);
        }

        /**
         * CRC-16 (reflected polynomial 0xA001, initial value 0xFFFF) over all bytes but the last two.
         */
        @Override
        public int computeCrc(byte[] pducontent) {
            // For each bit, the CRC shifts right and is XORed with 0xA001 when the low bit of crc
            // XOR data is 1, picked by indexing crcModel. temp holds the signed byte, but only its
            // low 8 bits are tested across the eight shifts, so sign extension does not change the
            // result.
            int length = pducontent.length - 2;
            short[] crcModel = {0, (short) 0xA001};

            int crc = 0xffff;
            for (int j = 0; j < length; j++) {
                int temp = pducontent[j];
                for (int i = 0; i < 8; i++) {
                    crc = ((crc >> 1) ^ (crcModel[(crc ^ temp) & 0x01]) & 0xffff) & 0xffff;
                    temp >>= 1;
                }
            }
            return crc;
        }

        @Override
        public int getProgress() {
            return lastProgress;
        }

        /**
         * Index of the last packet taken, or -1 before the first.
         */
        public int getCurrentIndex() {
            return currentIndex;
        }

        @Override
        protected boolean updateProgress() {
            // Percent of packets taken, rounded down. With next index 50 of 300 packets, 50 / 300
            // * 100 = 16.67 gives 16. Returns true only when the percent has changed.
            int progress = (int) Math.floor((float) getNextIndex() / (float) packetCount * 100);
            if (progress == lastProgress) {
                return false;
            }
            lastProgress = progress;
            return true;
        }
    }


}
