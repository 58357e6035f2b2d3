// Stand-in for the Tuya SDK's HardwareService (not served by any registry).
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.hardware.bean.HgwBean;

import java.util.List;

public interface HardwareService {
    void init(Context context);

    void sendData(String gwId, int dataType, byte[] data, HardwareDataCallback callback);

    void removeDevice(String gwId);

    HgwBean getHgwBean(String gwId);

    List<HgwBean> getHgwBeans();

    void saveHgwBean(HgwBean hgwBean);

    void registerHgwListener(HgwListener listener);

    void unregisterHgwListener(HgwListener listener);

    void registerDeviceListener(DeviceListener listener);

    void unregisterDeviceListener(DeviceListener listener);

    void registerDataListener(DataListener dataListener);

    void unregisterDataListener(DataListener dataListener);

    void release(Context context);

    void registerStatusListener(StatusListener listener);

    void unregisterStatusListener(StatusListener listener);
}
