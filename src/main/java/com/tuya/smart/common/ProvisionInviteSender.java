package com.tuya.smart.common;

import com.tuya.sdk.tuyamesh.bean.CommandBean;

public class ProvisionInviteSender extends SegmentedPduWriter {
    private String macAddress;
    private ActionCallback.SendCallback callback;

    public ProvisionInviteSender(String mac, ActionCallback.SendCallback action) {
        macAddress = mac;
        callback = action;
    }

    /**
     * The three-byte invite fits in one segment for any MTU of at least 3, so segmentPdu returns
     * it unchanged and the callback gets the single write's result.
     */
    public void sendInvite() {
        // Get the PDU Invite bytes
        byte[] invitePDU = buildInvitePdu();
        // Create the BLE command to send
        CommandBean inviteCmd = createCommand(macAddress, invitePDU, CommandBean.CommandType.WRITE_NO_RESPONSE);
        // Send
        sendSegmented(inviteCmd, MeshConfigManager.getInstance().getMtuSize(), callback);
    }

    /**
     * Builds the invite PDU.
     *
     * @return Byte array of the PDU
     */
    private byte[] buildInvitePdu() {
        int attentionTimer = 5;
        // Byte 0 is the PDU type 3, byte 1 is 0, byte 2 is the attention timer
        byte[] data = new byte[]{3, 0,  (byte)attentionTimer};
        return data;
    }
}
