/*
 * The header's save text runs rename and the delete text opens a confirm dialog. Both paths end in
 * the one post helper, where a null alias means delete. Every request sends the deviceId extra as
 * deviceSn and the deviceType extra. Only an answer whose "success" is true posts the events and
 * closes the screen.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.bean.eventbus.MessagePlantEventBean;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.Map;

/**
 * Editing a device, opened from its detail screen with deviceId, deviceType, invType and deviceAilas: renames it
 * (its alias) or deletes it from its plant; the detail screens hear either (DeviceEditNameSucessMsg, DeleteDiviceMsg),
 * the plant page lists its devices again (MessagePlantEventBean).
 */
public class EditDeviceActivity extends DemoBase {
    private EditText etName;
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_device_edit);
        View header = findViewById(R.id.headerView);
        setHeaderImage(header, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(header, getString(R.string.fragment1_edit));
        setHeaderTvRight(header, getString(R.string.m182保存), v -> rename());
        deviceId = getIntent().getStringExtra("deviceId");
        etName = findViewById(R.id.etNameValue);
        etName.setText(getIntent().getStringExtra("deviceAilas"));
        // The dialog is 70% of the screen wide. Only the positive button sends anything, and it
        // passes a null alias, which makes post delete the device. The negative button just
        // dismisses.
        findViewById(R.id.tvDelete).setOnClickListener(v -> new CircleDialog.Builder()
                .setWidth(0.7f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.dataloggers_declte_prompt))
                .setPositive(getString(R.string.all_ok), v1 -> post(Urlsutil.postDeleteDevice(), null))
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager()));
    }

    private void rename() {
        // Whitespace alone counts as empty, so "  " is refused with a toast and nothing is sent.
        String alias = etName.getText().toString().trim();
        if (TextUtils.isEmpty(alias)) {
            toast(R.string.all_blank);
            return;
        }
        post(Urlsutil.postUpdateDeviceAlias(), alias);
    }

    /** Renames the device to alias, or deletes it when alias is null; on success tells the detail screens and closes. */
    private void post(String url, String alias) {
        PostUtil.post(url, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("deviceSn", deviceId);
                // The String argument selects String.valueOf(Object), so a missing extra is sent
                // as the text "null" rather than failing.
                params.put("deviceType", String.valueOf(getIntent().getStringExtra("deviceType")));
                // Delete requests carry no alias key. That absence is what separates them from a
                // rename at the server URL chosen by the caller.
                if (alias != null) params.put("alias", alias);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject answer = new JSONObject(json);
                    // A missing "success" key reads as false, so the server's msg is shown and the
                    // screen stays open.
                    if (!answer.optBoolean("success")) {
                        toast(answer.optString("msg"));
                        return;
                    }
                    // The same null test that chose the request now chooses the event. A delete
                    // tells listeners which deviceSn is gone. A rename carries the new alias and
                    // the serial number.
                    if (alias == null) {
                        EventBus.getDefault().post(new DeleteDiviceMsg(deviceId));
                    } else {
                        DeviceEditNameSucessMsg msg = new DeviceEditNameSucessMsg(alias);
                        msg.setSn(deviceId);
                        EventBus.getDefault().post(msg);
                    }
                    // the plant page lists its devices again
                    EventBus.getDefault().post(new MessagePlantEventBean());
                    toast(R.string.all_success);
                    finish();
                } catch (Exception e) {
                    // Malformed JSON shows the same service-error toast as a failed request.
                    toast(R.string.serviceerror);
                }
            }

            @Override
            public void LoginError(String str) {
                toast(R.string.serviceerror);
            }
        });
    }
}
