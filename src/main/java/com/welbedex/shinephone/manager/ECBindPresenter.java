/*
 * Runs one activation as soon as it is constructed: it shows the connect page at progress 0, then
 * activates with the supplied token or first asks the SDK for a token for the current home.
 * Results are posted to a main-thread handler that steps the view through found, bound and
 * success, or reports a failure. onDestroy clears the view, and each callback checks for that, so
 * results that arrive after the screen closes are dropped.
 */
package com.welbedex.shinephone.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.welbedex.shinephone.interfaces.IECBindView;

import java.util.List;

/**
 * Activates a device waiting in pairing mode into the current home: with the token it is given
 * (AP mode, the device's hotspot) or with a token it asks for (EC mode, the device's fast flash).
 */
public class ECBindPresenter {
    public static final int AP_MODE = 0;
    public static final int EC_MODE = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IECBindView view;
    private final int configMode;

    public ECBindPresenter(Context context, IECBindView view, String password, String ssid, String token) {
        this.view = view;
        // A null token means EC mode; the mode is handed back in every failure callback.
        this.configMode = token == null ? EC_MODE : AP_MODE;
        view.showConnectPage();
        view.setConnectProgress(0, 0);
        if (token != null) {
            activate(token);
            return;
        }
        // This is -1 when the user has no home, and that value is still sent with the token
        // request.
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String t) {
                if (ECBindPresenter.this.view != null) activate(t);
            }

            @Override
            public void onFailure(String code, String error) {
                if (ECBindPresenter.this.view == null) return;
                ECBindPresenter.this.view.getTokenFail(code, error);
                ECBindPresenter.this.view.showFailurePage(configMode);
            }
        });
    }

    private void activate(String token) {
        List<DeviceBean> found = TuyaHomeSdk.getActivatorInstance().activate(token);
        handler.post(() -> {
            if (view == null) return;
            // If no device answered the token, the presenter fails with DEVICE_NOT_FOUND instead
            // of showing a success page.
            if (found.isEmpty()) {
                view.showConfigFail("DEVICE_NOT_FOUND", "no device in pairing mode", configMode);
                return;
            }
            // Only the first device found is reported.
            DeviceBean device = found.get(0);
            view.showDeviceFindTip(device.getCategory());
            view.setConnectProgress(50, 0);
            view.showBindDeviceSuccessTip();
            view.showConfigSuccessTip();
            view.setConnectProgress(100, 0);
            view.setAddDeviceName(device.getName());
            view.showBindDeviceSuccessFinalTip();
            view.showSuccessPage(device.getDevId(), device.getProductId(), device.getName());
        });
    }

    public void onDestroy() {
        view = null;
    }
}
