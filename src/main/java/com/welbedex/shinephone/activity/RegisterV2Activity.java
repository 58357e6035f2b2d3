/*
 * Collects a new account's details, checks them locally and posts them to Urlsutil.postRegister();
 * the header's back icon, the country picker, the agreement text and the next button all go
 * through onViewClicked. The country comes back from CountryActivity through onActivityResult.
 * Once the server accepts, the name, password and country are kept in Cons.regMap,
 * AddPlantV2Activity is started with the new account's credentials and id, and this screen closes.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import butterknife.ButterKnife;

/** Registration, first step: the account (name, password, country, phone, e-mail); then the plant is added. */
public class RegisterV2Activity extends DemoBase {

    /**
     * Views of activity_register_v2, read only after onCreate has bound them; tvCountry holds the
     * country picked in CountryActivity.
     */
    AutoFitTextView tvTitle;
    ImageView ivLeft;
    LinearLayout headerView;
    TextView tvUrl;
    AutoFitTextView tvCountry;
    EditText etUsername;
    EditText etPassword;
    EditText etPasswordConfirm;
    TextView tvSignalPhone;
    TextView tvSignalCode;
    EditText etPhone;
    TextView tvSignalEmail;
    TextView tvNote1;
    TextView tvNote2;
    EditText etEmail;
    EditText etAgent;
    LinearLayout relativeAgent;
    TextView tvAgreement;
    CheckBox cbAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_v2);
        // Bound after setContentView so that the views exist to bind against.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.all_register);
        tvUrl.setText(Urlsutil.GetUrl());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tv_country:
                startActivityForResult(new Intent(this, CountryActivity.class), 102);
                break;
            case R.id.tv_agreement:
                // Tapping the agreement text flips the check box, just as a tap on the box would.
                cbAgreement.setChecked(!cbAgreement.isChecked());
                break;
            case R.id.btnNext:
                register();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with data fills in the country; backing out of the picker gives
        // RESULT_CANCELED and keeps the current one.
        if (requestCode == 102 && resultCode == 1 && data != null) {
            tvCountry.setText(data.getStringExtra("country"));
        }
    }

    private void register() {
        String name = etUsername.getText().toString().trim();
        // The name and both passwords are trimmed, so a password "abc " and a confirmation "abc"
        // match, and "abc" is what gets sent.
        String pwd = etPassword.getText().toString().trim();
        String country = tvCountry.getText().toString().trim();
        // The checks run in a fixed order and stop at the first failure: name and password, then
        // the confirmation, then the country, then the agreement. Phone, e-mail and agent code may
        // be empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            toast(R.string.DatalogCheckAct_username_pwd_empty);
            return;
        }
        if (!pwd.equals(etPasswordConfirm.getText().toString().trim())) {
            toast(R.string.register_password_no_same);
            return;
        }
        if (TextUtils.isEmpty(country)) {
            toast(R.string.m请选择国家);
            return;
        }
        if (!cbAgreement.isChecked()) {
            toast(R.string.m请同意用户协议);
            return;
        }
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postRegister(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("regUserName", name);
                params.put("regPassword", pwd);
                params.put("regCountry", country);
                params.put("regPhoneNumber", etPhone.getText().toString().trim());
                params.put("regEmail", etEmail.getText().toString().trim());
                params.put("agentCode", etAgent.getText().toString().trim());
                params.put("language", String.valueOf(getLanguage()));
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The reply's success flag decides. A msg of "103" is shown as the user-exists
                    // text, and any other msg is shown as it stands.
                    if (!jsonObject.optBoolean("success")) {
                        toast("103".equals(jsonObject.optString("msg")) ? getString(R.string.register_user_exist) : jsonObject.optString("msg"));
                        return;
                    }
                    // The accepted name, password and country are kept in Cons.regMap before the
                    // next screen starts.
                    Cons.regMap.setRegUserName(name);
                    Cons.regMap.setRegPassword(pwd);
                    Cons.regMap.setRegCountry(country);
                    Intent intent = new Intent(RegisterV2Activity.this, AddPlantV2Activity.class);
                    // addOrEdit 1 plus the account's name, password and the server's userId (empty
                    // when the reply has none) open the plant step for this new account.
                    intent.putExtra("addOrEdit", 1);
                    intent.putExtra("accountName", name);
                    intent.putExtra("password", pwd);
                    intent.putExtra("userId", jsonObject.optString("userId"));
                    startActivity(intent);
                    // Closing here means that back from the plant step does not return to a form
                    // that is already registered.
                    finish();
                } catch (JSONException e) {
                    // A reply that is not JSON is reported as a server error, the same as a failed
                    // request.
                    toast(R.string.serviceerror);
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
                toast(R.string.serviceerror);
            }
        });
    }
}
