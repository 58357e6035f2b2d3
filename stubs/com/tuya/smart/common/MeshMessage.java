// Stand-in for the Tuya SDK's MeshMessage (not served by any registry).
package com.tuya.smart.common;

import com.tuya.sdk.tuyamesh.bean.CommandBean;

public abstract class MeshMessage {
    protected String mac;
    protected byte[] appKey;
    protected MeshTransport meshTransport;
    protected MeshActions.Action action;
    protected byte[] result;
    protected int relayFlag;
    protected int ttl = 5;
    protected int retryCount;
    protected int opcode;
    protected byte[] opcodeBytes;

    public abstract int getOpcode();

    public abstract int getResponseOpcode();

    public abstract byte[] buildParams();

    public abstract void send(String mac, String appkey, MeshTransport meshTransport, byte[] src, byte[] dst, MeshActions.Action action);

    protected void dispatch() {
        SegmentedPduWriter writer = new SegmentedPduWriter();
        writer.sendSegmented(writer.createSecondaryCommand(mac, result, CommandBean.CommandType.WRITE_NO_RESPONSE),
                MeshConfigManager.getInstance().getMtuSize(), new ActionCallback.SendCallback() {
                    @Override
                    public void onSuccess() {
                        if (action != null) action.onSuccess();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        if (action != null) action.onError(code, msg);
                    }
                });
    }
}
