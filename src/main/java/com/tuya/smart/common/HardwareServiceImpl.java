/*
 * Implements HardwareService as a facade that splits work between two managers. Gateway records,
 * outgoing data and the gateway and data listeners go to the HgwBeanManager. Device and status
 * listeners go to the DeviceListenerManager. A Context reaches both managers only through init and
 * release. Callers register listeners here and remove them with the matching unregister method.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.hardware.bean.HgwBean;

import java.util.List;

public class HardwareServiceImpl implements HardwareService {

    private static final String TAG = "TuyaHardwareServiceImpl";

    private HgwBeanManager hgwBeanManager;
    private DeviceListenerManager deviceListenerManager;

    /**
     * Both managers are created up front, so the other methods can call them without null checks.
     * Construction passes no Context; each manager gets one only when init runs.
     */
    public HardwareServiceImpl() {
        hgwBeanManager = new HgwBeanManager();
        deviceListenerManager = new DeviceListenerManager();
    }

    @Override
    public void init(Context context) {
        // The gateway manager is initialised before the device listener manager, and release tears
        // them down in the same order.
        hgwBeanManager.init(context);
        deviceListenerManager.init(context);
    }

    @Override
    public void sendData(String gwId, int dataType, byte[] data, HardwareDataCallback callback) {
        // Unlike the other methods, sendData checks the gateway manager before delegating and
        // silently does nothing if it is absent, so the callback is not invoked in that case.
        if (hgwBeanManager != null) {
            hgwBeanManager.sendData(gwId, dataType, data, callback);
        }
    }

    @Override
    public void removeDevice(String gwId) {
        hgwBeanManager.removeDevice(gwId);
    }

    @Override
    public HgwBean getHgwBean(String gwId) {
        return hgwBeanManager.getHgwBean(gwId);
    }

    @Override
    public List<HgwBean> getHgwBeans() {
        return hgwBeanManager.getHgwBeans();
    }

    @Override
    public void saveHgwBean(HgwBean hgwBean) {
        hgwBeanManager.saveHgwBean(hgwBean);
    }

    @Override
    public void registerHgwListener(HgwListener listener) {
        hgwBeanManager.registerHgwListener(listener);
    }

    @Override
    public void unregisterHgwListener(HgwListener listener) {
        hgwBeanManager.unregisterHgwListener(listener);
    }

    @Override
    public void registerDeviceListener(DeviceListener listener) {
        deviceListenerManager.registerDeviceListener(listener);
    }

    @Override
    public void unregisterDeviceListener(DeviceListener listener) {
        deviceListenerManager.unregisterDeviceListener(listener);
    }

    @Override
    public void registerDataListener(DataListener dataListener) {
        hgwBeanManager.registerDataListener(dataListener);
    }

    @Override
    public void unregisterDataListener(DataListener dataListener) {
        hgwBeanManager.unregisterDataListener(dataListener);
    }

    /**
     * Hands the same Context given to init back to both managers so each can undo its own setup.
     */
    @Override
    public void release(Context context) {
        hgwBeanManager.release(context);
        deviceListenerManager.release(context);
    }

    @Override
    public void registerStatusListener(StatusListener listener) {
        deviceListenerManager.registerStatusListener(listener);
    }

    @Override
    public void unregisterStatusListener(StatusListener listener) {
        deviceListenerManager.unregisterStatusListener(listener);
    }
}
