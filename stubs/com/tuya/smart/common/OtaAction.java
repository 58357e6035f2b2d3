// Stand-in for the Tuya SDK's OtaAction (not served by any registry).
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;

/** Firmware transfer to one node; the packet steps are given by the subclass for its link. */
public class OtaAction extends ActionCallback {
    public interface OtaCallback {
        void onSuccess();

        void onFailure(String code, String msg);

        void onProgress(int progress);
    }

    protected final String macAddress;
    protected final byte[] otaData;
    protected final OtaCallback otaCallback;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected PacketSource packetSource;
    protected boolean started;
    protected long startTime;

    public OtaAction(SendCommand command) {
        macAddress = command.getMacAddress();
        otaData = command.getParams();
        otaCallback = command.getAction();
    }

    public void sendOtaData() {
        startTime = System.currentTimeMillis();
        started = true;
        sendNextPacket();
    }

    public boolean sendNextPacket() {
        if (otaCallback != null) otaCallback.onFailure("11005", "no packet source");
        return false;
    }

    public void readFirmwareVersion(OtaReadCallback callback) {
        callback.onFailure("11005", "no firmware version");
    }

    protected boolean onCommandSampled() {
        return false;
    }

    public void stopOta() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    protected void notifyProgress() {
        if (packetSource != null && packetSource.updateProgress() && otaCallback != null) {
            otaCallback.onProgress(packetSource.getProgress());
        }
    }
}
