// Stand-in for the Tuya SDK's ITuyaBlueMeshGroup (not served by any registry).
package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.android.blemesh.callback.ILocalQueryGroupDevCallback;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;

import java.util.List;

public interface ITuyaBlueMeshGroup {
    void addDevice(String devId, IResultCallback callback);

    void removeDevice(String devId, IResultCallback callback);

    void queryGroupStatus(IResultCallback callback);

    void queryDeviceInGroupByLocal(ILocalQueryGroupDevCallback callback);

    void registerGroupListener(IGroupListener listener);

    void unRegisterGroupListener();

    void renameGroup(String name, IResultCallback callback);

    void dismissGroup(IResultCallback callback);

    void publishDps(String dps, IResultCallback callback);

    void publishDps(String dps, TYDevicePublishModeEnum mode, IResultCallback callback);

    void onDestroy();

    void updateDeviceList(List<String> devIds, IResultCallback callback);
}
