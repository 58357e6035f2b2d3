package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import java.util.Map;

import org.json.JSONObject;

/** Editing the user's agent code (opened from the user centre with "agentCode"; answers the saved code the same way). */
public class EditAgentActivity extends DemoBase {

    private EditText mEtAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_agent);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.me_agent));
        mEtAgent = findViewById(R.id.etAgent);
        mEtAgent.setText(getIntent().getStringExtra("agentCode"));
        findViewById(R.id.btnOk).setOnClickListener(v -> save());
    }

    private void save() {
        if (Cons.isflag) {
            toast(R.string.all_experience);
            return;
        }
        if (isEmpty(mEtAgent)) return;
        String agentCode = mEtAgent.getText().toString().trim();
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postUpdateUser(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("field", "agentCode");
                map.put("value", agentCode);
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("result") != 1) {
                        toast(jsonObject.optString("msg"));
                        return;
                    }
                    Cons.userBean.setAgentCode(agentCode);
                    setResult(RESULT_OK, new Intent().putExtra("agentCode", agentCode));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                toast(R.string.serviceerror);
            }
        });
    }
}
