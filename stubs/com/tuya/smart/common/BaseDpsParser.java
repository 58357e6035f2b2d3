// Stand-in for the Tuya SDK's BaseDpsParser (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.DpsParseBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public abstract class BaseDpsParser {
    public abstract Object parseObject(String command);

    public abstract DpsParseBean parseDps(String command);

    public abstract DpsParseBean parseDpsStatus(String command);

    public abstract String encodeMeshMessage(String meshId, byte opcode, byte[] params, String nodeId);

    public abstract String encodeDeviceState(String meshId, LightState light, DeviceBean deviceBean);

    public abstract List<DpsParseBean> getDpsBeans();

    public abstract String[] getSupportedKeys();
}
