/*
 * Mesh DPS parser that returns fixed results whatever the input: parse methods give null, the
 * encoders and command building give an empty string, and the listing methods give empty
 * collections.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.DpsParseBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class MeshDpsParser extends BaseDpsParser {
    @Override
    public Object parseObject(String command) {
        return buildCommand(command);
    }

    @Override
    public DpsParseBean parseDps(String command) {
        return null;
    }

    @Override
    public DpsParseBean parseDpsStatus(String command) {
        return null;
    }

    public String buildCommand(String command){
        return "";
    }

    @Override
    public String encodeMeshMessage(String meshId, byte opcode, byte[] params, String nodeId) {
        return "";
    }

    @Override
    public String encodeDeviceState(String meshId, LightState light, DeviceBean deviceBean) {
        return "";
    }

    @Override
    public List<DpsParseBean> getDpsBeans() {
        return new ArrayList<>();
    }

    @Override
    public String[] getSupportedKeys() {
        return new String[0];
    }
}
