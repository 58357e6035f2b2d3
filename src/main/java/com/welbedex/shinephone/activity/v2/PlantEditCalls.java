package com.welbedex.shinephone.activity.v2;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.function.Consumer;

/** The plant calls of the add/edit plant screen and the plant admin screen: read one plant, save one. */
public class PlantEditCalls {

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
                Mydialog.Dismiss();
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
                Mydialog.Dismiss();
                act.toast(R.string.serviceerror);
            }
        });
    }
}
