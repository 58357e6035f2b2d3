/*
 * Adds a charger to the signed-in charging user by the serial number typed in, linking it to the
 * room whose id and name arrive as extras. When the server answers with code 0, it broadcasts a
 * DeviceAddOrDelMsg of type 2 for the charger. It then opens SmarthomeChargingActivity on the new
 * serial and passes the room on.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Adds a charger by its serial number to the user's chargers (and the room of "roomId"/"roomName"),
 * then opens the charger screen on it.
 */
public class AddChargingActivity extends DemoBase {

    LinearLayout headerView;
    EditText etSn;

    /**
     * Room from the "roomId" extra, -1 when the extra is absent. It is sent with the add request
     * and passed on, with roomName, to the charger screen.
     */
    private int roomId;
    private String roomName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_charging);
        ButterKnife.bind(this);
        roomId = getIntent().getIntExtra("roomId", -1);
        roomName = getIntent().getStringExtra("roomName");
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m充电桩));
    }

    /** The confirm button adds the typed serial number; the scan row has no scanner here and asks for it typed. */
    public void addDevice(View view) {
        if (view.getId() == R.id.ll_scan_add) {
            etSn.requestFocus();
            toast(getString(R.string.m255请输入) + getString(R.string.m459序列号));
            return;
        }
        if (Cons.isflag) {
            T.make(R.string.all_experience, this);
            return;
        }
        // Declared final so the success callback can use the same serial for both the event and
        // the next screen. It is trimmed, so input made only of spaces counts as empty.
        final String sn = etSn.getText().toString().trim();
        if (TextUtils.isEmpty(sn)) {
            toast(getString(R.string.m459序列号) + getString(R.string.不能为空));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The serial number is sent as the charger id; the same value later becomes the devId
        // extra and the message's device id.
        map.put("chargeId", sn);
        map.put("userId", SmartHomeUtil.getChargingUserName());
        map.put("roomId", roomId);
        map.put("lan", getLanguage());
        Mydialog.Show(this);
        PostUtil.postJson(SmartHomeUrlUtil.postAddCharging(), SmartHomeUtil.mapToJsonString(map), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    // A non-zero code shows the server's "data" text and leaves the typed serial
                    // in place so the user can correct it.
                    if (object.getInt("code") != 0) {
                        toast(object.optString("data"));
                        return;
                    }
                    toast(R.string.添加成功);
                    DeviceAddOrDelMsg msg = new DeviceAddOrDelMsg();
                    msg.setDevId(sn);
                    msg.setDevType("charger");
                    // Type 2 with devType "charger" is what a successful add posts.
                    // ConnetWiFiActivity and DeviceLightStatusActivity close themselves on any
                    // type 2 message, and it is posted before the next screen starts.
                    msg.setType(2);
                    EventBus.getDefault().post(msg);
                    Intent intent = new Intent(AddChargingActivity.this, SmarthomeChargingActivity.class);
                    intent.putExtra("devId", sn);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("roomName", roomName);
                    // An open charger screen below comes back to the top (it reloads on the message); else one opens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    jumpTo(intent, true);
                } catch (Exception e) {
                    // A reply that is not JSON or lacks "code" is only logged; the dialog was
                    // already dismissed and this screen stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {
                Mydialog.Dismiss();
            }
        });
    }
}
