/*
 * Builds a request for the API name through RequestFactory, signs its data with the prefix and
 * local key, and puts the prefix and signature bytes in front of that data.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.hardwareprotocol.bean.HRequest;
import com.tuya.smart.android.common.utils.ByteUtils;

public class SignatureRequest extends BaseRequest {

    SignatureRequest(DeviceCommand builder) {
        super(builder);
    }

    @Override
    public void execute(ResultCallback<HRequest> callback) {
        HRequest request = RequestFactory.buildRequest(getApiName(), localKey);
        String signature = RequestFactory.sign(prefix, new String(request.getData()), localKey);
        // An empty signature is reported as failure 11005, and onSuccess is not called.
        if(TextUtils.isEmpty(signature)) {
            if(callback != null)callback.onFailure("11005", "SIGNTURE NOT EQUALS");
        } else {
            request.setData(ByteUtils.contact(
                    prefix.getBytes(),
                    signature.getBytes(),
                    request.getData()));
            if(callback != null) {
                callback.onSuccess(request);
            }
        }
    }
}
