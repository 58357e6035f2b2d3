package com.welbedex.shinephone.activity.v2;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

/** The plant calls of the add/edit plant screen and the plant admin screen: read one plant, save one; their pickers. */
public class PlantEditCalls {

    /** Picks the install date (yyyy-MM-dd) into the field. */
    public static void pickDate(Activity act, TextView field) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(act, (picker, y, m, d) -> field.setText(String.format(Locale.US, "%d-%02d-%02d", y, m + 1, d)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Picks the time zone (-12 to +12) into the field. */
    public static void pickZone(Activity act, TextView field) {
        String[] zones = new String[25];
        for (int i = 0; i < zones.length; i++) zones[i] = (i >= 12 ? "+" : "") + (i - 12);
        new AlertDialog.Builder(act).setItems(zones, (d, i) -> field.setText(zones[i])).show();
    }

    /** Picks the money unit into the field. */
    public static void pickUnit(Activity act, TextView field) {
        String[] units = act.getResources().getStringArray(R.array.money_units);
        new AlertDialog.Builder(act).setItems(units, (d, i) -> field.setText(units[i])).show();
    }

    /** Hands on the plant's obj as the server holds it now. */
    public static void read(DemoBase act, String plantId, Consumer<JSONObject> fill) {
        PostUtil.post(Urlsutil.getPlant(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", plantId);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json).optJSONObject("obj");
                    if (obj == null) return;
                    fill.accept(obj);
                } catch (JSONException e) {
                    act.toast(R.string.serviceerror);
                }
            }
        });
    }

    /** Posts the plant's fields to url; on success toasts it and hands on the answer, else toasts the server's msg. */
    public static void save(DemoBase act, String url, Consumer<Map<String, String>> fields, Consumer<JSONObject> saved) {
        Mydialog.Show(act);
        PostUtil.post(url, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                fields.accept(params);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (!jsonObject.optBoolean("success")) {
                        act.toast(jsonObject.optString("msg"));
                        return;
                    }
                    act.toast(R.string.all_success);
                    saved.accept(jsonObject);
                } catch (JSONException e) {
                    act.toast(R.string.serviceerror);
                }
            }

            @Override
            public void LoginError(String str) {
                act.toast(R.string.serviceerror);
            }
        });
    }
}
