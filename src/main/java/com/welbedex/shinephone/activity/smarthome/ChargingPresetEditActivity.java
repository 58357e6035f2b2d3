/*
 * Edits one value taken from the intent extras and posts it. For type rate it goes to the
 * charging-params endpoint as the charger's rate; otherwise it goes to the reserve-charging
 * endpoint as a preset command for one connector. For time, the hour and minute pickers are shown
 * and the value is sent as HH:mm. For the other types a text field is shown, and its number must
 * be above zero and at most the type's limit. After code 0 it posts RefreshRateMsg or
 * FreshListMsg, returns "value" as the result and closes.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.FreshListMsg;
import com.welbedex.shinephone.bean.eventbus.RefreshRateMsg;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.NumberPicker;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Sets a gun's preset ("chargeId", "connectorId", "presetType" amount / electric / time, "value"):
 * charge until an amount of money or of energy, or for a time; or the charger's electricity rate
 * ("presetType" rate). An empty value or one out of range is refused here.
 */
public class ChargingPresetEditActivity extends DemoBase {

    /**
     * Inclusive upper limits by type: amount 9999 and electric 999. Any other non-time type, rate
     * included, uses MAX_RATE 100. Zero and negative values are refused for all types.
     */
    static final double MAX_AMOUNT = 9999;
    static final double MAX_ELECTRIC = 999;
    static final double MAX_RATE = 100;

    TextView tvTitle;
    LinearLayout headerView;
    TextView tvPresetType;
    EditText etInputSn;
    View view;
    TextView tvSetUnit;
    ConstraintLayout llEleMoney;
    NumberPicker npHour;
    NumberPicker npMinute;
    LinearLayout llTime;

    private String chargeId;
    /**
     * Gun on the charger, 1 when the extra is absent. It is sent only with preset requests, never
     * with a rate.
     */
    private int connectorId;
    /**
     * The title switch maps any unlisted type to the duration title. The layout and the send logic
     * test for "time" exactly, so each of the four known values gets one consistent path.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_preset_edit);
        ButterKnife.bind(this);
        chargeId = getIntent().getStringExtra("chargeId");
        connectorId = getIntent().getIntExtra("connectorId", 1);
        type = getIntent().getStringExtra("presetType");
        String value = getIntent().getStringExtra("value");
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        // The pickers cover 0 to 23 hours and 0 to 59 minutes, so a time preset is at most 23:59.
        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);
        // Exactly one of the time row and the money/energy field is visible.
        boolean time = "time".equals(type);
        llTime.setVisibility(time ? View.VISIBLE : View.GONE);
        llEleMoney.setVisibility(time ? View.GONE : View.VISIBLE);
        switch (type) {
            case "amount":
                tvTitle.setText(R.string.m金额);
                // Amount shows no unit text; electric shows kWh and rate shows /kWh.
                tvSetUnit.setText("");
                break;
            case "electric":
                tvTitle.setText(R.string.m201电量);
                tvSetUnit.setText("kWh");
                break;
            case "rate":
                tvTitle.setText(R.string.m电价);
                tvSetUnit.setText("/kWh");
                break;
            default:
                tvTitle.setText(R.string.m202时长);
                break;
        }
        // The label copies the title set in the switch just above, so it must come after the
        // switch.
        tvPresetType.setText(tvTitle.getText());
        if (!TextUtils.isEmpty(value)) {
            if (time) {
                // A time value is read as hours:minutes; for example, "02:30" sets the pickers to
                // 2 and 30.
                String[] hm = value.split(":");
                npHour.setValue(Integer.parseInt(hm[0]));
                npMinute.setValue(Integer.parseInt(hm[1]));
            } else {
                etInputSn.setText(value);
            }
        }
    }

    public void onClickListener(View v) {
        if (Cons.isflag) {
            T.make(R.string.all_experience, this);
            return;
        }
        String value;
        if ("time".equals(type)) {
            // 0 hours and 0 minutes counts as empty. For example, 1 h 5 min is sent as "01:05",
            // and Locale.US keeps the digits ASCII.
            if (npHour.getValue() == 0 && npMinute.getValue() == 0) {
                toast(getString(R.string.m202时长) + getString(R.string.不能为空));
                return;
            }
            value = String.format(Locale.US, "%02d:%02d", npHour.getValue(), npMinute.getValue());
        } else {
            value = etInputSn.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                toast(tvTitle.getText() + getString(R.string.不能为空));
                return;
            }
            double number;
            try {
                // Input that does not parse as a number gets the same out-of-range message as a
                // number outside the limits.
                number = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                toast(R.string.m620超出设置范围);
                return;
            }
            // For example, electric "1000" is refused because it is above 999, while "0.5" passes.
            // The trimmed string typed in, not the parsed double, is what gets sent.
            double max = "amount".equals(type) ? MAX_AMOUNT : "electric".equals(type) ? MAX_ELECTRIC : MAX_RATE;
            if (number <= 0 || number > max) {
                toast(R.string.m620超出设置范围);
                return;
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SmartHomeUtil.getChargingUserName());
        map.put("chargeId", chargeId);
        map.put("lan", getLanguage());
        String url;
        // Rate goes to the params endpoint carrying only the rate. Every other type is a "preset"
        // command that names the connector, the type and the value.
        if ("rate".equals(type)) {
            map.put("rate", value);
            url = SmartHomeUrlUtil.postSetChargingParams();
        } else {
            map.put("cmd", "preset");
            map.put("connectorId", connectorId);
            map.put("presetType", type);
            map.put("presetValue", value);
            url = SmartHomeUrlUtil.postRequestReseerveCharging();
        }
        Mydialog.Show(this);
        PostUtil.postJson(url, SmartHomeUtil.mapToJsonString(map), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("code") != 0) {
                        toast(object.optString("data"));
                        return;
                    }
                    toast(R.string.m设置成功);
                    // Lets listeners reload: RefreshRateMsg follows a rate change and FreshListMsg
                    // follows a preset.
                    EventBus.getDefault().post("rate".equals(type) ? new RefreshRateMsg() : new FreshListMsg());
                    // ChargingSetActivity reads this "value" extra as the new rate for its next
                    // opening of the rate row.
                    setResult(RESULT_OK, new Intent().putExtra("value", String.valueOf(map.get("rate"))));
                    finish();
                } catch (Exception e) {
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
