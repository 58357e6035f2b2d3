/*
 * Serializes the parameter map to JSON with null values kept, AES-encrypts it with the local key,
 * and frames it behind the prefix, a four-byte zero signature, the flag and the status. execute
 * takes these values from fields inherited from BaseRequest and reports either the framed request
 * or an encryption failure through the callback, when one is given.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.sdk.hardwareprotocol.bean.HRequest;
import com.tuya.smart.android.common.utils.AESUtil;
import com.tuya.smart.android.common.utils.ByteUtils;

public class EncryptedRequest extends BaseRequest {

    EncryptedRequest(DeviceCommand builder) {
        super(builder);
    }

    @Override
    public void execute(ResultCallback<HRequest> callback) {

        HRequest request = createRequest(devId, type);
        request = encryptRequest(request, JSONObject.toJSONString(params, SerializerFeature.WriteMapNullValue), localKey);
        // Null means encryption threw, so failure 11005 is reported and nothing is framed.
        if (request == null) {
            if(callback != null)callback.onFailure("11005", "ENCRYPT FAIL");
            return;
        }
        byte[] crc32sign = zeroSignature();
        // Frame order is the prefix bytes, four signature bytes, the flag and the status each
        // converted by intToBytes2, then the payload set by encryptRequest.
        request.setData(ByteUtils.contact(
                prefix.getBytes(),
                crc32sign,
                ByteUtils.intToBytes2(flag),
                ByteUtils.intToBytes2(status),
                request.getData()));
        if(callback != null) {
            callback.onSuccess(request);
        }
    }

    public static byte[] zeroSignature() {
        return new byte[4];
    }

    public static HRequest encryptRequest(HRequest request, String plainData, String localKey) {
        // With a null or empty key, encryption is skipped and the request is returned with its
        // data unchanged.
        if(!TextUtils.isEmpty(localKey)) {
            AESUtil aesUtil = new AESUtil();
            aesUtil.setALGO("AES");
            aesUtil.setKeyValue(localKey.getBytes());
            try {
                request.setData(aesUtil.encryptWithBytes(plainData));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return request;
    }

    private static HRequest createRequest(String devId, int type) {
        HRequest request = new HRequest();
        request.setDevId(devId);
        request.setType(type);
        return request;
    }
}
