/*
 * Implements the zigbee group interface for one group by delegating every operation to a
 * dispatcher that the controller creates itself. The stored group id is used only when updating
 * the device list. The command methods instead take the group as a gid string from the caller.
 * Adding and deleting are group commands with fixed action ids 0 and 1, while sendCommand passes
 * any action id through unchanged.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaZigbeeGroup;
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.List;

public class ZigbeeGroupController implements ITuyaZigbeeGroup {
    private long groupId;

    /**
     * Action codes given to the dispatcher by addDeviceToGroup and delDeviceToGroup.
     */
    private static final int ACTION_ADD = 0;
    private static final int ACTION_DELETE = 1;


    private ZigbeeGroupDispatcher dispatcher;

    public ZigbeeGroupController(long groupId){
        this.groupId = groupId;
        dispatcher = new ZigbeeGroupDispatcher();
    }


    /**
     * Cleanup goes to the dispatcher, since the controller holds no other resource.
     */
    public void release(){
        dispatcher.release();
    }



    @Override
    public void sendCommand(String devId, List<String> devIds, String gid, int actionId, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback) {
        dispatcher.sendGroupCommand(devId,devIds,gid,actionId,callback);
    }

    @Override
    public void updateGroupDeviceList(long homeId, List<String> devIds, IResultCallback callback) {
        // The group id from construction is supplied here, so callers pass only the home and the
        // devices.
        dispatcher.updateGroupDevices(homeId,this.groupId,devIds,callback);
    }


    @Override
    public void addDeviceToGroup(String devId, List<String> devIds, String gid, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback) {
        dispatcher.sendGroupCommand(devId,devIds,gid,ACTION_ADD,callback);

    }

    @Override
    public void delDeviceToGroup(String devId, List<String> devIds, String gid, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback) {
        dispatcher.sendGroupCommand(devId,devIds,gid,ACTION_DELETE,callback);

    }


}
