/*
 * Settings menu for the charger named by the "chargeId" extra, titled with "devName" or a default.
 * Three rows share buttonClick. Search asks the server for this id and broadcasts the first
 * entry's name as a SearchDevMsg, which this screen also receives to retitle itself. The rate row
 * opens ChargingPresetEditActivity with type rate for a result, and the grant row opens
 * AddAuthorizeRegisterActivity. A saved rate is written back into this screen's own intent.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.SearchDevMsg;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * A charger's settings ("chargeId", "devName"): look the charger up on the server again, set its
 * electricity rate, authorise another user.
 */
public class ChargingSetActivity extends DemoBase {

    LinearLayout headerView;
    TextView tvTitle;
    RelativeLayout rlSearch;

    private String chargeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_set);
        ButterKnife.bind(this);
        chargeId = getIntent().getStringExtra("chargeId");
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        String name = getIntent().getStringExtra("devName");
        // An empty or missing name falls back to the generic settings title.
        tvTitle.setText(TextUtils.isEmpty(name) ? getString(R.string.m371设置) : name);
        // Registered before any search can post, because the SearchDevMsg sent by search() is also
        // what updates this title.
        EventBus.getDefault().register(this);
    }

    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.rl_charging_search:
                search();
                break;
            case R.id.rl_params_setting: {
                Intent intent = new Intent(this, ChargingPresetEditActivity.class);
                intent.putExtra("chargeId", chargeId);
                intent.putExtra("presetType", "rate");
                // The current rate comes from this activity's own "rate" extra, which
                // onActivityResult overwrites after a save. On the first open it is whatever the
                // opener passed, or null.
                intent.putExtra("value", getIntent().getStringExtra("rate"));
                // Request code 1 is the one matched in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.rl_charging_grant: {
                Intent intent = new Intent(this, AddAuthorizeRegisterActivity.class);
                intent.putExtra("chargeId", chargeId);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /** Asks the server for this charger again and tells the screens the name it knows. */
    private void search() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SmartHomeUtil.getChargingUserName());
        map.put("chargeId", chargeId);
        map.put("lan", getLanguage());
        Mydialog.Show(this);
        PostUtil.postJson(SmartHomeUrlUtil.postGetChargingList(), SmartHomeUtil.mapToJsonString(map), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    JSONArray data = object.optJSONArray("data");
                    // An error code, a missing data array and an empty one all give the same
                    // empty-result message.
                    if (object.getInt("code") != 0 || data == null || data.length() == 0) {
                        toast(R.string.m搜索结果为空);
                        return;
                    }
                    SearchDevMsg msg = new SearchDevMsg();
                    msg.setDevId(chargeId);
                    // Only the first entry is used; a missing "name" becomes the empty string
                    // through optString.
                    msg.setName(data.getJSONObject(0).optString("name"));
                    EventBus.getDefault().post(msg);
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

    /** A saved rate is the one the rate row opens with next. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The intent serves as storage for the rate between openings. A cancelled edit does not
        // return RESULT_OK, so the rate is left unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) getIntent().putExtra("rate", data.getStringExtra("value"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchFresh(SearchDevMsg msg) {
        // Messages carrying another charger's id are ignored.
        if (msg.getDevId().equals(chargeId)) tvTitle.setText(msg.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
