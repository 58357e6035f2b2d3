/*
 * Static helpers that wrap mesh-related data, such as data-point reports, online and offline node
 * lists, raw bytes, batch reports and connection state, each in its own event object and pass it
 * to the inherited send. No state is kept between calls, and every method builds a fresh event, so
 * callers need no instance and no call order.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.event.BaseEventSender;
import com.tuya.smart.interior.device.bean.BlueMeshBatchReportBean;

import java.util.List;

public class MeshEventSender extends BaseEventSender {

    public static void sendDpsReport(String meshId, String nodeId, String devId, int type, String dps) {
        send(new MeshDpsEvent(meshId, nodeId, devId, type, dps));
    }

    /**
     * Online and offline sub-device lists travel together in one event, tied to both a mesh id and
     * a device id.
     */
    public static void sendSubDeviceStatus(String meshId, String devId, List<String> online, List<String> offline) {
        send(new MeshSubDeviceStatusEvent(meshId, devId, online, offline));
    }

    public static void sendRawData(String meshId, byte[] raw) {
        send(new MeshRawDataEvent(meshId, raw));
    }

    public static void sendBatchReport(String topicId, List<BlueMeshBatchReportBean> blueMeshBatchReportBeen) {
        send(new MeshBatchReportEvent(topicId, blueMeshBatchReportBeen));
    }

    public static void sendTopicCids(String topicId, String cids) {
        send(new MeshTopicCidsEvent(topicId, cids));
    }

    public static void sendHomeMesh(long homeId, String meshId) {
        send(new HomeMeshEvent(homeId, meshId));
    }

    public static void sendMeshNodeStatus(String meshId, List<String> online, List<String> offline) {
        send(new MeshNodeStatusEvent(meshId, online, offline));
    }

    public static void sendOperationResult(String nodeId, boolean status, String msg, String errorCode) {
        send(new MeshOperationResultEvent(nodeId, status, msg, errorCode));
    }

    public static void sendLocalNodeEvent(String localId, String nodeId) {
        send(new LocalNodeEvent(localId, nodeId));
    }

    /**
     * The message is wrapped in a holder event rather than passed to send as it is.
     */
    public static void sendMeshMessage(MeshMessage meshMessage) {
        send(new MeshMessageHolder(meshMessage));
    }

    /**
     * One flag covers both cases, so a disconnect is sent as an event with false.
     */
    public static void sendConnectionState(boolean isConnect) {
        send(new MeshConnectionEvent(isConnect));
    }
}
