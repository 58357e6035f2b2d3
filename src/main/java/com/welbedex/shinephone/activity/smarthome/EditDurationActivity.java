/*
 * Lets the user pick a start and an end time for one gun's timed charging, shows the span between
 * them, and posts either a save or a delete to the charger server. onCreate copies the intent
 * extras into chargeId, connectorId and reserveId, which send later puts into every request. Each
 * time picker writes its label and then calls showDuration, so the duration label follows the two
 * time labels. On a code 0 answer send posts FreshTimingMsg on EventBus and finishes, so the
 * screen that opened this one can read the gun again.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.FreshTimingMsg;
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
import java.util.Locale;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * A gun's timed charging ("chargeId", "connectorId"; an existing one also "reserveId", "start",
 * "end", "loopType"): from a start to an end time, once or every day. Saved from the header, deleted
 * from its row.
 */
public class EditDurationActivity extends DemoBase {

    View headerView;
    TextView tvOpen;
    TextView tvClose;
    TextView tvDuration;
    RelativeLayout rlDelete;
    /**
     * Checked means loopType 0 (every day); unchecked sends -1 (once).
     */
    CheckBox cbEveryday;

    private String chargeId;
    private int connectorId;
    /**
     * Empty or null marks a new timed charging; it is sent only with a delete.
     */
    private String reserveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_duration);
        ButterKnife.bind(this);
        chargeId = getIntent().getStringExtra("chargeId");
        // Without the extra the first gun, 1, is used.
        connectorId = getIntent().getIntExtra("connectorId", 1);
        reserveId = getIntent().getStringExtra("reserveId");
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m定时充电));
        setHeaderTvRight(headerView, getString(R.string.m182保存), v -> save());
        // There is something to delete only when an existing reserveId came in.
        rlDelete.setVisibility(TextUtils.isEmpty(reserveId) ? View.GONE : View.VISIBLE);
        String start = getIntent().getStringExtra("start");
        String end = getIntent().getStringExtra("end");
        // Empty extras leave the labels' current text; showDuration and save treat any text not in
        // HH:mm form as unset.
        if (!TextUtils.isEmpty(start)) tvOpen.setText(start);
        if (!TextUtils.isEmpty(end)) tvClose.setText(end);
        // Only loopType 0 checks the box; a missing extra reads as -1.
        cbEveryday.setChecked(getIntent().getIntExtra("loopType", -1) == 0);
        showDuration();
    }

    /**
     * Routes row taps by view id: the time rows open a picker on their own label, and the delete
     * row sends no fields, so send adds reserveId instead of times.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.rl_start:
                pickTime(tvOpen);
                break;
            case R.id.rl_close:
                pickTime(tvClose);
                break;
            case R.id.rl_delete_reserva:
                send(SmartHomeUrlUtil.postUpdateChargingReservelist(), null);
                break;
            default:
                break;
        }
    }

    private void pickTime(TextView target) {
        // An unset label gives -1, clamped to 0 so the picker opens at 00:00; "07:30" gives 450,
        // that is hour 7 and minute 30.
        int now = Math.max(0, minutesOf(target.getText().toString()));
        new TimePickerDialog(this, (picker, hour, minute) -> {
            // Two digits each and Locale.US so minutesOf's pattern matches; hour 7, minute 5 gives
            // "07:05".
            target.setText(String.format(Locale.US, "%02d:%02d", hour, minute));
            showDuration();
        }, now / 60, now % 60, true).show();
    }

    /** Minutes since midnight of "HH:mm", or -1. */
    private static int minutesOf(String time) {
        // "7:05" or "07:05:00" fail the pattern and give -1; "07:05" gives 7*60+5 = 425.
        if (!time.matches("\\d{2}:\\d{2}")) return -1;
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3));
    }

    /** The time between start and end; an end before the start is on the next day. */
    private void showDuration() {
        int start = minutesOf(tvOpen.getText().toString());
        int end = minutesOf(tvClose.getText().toString());
        // Either time unset blanks the duration instead of showing a wrong span.
        if (start < 0 || end < 0) {
            tvDuration.setText("");
            return;
        }
        // Adding a day before the modulo keeps the result in 0..1439: start 22:00 (1320), end
        // 06:30 (390) gives (390-1320+1440)%1440 = 510, shown "08:30"; equal times give 0.
        int minutes = (end - start + 24 * 60) % (24 * 60);
        tvDuration.setText(String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60));
    }

    private void save() {
        String start = tvOpen.getText().toString();
        String end = tvClose.getText().toString();
        if (minutesOf(start) < 0 || minutesOf(end) < 0) {
            toast(R.string.m258请同时设置起始和结束时间);
            return;
        }
        // Equal times would be a zero span, so they are refused as out of range.
        if (start.equals(end)) {
            toast(R.string.m620超出设置范围);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("start", start);
        map.put("end", end);
        map.put("loopType", cbEveryday.isChecked() ? 0 : -1);
        send(SmartHomeUrlUtil.postRequestReserveNowList(), map);
    }

    /** Saves (with the times) or deletes (without) the gun's timed charging. */
    private void send(String url, Map<String, Object> fields) {
        // With Cons.isflag set only the all_experience text is shown and nothing is posted.
        if (Cons.isflag) {
            T.make(R.string.all_experience, this);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Fields mean a save with start, end and loopType; null means a delete that carries
        // reserveId instead.
        if (fields != null) map.putAll(fields);
        else map.put("reserveId", reserveId);
        map.put("userId", SmartHomeUtil.getChargingUserName());
        map.put("chargeId", chargeId);
        map.put("connectorId", connectorId);
        map.put("lan", getLanguage());
        // The progress dialog is dismissed in success and in LoginError.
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
                    // A refused call shows the server's "data" text and keeps the screen open for
                    // another try.
                    if (object.getInt("code") != 0) {
                        toast(object.optString("data"));
                        return;
                    }
                    // SmarthomeChargingActivity.freshTiming receives this and reads the gun again.
                    EventBus.getDefault().post(new FreshTimingMsg());
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    // An answer that is not JSON or has no integer "code" lands here.
                    toast(R.string.serviceerror);
                }
            }

            @Override
            public void LoginError(String error) {
                Mydialog.Dismiss();
            }
        });
    }
}
