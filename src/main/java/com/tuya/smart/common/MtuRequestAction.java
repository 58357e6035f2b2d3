/*
 * Asks for a new MTU on the device at mac through the inherited sendRequest and reports the result
 * to an optional MtuResultCallback. The constructor stores the target, size and callback, and
 * requestMtu then sends the request.
 */
package com.tuya.smart.common;

import com.inuker.bluetooth.library.connect.response.BleMtuResponse;

public class MtuRequestAction extends ActionCallback {

    private String mac;
    private int mtu;
    private MtuResultCallback callback;

    public MtuRequestAction(String mac, int mtu, MtuResultCallback callback) {
        this.mac = mac;
        this.mtu = mtu;
        this.callback = callback;
    }

    public void requestMtu() {
        sendRequest(mac, mtu, new BleMtuResponse() {
            @Override
            public void onResponse(int code, Integer data) {
                // With a null callback the result is dropped.
                if (callback != null) {
                    // 0 means the MTU request succeeded
                    if (code == 0) {
                        callback.onSuccess(data);
                    } else {
                        // Any nonzero code collapses to this fixed code and message, so the
                        // original code is lost.
                        callback.onFail("15001", "request mtu fail");
                    }
                }
            }
        });
    }

    public interface MtuResultCallback {
         void onSuccess(Integer result);

         void onFail(String code, String error);
    }
}
