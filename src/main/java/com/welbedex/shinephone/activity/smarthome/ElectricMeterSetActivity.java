/*
 * Shows a settings screen for one electric meter, where the user can rename it or delete it on the
 * server. The serial and current name come from the launching intent and are shown in tvSn and the
 * editable tvName. Saving trims and checks the name, then posts it as JSON. Deleting first asks
 * for confirmation, then posts a delete request. Both requests use tvSn's text as the device id,
 * and on a response whose code is "0" they post an EventBus event and close the screen.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectricMeterSetActivity extends DemoBase {


    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that call.
     */
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    /**
     * An EditText bound to the tv_type id; its text is the name that is edited and sent.
     */
    @BindView(R.id.tv_type)
    EditText tvName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electric_meter_set);
        // bind must follow setContentView, since it finds views in the layout just set.
        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Runs after bind because it writes into the bound fields.
        initViews();
    }

    private void initViews() {
        // When the extra is missing or empty, tvSn keeps the layout's own text, and that text is
        // what later goes out as devId.
        String devSn = getIntent().getStringExtra("devSn");
        if (!TextUtils.isEmpty(devSn)){
            tvSn.setText(devSn);
        }

        String devName = getIntent().getStringExtra("devName");
        if (!TextUtils.isEmpty(devName)) {
            tvName.setText(devName);
            // Moves the cursor to the end of the name, for example position 6 for "Meter1", so
            // typing appends to it.
            tvName.setSelection(devName.length());
        }

        tvRight.setText(R.string.m182保存);
        tvTitle.setText(R.string.m297设置);
    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.btnDelete})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; clicks from any other id do nothing.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                requestEditMeter();
                break;
            case R.id.btnDelete:{
                deleteDevice();
                break;
            }
        }
    }

    /**
     * 删除电表
     */
    private void deleteDevice() {
        // No request is sent until the positive button is pressed; the negative button has a null
        // listener, so it just closes the dialog.
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.m190警告))
                .setText(getString(R.string.myquestion_isdecete))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("devType", "ameter");
                            // The device id is read from the serial shown on screen, not from the
                            // intent, at the moment of confirmation.
                            jsonObject.put("devId", tvSn.getText().toString());
                            jsonObject.put("userId", SmartHomeUtil.getUserName());
                            jsonObject.put("lan", getLanguage());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String jsons = jsonObject.toString();
                        // Only success reacts; Params and LoginError are empty, so a login error
                        // leaves the screen open with no message.
                        PostUtil.postJson(SmartHomeUrlUtil.postDeleteDeviceSuccess(), jsons, new PostUtil.postListener() {
                            @Override
                            public void Params(Map<String, String> data) {

                            }

                            @Override
                            public void success(String ResultStr) {
                                JSONObject json = null;
                                try {
                                    // A body that is not JSON leaves json null, and the screen
                                    // stays as it was.
                                    json = new JSONObject(ResultStr);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (json != null) {
                                    String code = json.optString("code");
                                    // Only the string code "0" counts as success; a missing code
                                    // gives "" from optString and is ignored like any other value.
                                    if ("0".equals(code)){
                                        // The event carries devType "ameter" and type 1 for its
                                        // subscribers to act on.
                                        DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                                        deviceAddOrDelMsg.setDevType("ameter");
                                        deviceAddOrDelMsg.setType(1);
                                        EventBus.getDefault().post(deviceAddOrDelMsg);
                                        // The screen closes only after the event has been posted.
                                        finish();
                                    }
                                }

                            }

                            @Override
                            public void LoginError(String ResultStr) {

                            }
                        });

                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    private void requestEditMeter() {
        // The name is trimmed before the check, so "   " becomes "" and is refused with a toast.
        String newName = tvName.getText().toString().trim();
        if (TextUtils.isEmpty(newName)) {
            T.make(getString(R.string.all_blank),this);
            return;
        }
        // editAmmeter reads and trims the field again rather than receiving newName.
        editAmmeter();
    }


    /**
     * 修改电表名称
     */
    private void editAmmeter() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("devId", tvSn.getText().toString());
            jsonObject.put("devType", "ameter");
            // The sent name is trimmed, e.g. " Meter A " is sent as "Meter A".
            jsonObject.put("name", tvName.getText().toString().trim());
            jsonObject.put("lan", getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsons = jsonObject.toString();
        PostUtil.postJson(SmartHomeUrlUtil.postAmeterEdit(), jsons, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> data) {

            }

            @Override
            public void success(String ResultStr) {
                JSONObject json = null;
                try {
                    json = new JSONObject(ResultStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (json != null) {
                    String code = json.optString("code");
                    if ("0".equals(code)) {//成功
                        T.make(R.string.修改成功, ElectricMeterSetActivity.this);
                        // The name in the event is read from the field again when the response
                        // arrives, not taken from the request.
                        String name = tvName.getText().toString().trim();
                        DevEditNameBean devEditNameBean = new DevEditNameBean();
                        devEditNameBean.setName(name);
                        devEditNameBean.setDevId(tvSn.getText().toString());
                        // Subscribers receive the new name together with the device id taken from
                        // tvSn.
                        EventBus.getDefault().post(devEditNameBean);
                        finish();
                    } else {//失败
                        // This toast appears only for a parsed reply with a code other than "0"; a
                        // body that cannot be parsed shows nothing.
                        T.make(R.string.m修改失败, ElectricMeterSetActivity.this);
                    }
                }
            }

            @Override
            public void LoginError(String ResultStr) {

            }
        });
    }

}
