// Stand-in for the Tuya SDK's DataListener (not served by any registry).
package com.tuya.smart.common;

public interface DataListener {
    void onData(String gwId, int dataType, byte[] data);
}
