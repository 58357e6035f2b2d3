/*
 * Changes which devices belong to a group in a local mesh network by sending configuration actions
 * to each device over the mesh transport. To add or remove a device, the code looks up its bean
 * and checks that the mesh has a provisioned node and that the device is locally online. It then
 * builds an ordered action list from the device category and sends the actions one at a time. Each
 * action must pass both its send callback and a MeshActionResult before the next one starts. Batch
 * removal chains single removals and reports the first error only after every device has been
 * tried. Mesh state comes from the MeshDeviceCache and MeshConfigManager singletons, and a session
 * for this mesh's network key is stored after each dispatch.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;
import com.tuya.sdk.sigmesh.bean.TuyaSigMeshBean;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.blemesh.callback.ILocalQueryGroupDevCallback;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMesh;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;

import java.util.ArrayList;
import java.util.List;

public class SigMeshLocalGroup implements ITuyaBlueMeshGroup {
    private static final String TAG = "TuyaSigMeshLocalGroup";

    /**
     * Built per instance from the mesh id, used only to look up device beans by id, and released
     * in onDestroy.
     */
    private ITuyaBlueMesh meshApi;

    private String meshId;

    /**
     * Holds the groupId given to the constructor; it is encoded as the subscription address when
     * adding or removing devices and as the destination of the group query.
     */
    private String localId;

    private String vendorId;

    /**
     * Each instance creates its own TuyaBlueMeshApi, so onDestroy should be called once the group
     * object is no longer needed.
     */
    public SigMeshLocalGroup(String groupId, String meshId, String vendorId) {
        meshApi = new TuyaBlueMeshApi(meshId);
        this.meshId = meshId;
        this.localId = groupId;
        this.vendorId = vendorId;
    }

    @Override
    public void addDevice(String devId, final IResultCallback callback) {
        // An unknown device id fails with 11002 before any mesh state is checked.
        DeviceBean deviceBean = this.meshApi.getMeshSubDevBean(devId);
        if(null == deviceBean){
            if(callback != null){
                callback.onError("11002", "device is remove");
            }
            return;
        }

        TuyaSigMeshBean tuyaSigMeshBean = MeshDeviceCache.getInstance().getSigMeshBean(meshId);
        // Fails with 13006 and sends nothing when there is no mesh bean, no provisioned node, or
        // the device is not locally online.
        if(tuyaSigMeshBean == null || tuyaSigMeshBean.getProvisionedMeshNode() == null || deviceBean.getIsLocalOnline() == false){
            if(callback != null){
                callback.onError("13006", "mesh_off_line");
            }
            return;
        }

        // add list
        byte[] elementAddress = AddressCodec.encode(deviceBean.getNodeId());
        byte[] subscriptionAddress = AddressCodec.encode(this.localId);
        // Adding uses the MeshSubscribeAction list, while removal uses the MeshGroupAction list
        // from buildActions; both pick the same opcodes in the same order by category.
        List<BaseMeshAction> list = buildLegacyActions(deviceBean.getCategory() , elementAddress, subscriptionAddress);
        // Index 0 starts the chain; the callback gets exactly one result, either onSuccess after
        // the last action or the first error.
        sendActions(deviceBean.getNodeId(), deviceBean.getDevKey(), tuyaSigMeshBean, list, 0, callback);
    }

    @Override
    public void removeDevice(String devId, IResultCallback callback) {
        DeviceBean deviceBean = this.meshApi.getMeshSubDevBean(devId);
        // A null bean is not checked here; removeSubDevice reports it as 11002.
        this.removeSubDevice(deviceBean, callback);
    }

    public void removeDevices(List<DeviceBean> removeList, final IResultCallback callback) {
      // The two-slot array carries the code and message of the first failure across the recursive
      // steps.
      this.removeSubDevices(removeList, 0, new String[2], callback);
    }

    private void removeSubDevices(final List<DeviceBean> removeList, final int index, final String[] error, final IResultCallback callback){
        // Runs only after every device has been attempted; an empty list reports onSuccess at
        // once. Example: three devices with only the second failing with 13006 still attempt the
        // third, then report onError 13006.
        if(index >= removeList.size()){
            if(callback != null){
                if(error[0] != null){
                    callback.onError(error[0], error[1]);
                }else{
                    callback.onSuccess();
                }
            }
            return;
        }
        this.removeSubDevice(removeList.get(index), new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                // Only the first failure is kept; later errors are dropped, but processing still
                // moves on to the next device.
                if(error[0] == null){
                    error[0] = s;
                    error[1] = s1;
                }
                removeSubDevices(removeList, index + 1, error, callback);
            }

            @Override
            public void onSuccess() {
                removeSubDevices(removeList, index + 1, error, callback);
            }
        });
    }

    private void removeSubDevice(DeviceBean deviceBean, final IResultCallback callback ){
        if(null == deviceBean){
            if(callback != null){
                callback.onError("11002", "device is remove");
            }
            return;
        }

        TuyaSigMeshBean tuyaSigMeshBean = MeshDeviceCache.getInstance().getSigMeshBean(meshId);
        if(tuyaSigMeshBean == null || tuyaSigMeshBean.getProvisionedMeshNode() == null || deviceBean.getIsLocalOnline() == false){
            if(callback != null){
                callback.onError("13006", "mesh_off_line");
            }
            return;
        }

        // remove list by bean
        byte[] elementAddress = AddressCodec.encode(deviceBean.getNodeId());
        byte[] subscriptionAddress = AddressCodec.encode(this.localId);
        List<BaseMeshAction> list = buildActions(deviceBean.getCategory(), elementAddress, subscriptionAddress);
        sendActions(deviceBean.getNodeId(), deviceBean.getDevKey(), tuyaSigMeshBean, list, 0, callback);
    }

    /**
     * Sends actionList[index] and recurses with index+1 only from the success path of
     * MeshActionResult, so actions never overlap on the mesh.
     */
    private void sendActions(String nodeId, String devKey, TuyaSigMeshBean tuyaSigMeshBean, List<BaseMeshAction> actionList, int index, final IResultCallback callback){

        // handle finished list
        if(index >= actionList.size()){
            // An empty list succeeds without sending anything, and it also returns before the
            // session is stored.
            if(callback != null){
                callback.onSuccess();
            }
            return;
        }

        byte[] elementAddress = AddressCodec.encode(nodeId);
        byte[] localAddress = MeshConfigManager.getInstance().getLocalAddress();
        final ProvisionedMeshNode provisionedMeshNode = tuyaSigMeshBean.getProvisionedMeshNode();
        final MeshTransport meshTransport = MeshConfigManager.getInstance().getTransport();
        // The app key comes from the device's own devKey, not from the mesh bean.
        final byte[] appKey = AppKeyHelper.toBytes(devKey);
        final BaseMeshAction action = actionList.get(index);

        // The session is stored right after this call returns, not inside the callback, so it is
        // stored whether or not the send later succeeds.
        action.send(provisionedMeshNode.getNodeMac(),
                meshTransport,
                localAddress,
                elementAddress,
                appKey,
                new ActionCallback.SendCallback() {
                    @Override
                    public void onSuccess() {
                        // Send success is not enough on its own; the chain waits for a
                        // MeshActionResult keyed by node id and this action's opcode.
                        new MeshActionResult(nodeId, action.getOpcode(), new IResultCallback() {
                            @Override
                            public void onError(String s, String s1) {
                                if(callback != null){
                                    // A failed result ends the chain, so the remaining actions are
                                    // never sent.
                                    callback.onError(s, s1);
                                }
                            }

                            @Override
                            public void onSuccess() {
                                sendActions(nodeId,  devKey, tuyaSigMeshBean,actionList, index+1, callback);
                            }
                        });
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // A transport failure also stops the chain at this action and forwards its
                        // code and message unchanged.
                        if(callback != null){
                            callback.onError(errorCode, errorMessage);
                        }
                    }
                });

        /**
         * Store
         */
        MeshSessionCache.getInstance().storeSession(MeshConfigManager.getInstance().getNetKey(), this.meshId);
    }

    public List<BaseMeshAction> buildActions(String category, byte[] elementAddress, byte[] subscriptionAddress){
        List<BaseMeshAction> actionList = new ArrayList();
        // Vendor type 01 gets six actions, all on the device's base element and the group's base
        // address, sent in list order.
        if(TextUtils.equals(DpConverter.getVendorType(category), "01")){
            // 0x1000
            actionList.add(new MeshGroupAction(elementAddress, subscriptionAddress, 4096));
            // 0x1300
            actionList.add(new MeshGroupAction(elementAddress, subscriptionAddress, 4864));
            // 0x1306
            actionList.add(new MeshGroupAction(elementAddress, subscriptionAddress, 4870));
            // 0x1307
            actionList.add(new MeshGroupAction(elementAddress, subscriptionAddress, 4871));
            // 0x1303
            actionList.add(new MeshGroupAction(elementAddress, subscriptionAddress, 4867));
            actionList.add(new MeshGroupAction(elementAddress, subscriptionAddress, 131072004));
        }else if(TextUtils.equals(DpConverter.getVendorType(category), "02")){
            // Vendor type 02 starts with the same action that closes the 01 list, then adds one
            // 0x1000 action per child element.
            actionList.add(new MeshGroupAction(elementAddress, subscriptionAddress, 131072004));

            // pcc
            int pccCount = 0;
            // The child count comes from a four-character pcc code; any other length or an empty
            // code leaves pccCount at 0.
            String pccCode = MeshPccUtil.getPccCode(category);
            if (!TextUtils.isEmpty(pccCode)  && pccCode.length() == 4) {
                // Reads the second character as a digit, and a non-digit throws
                // NumberFormatException. Example: a second character of 3 gives 3 - 1 = 2, while 0
                // gives -1, which is clamped to 0.
                pccCount = Integer.parseInt(pccCode.substring(1, 2));
                pccCount = pccCount - 1;
                if(pccCount < 0){
                    pccCount = 0;
                }
            }
            // The bound is inclusive, so pccCount + 1 actions are added; pccCount 2 gives offsets
            // 0, 1 and 2.
            for(int i = 0 ; i <= pccCount ; i++){
                // The element and subscription addresses are both offset by the same i, which
                // pairs the nth element with the nth group address.
                byte[] elementAddressChild = AddressCodec.encode(AppKeyHelper.toAddressInt(elementAddress) + i);
                byte[] subscriptionAddressChild = AddressCodec.encode(AppKeyHelper.toAddressInt(subscriptionAddress) + i);
                actionList.add(new MeshGroupAction(elementAddressChild, subscriptionAddressChild, 4096));
            }
        } else {
            // Every other vendor type gets two actions on the base addresses.
            actionList.add(new MeshGroupAction(elementAddress, subscriptionAddress, 131072004));
            actionList.add(new MeshGroupAction(elementAddress, subscriptionAddress, 4096));
        }
        return actionList;
    }

    /**
     * Mirrors buildActions step for step but builds MeshSubscribeAction, so a change to one list's
     * opcodes or pcc logic needs the same change in the other.
     */
    public List<BaseMeshAction> buildLegacyActions(String category, byte[] elementAddress, byte[] subscriptionAddress){
        List<BaseMeshAction> actionList = new ArrayList();
        if(TextUtils.equals(DpConverter.getVendorType(category), "01")){
            // 0x1000
            actionList.add(new MeshSubscribeAction(elementAddress, subscriptionAddress, 4096));
            // 0x1300
            actionList.add(new MeshSubscribeAction(elementAddress, subscriptionAddress, 4864));
            // 0x1306
            actionList.add(new MeshSubscribeAction(elementAddress, subscriptionAddress, 4870));
            // 0x1307
            actionList.add(new MeshSubscribeAction(elementAddress, subscriptionAddress, 4871));
            // 0x1303
            actionList.add(new MeshSubscribeAction(elementAddress, subscriptionAddress, 4867));
            actionList.add(new MeshSubscribeAction(elementAddress, subscriptionAddress, 131072004));
        }else if(TextUtils.equals(DpConverter.getVendorType(category), "02")){
            actionList.add(new MeshSubscribeAction(elementAddress, subscriptionAddress, 131072004));

            // pcc
            int pccCount = 0;
            String pccCode = MeshPccUtil.getPccCode(category);
            // Same pcc parsing as in buildActions: it needs a four-character code, and a non-digit
            // second character throws.
            if (!TextUtils.isEmpty(pccCode)  && pccCode.length() == 4) {
                pccCount = Integer.parseInt(pccCode.substring(1, 2));
                pccCount = pccCount - 1;
                if(pccCount < 0){
                    pccCount = 0;
                }
            }
            // Again pccCount + 1 child subscriptions, with element and subscription addresses
            // offset together.
            for(int i = 0 ; i <= pccCount ; i++){
                byte[] elementAddressChild = AddressCodec.encode(AppKeyHelper.toAddressInt(elementAddress) + i);
                byte[] subscriptionAddressChild = AddressCodec.encode(AppKeyHelper.toAddressInt(subscriptionAddress) + i);
                actionList.add(new MeshSubscribeAction(elementAddressChild, subscriptionAddressChild, 4096));
            }
        } else {
            actionList.add(new MeshSubscribeAction(elementAddress, subscriptionAddress, 131072004));
            actionList.add(new MeshSubscribeAction(elementAddress, subscriptionAddress, 4096));
        }
        return actionList;
    }

    @Override
    public void queryGroupStatus(IResultCallback iResultCallback) {
        // Always fails with 11005, whatever the state.
        L.e(TAG, "not support queryGroupStatus");
        if(iResultCallback != null){
            iResultCallback.onError("11005", "not support queryGroupStatus");
        }
    }

    @Override
    public void queryDeviceInGroupByLocal(ILocalQueryGroupDevCallback callback) {
        TuyaSigMeshBean tuyaSigMeshBean = MeshDeviceCache.getInstance().getSigMeshBean(meshId);
        // Only mesh presence is checked here; no device is involved, so there is no online check.
        if(tuyaSigMeshBean == null || tuyaSigMeshBean.getProvisionedMeshNode() == null){
            if(callback != null){
                callback.onError("13006", "mesh_off_line");
            }
            return;
        }
        // 查询列表
        DeviceStateGetAction deviceStateGetAction = new DeviceStateGetAction();
        // The query goes to the group's own address rather than to a device element.
        final byte[] elementAddress = AddressCodec.encode(this.localId);
        final byte[] localAddress = MeshConfigManager.getInstance().getLocalAddress();
        final ProvisionedMeshNode provisionedMeshNode = tuyaSigMeshBean.getProvisionedMeshNode();
        final MeshTransport meshTransport = MeshConfigManager.getInstance().getTransport();
        deviceStateGetAction.send(provisionedMeshNode.getNodeMac(),
                tuyaSigMeshBean.getAppkey(),
                meshTransport,
                localAddress,
                elementAddress,
                new ActionCallback.SendCallback() {
                    @Override
                    public void onSuccess() {
                        // On send success the callback is handed to a new GroupDevQueryResult
                        // together with localId, and it is not called directly here.
                        new GroupDevQueryResult(localId, callback);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        if(callback != null){
                            // Only a send failure reaches the callback from this method itself.
                            callback.onError(errorCode, errorMessage);
                        }
                    }
                });
        /**
         * Store
         */
        MeshSessionCache.getInstance().storeSession(MeshConfigManager.getInstance().getNetKey(), this.meshId);
    }

    @Override
    public void registerGroupListener(IGroupListener iGroupListener) {

    }

    @Override
    public void unRegisterGroupListener() {

    }

    @Override
    public void renameGroup(String s, IResultCallback iResultCallback) {

    }

    @Override
    public void dismissGroup(IResultCallback iResultCallback) {

    }

    @Override
    public void publishDps(String s, IResultCallback iResultCallback) {

    }

    @Override
    public void publishDps(String s, TYDevicePublishModeEnum tyDevicePublishModeEnum, IResultCallback iResultCallback) {

    }

    @Override
    public void onDestroy() {
        if(meshApi != null){
            // Guarded because the field can be null, and this releases the api built in the
            // constructor.
            meshApi.onDestroy();
        }
    }

    @Override
    public void updateDeviceList(List<String> list, IResultCallback iResultCallback) {

    }
}
