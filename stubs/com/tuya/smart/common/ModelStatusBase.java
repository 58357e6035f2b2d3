// Stand-in for the Tuya SDK's ModelStatusBase (not served by any registry).
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

public abstract class ModelStatusBase {
    protected final AccessMessage message;
    protected final int modelId;
    protected byte[] data;

    public ModelStatusBase(AccessMessage message, int modelId) {
        this.message = message;
        this.modelId = modelId;
    }

    public void parse() {
        data = message.getParameters();
    }

    public abstract int getModelId();
}
