/*
 * Sends a new question, with its title and content, to OssUrls.questionAddCus() under the user's
 * account name, with a progress dialog open while the request runs. On a result of 1 it confirms
 * and closes, so that MyQuestionActivity, when it opened this screen, reloads as it comes back.
 * Otherwise it shows the server's message and stays open with the text kept.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import java.util.Map;

import org.json.JSONObject;

/** Puts a question to customer service (from an alarm's detail or the user's questions): title and content are required. */
public class PutinV2Activity extends DemoBase {

    private EditText mEtTitle;
    private EditText mEtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_putin_v2);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.myquestion_add));
        mEtTitle = findViewById(R.id.etTitle);
        mEtContent = findViewById(R.id.etContent);
        findViewById(R.id.btnOk).setOnClickListener(v -> submit());
    }

    private void submit() {
        // While Cons.isflag is set, nothing is sent and the all_experience message is shown
        // instead.
        if (Cons.isflag) {
            toast(R.string.all_experience);
            return;
        }
        // Stops here when isEmpty reports on the two fields, before any dialog opens.
        if (isEmpty(mEtTitle, mEtContent)) return;
        Mydialog.Show(this);
        PostUtil.post(OssUrls.questionAddCus(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("userName", Cons.userBean != null ? Cons.userBean.getAccountName() : "");
                map.put("title", mEtTitle.getText().toString().trim());
                map.put("content", mEtContent.getText().toString().trim());
            }

            @Override
            public void success(String str) {
                // Dismissed first in both callbacks, so a bad reply or a failed request does not
                // leave the dialog up.
                Mydialog.Dismiss();
                try {
                    JSONObject json = new JSONObject(str);
                    // optInt gives 0 for a missing result, so such a reply is treated as a refusal
                    // and shows msg, which is empty if that is missing too.
                    if (json.optInt("result") == 1) {
                        toast(R.string.all_success);
                        finish();
                    } else {
                        toast(json.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String ex) {
                Mydialog.Dismiss();
            }
        });
    }
}
