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

/**
 * Editing one field of the user's profile, here the agent code (opened from the user centre with the value under its
 * extra; answers the saved value the same way).
 */
public class EditAgentActivity extends DemoBase {

    private EditText mEtAgent;

    /** The field's name at the server. */
    protected String field() {
        return "agentCode";
    }

    /** The extra the value comes and goes under. */
    protected String extra() {
        return field();
    }

    protected int title() {
        return R.string.me_agent;
    }

    /** The result code the saved value is answered with. */
    protected int resultCode() {
        return RESULT_OK;
    }

    /** Keeps the saved value in the signed-in user. */
    protected void keep(String value) {
        Cons.userBean.setAgentCode(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_agent);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(title()));
        mEtAgent = findViewById(R.id.etAgent);
        mEtAgent.setHint(title());
        mEtAgent.setText(getIntent().getStringExtra(extra()));
        findViewById(R.id.btnOk).setOnClickListener(v -> save());
    }

    private void save() {
        if (Cons.isflag) {
            toast(R.string.all_experience);
            return;
        }
        if (isEmpty(mEtAgent)) return;
        String value = mEtAgent.getText().toString().trim();
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postUpdateUser(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("field", field());
                map.put("value", value);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("result") != 1) {
                        toast(jsonObject.optString("msg"));
                        return;
                    }
                    keep(value);
                    setResult(resultCode(), new Intent().putExtra(extra(), value));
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
