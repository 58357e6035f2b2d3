// Stand-in for the Tuya SDK's ConnectCallback (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

import java.util.List;
import java.util.UUID;

public interface ConnectCallback {
    void onResult(SearchDeviceBean bean, String code);

    void onResult(SearchDeviceBean bean, String code, String msg);

    void onStatus(SearchDeviceBean bean, boolean inLogin);

    void onServices(List<UUID> services);
}
