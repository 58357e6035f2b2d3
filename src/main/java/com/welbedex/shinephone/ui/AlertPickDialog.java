package com.welbedex.shinephone.ui;

import android.app.AlertDialog;
import android.content.Context;

import com.welbedex.shinephone.R;

import java.util.Arrays;

/** A dialog to pick one of a list of values. */
public class AlertPickDialog {

    public interface AlertPickCallBack {
        void confirm(String str);

        void cancel();
    }

    /** Shows the values with the given one checked; OK hands back the checked value. */
    public static void showSinglePickDialog(Context context, String title, String[] items, String selected, AlertPickCallBack callBack) {
        final int[] checked = {Math.max(0, Arrays.asList(items).indexOf(selected))};
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checked[0], (dialog, which) -> checked[0] = which)
                .setPositiveButton(R.string.all_ok, (dialog, which) -> callBack.confirm(items[checked[0]]))
                .setNegativeButton(R.string.all_no, (dialog, which) -> callBack.cancel())
                .show();
    }
}
