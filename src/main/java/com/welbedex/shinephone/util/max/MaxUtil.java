package com.welbedex.shinephone.util.max;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;

/** Shared steps of the local tools. */
public class MaxUtil {

    /** Asks whether to open the Wi-Fi settings to join the datalogger's network. */
    public static void showJumpWifiSet(FragmentActivity act, String message) {
        new CircleDialog.Builder()
                .setWidth(0.7f)
                .setTitle(act.getString(R.string.reminder))
                .setText(message)
                .setNegative(act.getString(R.string.all_no), null)
                .setPositive(act.getString(R.string.all_ok), v -> act.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)))
                .show(act.getSupportFragmentManager());
    }

    /** True for the whole echo of a write (0x06) request with a matching CRC. */
    public static boolean checkReceiverFull(byte[] bytes) {
        return bytes != null && bytes.length == 8 && bytes[1] == 0x06 && ModbusUtil.checkModbus(bytes);
    }
}
