// Stand-in for the Tuya SDK's ActionCallback (not served by any registry).
package com.tuya.smart.common;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.tuya.sdk.tuyamesh.bean.CommandBean;

/** Base of the BLE operations: each goes to the shared BluetoothClient. */
public class ActionCallback {
    public interface SendCallback extends MeshActions.Action {
        default void onFailure(String code, String msg) {
            onError(code, msg);
        }
    }

    protected BluetoothClient client() {
        return BleManager.getInstance().getBluetoothClient();
    }

    protected void sendRequest(String mac, int mtu, BleMtuResponse response) {
        client().requestMtu(mac, mtu, response);
    }

    protected void writeWithResponse(CommandBean bean, BleWriteResponse response) {
        client().write(bean.macAddress, bean.serviceUUID, bean.characteristicUUID, bean.data, response);
    }

    protected void writeWithoutResponse(CommandBean bean, BleWriteResponse response) {
        client().writeNoRsp(bean.macAddress, bean.serviceUUID, bean.characteristicUUID, bean.data, response);
    }

    protected void writeCommand(CommandBean bean, BleWriteResponse response) {
        if (bean.type == CommandBean.CommandType.WRITE_NO_RESPONSE) {
            writeWithoutResponse(bean, response);
        } else {
            writeWithResponse(bean, response);
        }
    }

    protected void readCommand(CommandBean bean, BleReadResponse response) {
        client().read(bean.macAddress, bean.serviceUUID, bean.characteristicUUID, response);
    }
}
