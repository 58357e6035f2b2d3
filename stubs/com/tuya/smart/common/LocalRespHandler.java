// Stand-in for the Tuya SDK's LocalRespHandler (not served by any registry).
package com.tuya.smart.common;

public interface LocalRespHandler {
    void dispatch(ResponseCallback callback);
}
