/*
 * Builds a signed-in Tuya account with one activated socket and checks that
 * SmartHomeUtil.sendCommand sets the socket's data point and reaches a listener registered on it.
 * socketInHome also serves ScenesTest; it resets the SDK, chains register, login and home creation
 * through nested callbacks, then pairs the socket and activates it with a token for the new home.
 * The command test then takes the device offline to show the same call is refused, leaves the DP
 * as it was and sends no update.
 */
package com.welbedex.shinephone.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A DP command from the app's SmartHomeUtil goes framed (EncryptedRequest) to the device, which parses it (LocalRespDispatcher) and reports it to the listeners. */
@RunWith(RobolectricTestRunner.class)
public class TuyaDpCommandTest extends AppTestBase {

    /** Signs a Tuya account in, makes its home and activates one socket in it; returns the socket's id. */
    static String socketInHome(String devId) throws InterruptedException {
        // The SDK is started over so the single home made below is the first in the home list.
        TuyaHomeSdk.reset();
        // One-element arrays let the anonymous callbacks set a result that the waiting code reads.
        boolean[] done = new boolean[1];
        // Each error callback does nothing, so any failure leaves done[0] false and the wait below
        // is never met.
        SmartHomeUtil.registerTuya(null, "anna", "pw", new com.tuya.smart.android.user.api.IRegisterCallback() {
            public void onSuccess(com.tuya.smart.android.user.bean.User u) {
                SmartHomeUtil.loginTuya(null, "anna", "pw", new com.tuya.smart.android.user.api.ILoginCallback() {
                    public void onSuccess(com.tuya.smart.android.user.bean.User u) {
                        SmartHomeUtil.createHome("MyHome", new ArrayList<>(), new com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback() {
                            public void onSuccess(com.tuya.smart.home.sdk.bean.HomeBean h) { done[0] = true; }
                            public void onError(String c, String m) { }
                        });
                    }
                    public void onError(String c, String m) { }
                });
            }
            public void onError(String c, String m) { }
        });
        waitFor(() -> done[0]);
        DeviceBean socket = new DeviceBean();
        socket.setDevId(devId);
        socket.setName("socket");
        // The socket is put in pairing mode first, so activation has a device to take in.
        TuyaHomeSdk.getDataInstance().powerOnInPairingMode(socket);
        // The home just created is the first, and after the reset the only, home in the list.
        long homeId = TuyaHomeSdk.getDataInstance().getHomeBeanList().get(0).getHomeId();
        String[] token = new String[1];
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, new com.tuya.smart.sdk.api.ITuyaActivatorGetToken() {
            public void onSuccess(String t) { token[0] = t; }
            public void onFailure(String c, String m) { }
        });
        waitFor(() -> token[0] != null);
        // Activation must take in exactly the one socket in pairing mode.
        assertEquals(1, TuyaHomeSdk.getActivatorInstance().activate(token[0]).size());
        return devId;
    }

    @Test
    public void dpCommandChangesTheDeviceAndReachesItsListeners() throws InterruptedException {
        String devId = socketInHome("sock1");
        List<String> updates = new ArrayList<>();
        ITuyaDevice device = TuyaHomeSdk.newDeviceInstance(devId);
        device.registerDevListener(new IDevListener() {
            // Each update is stored as id followed by the DP JSON, e.g. "sock1{\"1\":true}".
            public void onDpUpdate(String id, String dps) { updates.add(id + dps); }
            public void onRemoved(String id) { }
            public void onStatusChanged(String id, boolean online) { }
            public void onNetworkStatusChanged(String id, boolean status) { }
            public void onDevInfoUpdate(String id) { }
        });
        String[] result = new String[1];
        // The listener leaves "ok" on success or the error code on failure in result[0].
        SmartHomeUtil.OperationListener answer = new SmartHomeUtil.OperationListener() {
            public void sendCommandSucces() { result[0] = "ok"; }
            public void sendCommandError(String code, String error) { result[0] = code; }
        };
        // Sets DP "1" to true on the socket.
        SmartHomeUtil.sendCommand("1", true, devId, device, answer);
        waitFor(() -> updates.size() == 1);
        assertEquals("ok", result[0]);
        assertEquals("sock1{\"1\":true}", updates.get(0));
        assertEquals(true, TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getDps().get("1"));

        // An offline device refuses the command and its DPs stay as they were.
        TuyaHomeSdk.getDataInstance().getDeviceBean(devId).setIsOnline(false);
        // The device is now marked offline, so turning DP "1" off must fail with DEVICE_OFFLINE.
        SmartHomeUtil.sendCommand("1", false, devId, device, answer);
        waitFor(() -> "DEVICE_OFFLINE".equals(result[0]));
        // The DP still reads true and the listener saw no second update.
        assertEquals(true, TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getDps().get("1"));
        assertEquals(1, updates.size());
        // An id that was never activated has no device bean.
        assertNull(TuyaHomeSdk.getDataInstance().getDeviceBean("other"));
    }
}
