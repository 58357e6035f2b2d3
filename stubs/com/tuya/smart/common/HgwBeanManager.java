// Stand-in for the Tuya SDK's HgwBeanManager (not served by any registry).
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.hardware.bean.HgwBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Gateways on the local network, by gwId; data sent to a known gateway reaches the data listeners. */
public class HgwBeanManager {
    private final Map<String, HgwBean> gateways = new LinkedHashMap<>();
    private final List<HgwListener> hgwListeners = new CopyOnWriteArrayList<>();
    private final List<DataListener> dataListeners = new CopyOnWriteArrayList<>();

    public void init(Context context) {
    }

    public void sendData(String gwId, int dataType, byte[] data, HardwareDataCallback callback) {
        boolean known = getHgwBean(gwId) != null;
        if (known) {
            for (DataListener l : dataListeners) l.onData(gwId, dataType, data);
        }
        if (callback != null) callback.onResult(known, gwId, dataType);
    }

    public synchronized void removeDevice(String gwId) {
        gateways.remove(gwId);
    }

    public synchronized HgwBean getHgwBean(String gwId) {
        return gateways.get(gwId);
    }

    public synchronized List<HgwBean> getHgwBeans() {
        return new ArrayList<>(gateways.values());
    }

    public synchronized void saveHgwBean(HgwBean hgwBean) {
        gateways.put(hgwBean.getGwId(), hgwBean);
    }

    public void registerHgwListener(HgwListener listener) { hgwListeners.add(listener); }
    public void unregisterHgwListener(HgwListener listener) { hgwListeners.remove(listener); }
    public void registerDataListener(DataListener listener) { dataListeners.add(listener); }
    public void unregisterDataListener(DataListener listener) { dataListeners.remove(listener); }

    public synchronized void release(Context context) {
        gateways.clear();
        hgwListeners.clear();
        dataListeners.clear();
    }
}
