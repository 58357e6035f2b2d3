package com.tuya.smart.common;

import android.support.annotation.NonNull;

public class MeshCommandRequest2 extends MeshMessage {

    private static final String TAG = MeshCommandRequest2.class.getSimpleName();

    private static final int HEADER_LENGTH = 4;


    private final int modelId;
    private final int companyIdentifier;
    private final int opCode;
    private final int backCode;
    /**
     * Holds the array reference passed to the constructor, and buildParams returns that same array
     * as the message payload.
     */
    private byte[] parameters;

    public MeshCommandRequest2(int modelId, int companyIdentifier, int opCode, int backCode, @NonNull byte[] parameters) {
        this.modelId = modelId;
        this.companyIdentifier = companyIdentifier;
        this.opCode = opCode;
        this.backCode = backCode;
        this.parameters = parameters;
    }

    @Override
    public int getOpcode() {
        return opCode;
    }

    @Override
    public int getResponseOpcode() {
        // The back code given at construction is the opcode expected in reply.
        return backCode;
    }

    @Override
    public byte[] buildParams() {
        // Reads appKey, which send parses before calling this, so calling it outside send uses
        // whatever key was last set.
        relayFlag = MeshKeyUtils.getRelayFlag(appKey);
        return this.parameters;
    }

    @Override
    public void send(String mac, String appkey, MeshTransport meshTransport, byte[] src, byte[] dst, MeshActions.Action action) {
        this.mac = mac;
        // Parsed before buildParams runs, since the relay flag is derived from this key.
        this.appKey = AppKeyParser.parse(appkey);
        this.meshTransport = meshTransport;
        this.action = action;

        byte[] parameters = buildParams();
        // The transport's return value is stored in result before dispatch is called, so dispatch
        // sees the outcome of this send.
        this.result = this.meshTransport.send(companyIdentifier, src, dst, this.appKey, ttl, relayFlag, retryCount, getOpcode(), parameters);
        dispatch();
    }

    public final int getCompanyIdentifier() {
        return companyIdentifier;
    }


    public int getModelId() {
        return modelId;
    }
}
