// Stand-in for the Tuya SDK's ZigbeeGroupDispatcher (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Zigbee group membership as the gateways keep it: action 0 adds the devices to the group, 1 removes them. */
public class ZigbeeGroupDispatcher {
    private static final Map<String, Set<String>> GROUPS = new HashMap<>();
    private boolean released;

    public void sendGroupCommand(String gwId, List<String> devIds, String gid, int actionId, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback) {
        if (released || (actionId != 0 && actionId != 1)) {
            if (callback != null) callback.onError("11001", "unsupported group command");
            return;
        }
        List<String> success = new ArrayList<>();
        List<String> failure = new ArrayList<>();
        synchronized (GROUPS) {
            // gwId is never read: membership is kept only in this static map, shared by every
            // instance, whereas the SDK sends the group command to the gateway named by gwId.
            Set<String> members = GROUPS.computeIfAbsent(gid, k -> new LinkedHashSet<>());
            for (String devId : devIds) {
                boolean done = actionId == 0 ? members.add(devId) || members.contains(devId) : members.remove(devId);
                (done ? success : failure).add(devId);
            }
        }
        if (callback != null) callback.onSuccess(new ZigbeeGroupCreateResultBean(success, failure));
    }

    public void updateGroupDevices(long homeId, long groupId, List<String> devIds, IResultCallback callback) {
        synchronized (GROUPS) {
            GROUPS.put(String.valueOf(groupId), new LinkedHashSet<>(devIds));
        }
        if (callback != null) callback.onSuccess();
    }

    public void release() {
        released = true;
    }
}
