// Stand-in for the Tuya SDK's RequestFactory (not served by any registry).
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.hardwareprotocol.bean.HRequest;
import com.tuya.smart.android.common.utils.MD5Util;

import java.nio.charset.StandardCharsets;

public class RequestFactory {
    public static HRequest createRequest(int commandCode, Object commandData) {
        HRequest request = new HRequest();
        request.setType(commandCode);
        request.setData(commandData instanceof byte[] ? (byte[]) commandData : JSON.toJSONString(commandData).getBytes(StandardCharsets.UTF_8));
        return request;
    }

    public static HRequest buildRequest(String apiName, String localKey) {
        HRequest request = new HRequest();
        request.setData(apiName.getBytes(StandardCharsets.UTF_8));
        return request;
    }

    /** 16 hex characters of the MD5 of prefix, data and key; empty without a key. */
    public static String sign(String prefix, String data, String localKey) {
        if (localKey == null || localKey.isEmpty()) return "";
        return HexUtil.bytesToHexString(MD5Util.md5(prefix + data + localKey)).substring(8, 24);
    }
}
