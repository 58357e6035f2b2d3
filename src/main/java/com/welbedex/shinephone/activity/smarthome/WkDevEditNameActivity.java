/*
 * Renames a device through the kit and then records the new name on the server. The intent
 * supplies the current name, the kit handle and the device serial, and the edit box is prefilled
 * with the name. Confirming checks that the trimmed text is not empty and that the device is
 * online, saves the text in pendingName and asks the kit to rename. The kit replies later through
 * callback, but only while the activity is registered between onStart and onStop. Success sends
 * the saved name to the server, and a code of 0 from the server broadcasts a DevEditNameBean and
 * closes the screen.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.wukit.kits.WukitEventHandler;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edit WK Device Name
 */
public class WkDevEditNameActivity extends DemoBase implements WukitEventHandler {
    public static final int REQUEST_EDIT_DEVICE_NAME = 100;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etNameValue)
    EditText etNameValue;

    private String name;
    /**
     * Kit handle of the device; -1 when the intent omits it.
     */
    private int handle;
    /**
     * Serial sent as devId to the server and put into the broadcast bean.
     */
    private String devSn;
    /**
     * Name most recently passed to the kit's rename call.
     */
    private String pendingName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_wk_device_name);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        ButterKnife.bind(this);
        initIntent();
        initViews();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Listen for SDK events in the ranges 100-199 and 0-99
        ShineApplication.getKit().registerEvent(100, 199, 0, this);
        ShineApplication.getKit().registerEvent(0, 99, 0, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Because of this unregister, a kit reply that arrives while the screen is stopped is not
        // delivered here.
        ShineApplication.getKit().unRegisterEvent(this);
    }

    private void initIntent() {
        name = getIntent().getStringExtra("name");
        handle = getIntent().getIntExtra("handle", -1);
        devSn = getIntent().getStringExtra("devSn");
    }

    private void initViews() {
        tvTitle.setText(R.string.action_settings);
        tvRight.setText(R.string.about_cache_ok);
        etNameValue.setText(name);
        // Puts the cursor at the end of the prefilled name.
        etNameValue.setSelection(name.length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ivDelete, R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDelete:
                // Only empties the box; nothing is sent.
                etNameValue.setText("");
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                editName();
                break;
            default:
        }
    }

    private boolean isEmpty() {
        String reName = etNameValue.getText().toString().trim();
        return TextUtils.isEmpty(reName);
    }

    private void editName() {
        //名称不能为空
        if (isEmpty()) {
            // Empty or whitespace-only input shows a toast and sends nothing.
            T.make(R.string.不能为空, this);
        } else {
            final String reName = etNameValue.getText().toString().trim();
            // The kit's online state for this handle is checked before any rename, and an offline
            // device only gets a toast.
            boolean online = ShineApplication.getKit().isOnline(handle);
            if (!online) {
                T.make(R.string.不在线, this);
            } else {
                if (reName.length() > 0) {
                    // Saved before the call so that callback later sends the exact name the kit
                    // was given, even if the user edits the box while waiting.
                    pendingName = reName;
                    ShineApplication.getKit().rename(handle, reName);

                }
            }
        }
    }

    @Override
    public void callback(int skdEvent, int obj_handle, int err_no) {
        // Events from the registered ranges other than 7 and 8 fall through without any action.
        switch (skdEvent) {
            // rename succeeded on the device
            case 7: {
                editDevceName();
                break;
            }
            // rename failed on the device
            case 8: {
                T.make(R.string.m修改失败, this);
                break;
            }
        }
    }

    /**
     * 修改设备名称
     */
    private void editDevceName() {
        // The server gets the name that was passed to the kit's rename call.
        final String reName = pendingName;
        JSONObject jsonObject = new JSONObject();
        try {
            // devType is always wukong on this screen; the name comes from pendingName, not from
            // the edit box.
            jsonObject.put("devType", "wukong");
            jsonObject.put("devId", devSn);
            jsonObject.put("name", reName);
            jsonObject.put("lan", getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        PostUtil.postJson(SmartHomeUrlUtil.postAirConditionEditName(), json, new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    // optString gives an empty string when code is missing, so only an explicit 0
                    // counts as success; a body that cannot be parsed leaves jsonObject null and
                    // does nothing.
                    String code = jsonObject.optString("code");
                    if ("0".equals(code)) {
                        String sentName = reName;
                        DevEditNameBean bean = new DevEditNameBean();
                        bean.setDevId(devSn);
                        bean.setName(sentName);
                        // Subscribers receive the serial and the new name before the screen
                        // closes; the success toast is still shown because the activity remains a
                        // valid context after finish.
                        EventBus.getDefault().post(bean);
                        finish();
                        T.make(getString(R.string.修改成功), WkDevEditNameActivity.this);
                    } else {
                        T.make(getString(R.string.m修改失败), WkDevEditNameActivity.this);
                    }
                }
            }

            @Override
            public void LoginError(String data) {

            }
        });
    }
}
