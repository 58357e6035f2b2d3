// Stand-in for the Tuya SDK's MeshGroup (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.blemesh.callback.ILocalQueryGroupDevCallback;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A mesh group kept in memory: its name, members and last published DPs. */
public class MeshGroup implements ITuyaBlueMeshGroup {
    protected final String groupId;
    private final Set<String> devIds = new LinkedHashSet<>();
    private String name;
    private String dps;
    private IGroupListener listener;

    public MeshGroup(long groupId) {
        this(String.valueOf(groupId));
    }

    protected MeshGroup(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public synchronized void addDevice(String devId, IResultCallback callback) {
        devIds.add(devId);
        if (callback != null) callback.onSuccess();
    }

    @Override
    public synchronized void removeDevice(String devId, IResultCallback callback) {
        boolean removed = devIds.remove(devId);
        if (callback != null) {
            if (removed) callback.onSuccess(); else callback.onError("11002", "device not in group");
        }
    }

    @Override
    public void queryGroupStatus(IResultCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    @Override
    public synchronized void queryDeviceInGroupByLocal(ILocalQueryGroupDevCallback callback) {
        if (callback != null) callback.onSuccess(new ArrayList<>(devIds));
    }

    @Override
    public void registerGroupListener(IGroupListener listener) {
        this.listener = listener;
    }

    @Override
    public void unRegisterGroupListener() {
        listener = null;
    }

    @Override
    public synchronized void renameGroup(String name, IResultCallback callback) {
        this.name = name;
        if (callback != null) callback.onSuccess();
    }

    @Override
    public synchronized void dismissGroup(IResultCallback callback) {
        devIds.clear();
        if (callback != null) callback.onSuccess();
    }

    @Override
    public void publishDps(String dps, IResultCallback callback) {
        publishDps(dps, TYDevicePublishModeEnum.TYDevicePublishModeAuto, callback);
    }

    @Override
    public synchronized void publishDps(String dps, TYDevicePublishModeEnum mode, IResultCallback callback) {
        this.dps = dps;
        if (callback != null) callback.onSuccess();
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    @Override
    public synchronized void updateDeviceList(List<String> list, IResultCallback callback) {
        devIds.clear();
        devIds.addAll(list);
        if (callback != null) callback.onSuccess();
    }
}
