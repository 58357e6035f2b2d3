/*
 * Collects a new user's name, password and e-mail, plus optional phone, post code and installer,
 * and checks them in order. Once every check passes, it posts them as JSON together with the
 * charger id from the intent and the signed-in charging user. The toRegister handler serves both
 * the terms text, which only flips the agreement box, and the finish button, which sends. A
 * progress dialog is shown before the post and dismissed on success or error, and a reply whose
 * code is 0 closes the screen.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Registers a new charger user and authorises them on the charger ("chargeId"). The terms text
 * ticks the agreement box; the finish button sends the form once it is complete.
 */
public class AddAuthorizeRegisterActivity extends DemoBase {

    View headerView;
    TextView tvTitle;
    EditText etUsername;
    EditText etPassword;
    EditText etConfirm;
    EditText etEmail;
    CheckBox checkBox;
    TextView terms;
    EditText etPhone;
    EditText etPostCode;
    EditText etInstanller;

    /**
     * Charger the new user is authorised on, read once in onCreate from the "chargeId" extra and
     * sent with the request.
     */
    private String chargeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_authorize_register);
        ButterKnife.bind(this);
        chargeId = getIntent().getStringExtra("chargeId");
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        tvTitle.setText(R.string.m授权用户);
    }

    /**
     * Click handler for both the terms text (textView4) and the submit button, told apart by view
     * id. The id check comes first so that a tap on the terms never validates or sends anything.
     */
    public void toRegister(View view) {
        if (view.getId() == R.id.textView4) {
            checkBox.setChecked(!checkBox.isChecked());
            return;
        }
        // When Cons.isflag is set, the all_experience message goes through T and nothing is
        // validated or sent.
        if (Cons.isflag) {
            T.make(R.string.all_experience, this);
            return;
        }
        String name = etUsername.getText().toString().trim();
        // The password is not trimmed, so spaces count and must match the confirmation exactly.
        // Name and e-mail are trimmed, so input made only of spaces is rejected as empty.
        String password = etPassword.getText().toString();
        String email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(R.string.register_username_no_blank);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            toast(R.string.请输入密码);
            return;
        }
        // Checks run in the order name, password, match, e-mail, agreement, and only the first
        // failure is reported. Phone, post code and installer are not checked and may be sent
        // empty.
        if (!password.equals(etConfirm.getText().toString())) {
            toast(R.string.register_password_no_same);
            return;
        }
        if (TextUtils.isEmpty(email)) {
            toast(R.string.register_email_no_blank);
            return;
        }
        if (!checkBox.isChecked()) {
            toast(R.string.m请同意用户协议);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("chargeId", chargeId);
        map.put("userId", SmartHomeUtil.getChargingUserName());
        map.put("userName", name);
        map.put("password", password);
        map.put("email", email);
        map.put("phone", etPhone.getText().toString().trim());
        map.put("zipCode", etPostCode.getText().toString().trim());
        map.put("installer", etInstanller.getText().toString().trim());
        map.put("updateFlag", 0);
        map.put("lan", getLanguage());
        // The dialog is dismissed in both callbacks. If the reply cannot be parsed in success, the
        // error is only logged, after the dialog is already gone, and the form stays open.
        Mydialog.Show(this);
        PostUtil.postJson(SmartHomeUrlUtil.postAddAuthorizationUser(), SmartHomeUtil.mapToJsonString(map), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    // A non-zero code shows the server's "data" text and keeps the form open for
                    // correction; only code 0 reports success and closes the screen.
                    if (object.getInt("code") != 0) {
                        toast(object.optString("data"));
                        return;
                    }
                    toast(R.string.添加成功);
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
