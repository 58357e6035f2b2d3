// Stand-in for the Tuya SDK's ITuyaZigbeeGroup (not served by any registry).
package com.tuya.smart.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.List;

public interface ITuyaZigbeeGroup {
    void sendCommand(String devId, List<String> devIds, String gid, int actionId, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback);

    void updateGroupDeviceList(long homeId, List<String> devIds, IResultCallback callback);

    void addDeviceToGroup(String devId, List<String> devIds, String gid, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback);

    void delDeviceToGroup(String devId, List<String> devIds, String gid, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback);
}
