/*
 * Edits one user's alias. The screen reads alias, uId and serverId from its starting intent,
 * pre-fills the alias field, and on OK posts serverId, the edited alias and uId. The server's
 * message is shown in a dialog. Confirming it after a result of 1 returns RESULT_OK and closes the
 * screen; any other result keeps it open for another try.
 */
package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.listener.OnCirclerDialogListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import java.util.Map;

import org.json.JSONObject;

public class OssUserManagerEditActivity extends DemoBase {

    @BindView(R.id.btnOk)
    Button mBtnOk;
    @BindView(R.id.etValueAlias)
    EditText mEtValueAlias;
    @BindView(R.id.tvValueSn)
    TextView mTvValueSn;
    private int mServerId;
    private int mType;
    private String mUId;
    private String mAlias;
    @BindView(R.id.headerView)
    View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_user_manager_edit);
        ButterKnife.bind(this);
        initIntent();
        initHeaderView();
    }

    private void initHeaderView() {
        // The header's back arrow just finishes, without saving.
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.fragment1_edit));
    }

    private void initIntent() {
        Intent mIntent = getIntent();
        mAlias = mIntent.getStringExtra("alias");
        // Missing extras give null strings and 0 for the numeric ones.
        mType = mIntent.getIntExtra("type", 0);
        mUId = mIntent.getStringExtra("uId");
        mServerId = mIntent.getIntExtra("serverId", 0);

        // Pre-filled so that saving without typing sends the old alias back.
        mEtValueAlias.setText(mAlias);

    }

    @OnClick(R.id.btnOk)
    public void onViewClicked() {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssUserManageEdit(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serverId", String.valueOf(mServerId));
                // String.valueOf turns the editable text into a plain string; an empty field sends
                // an empty alias.
                params.put("alias", String.valueOf(mEtValueAlias.getText()));
                params.put("uId", mUId);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    OssUtils.circlerDialog(OssUserManagerEditActivity.this, jsonObject.getString("msg"), result, false,
                            new OnCirclerDialogListener() {
                                @Override
                                public void onCirclerPositive() {
                                    // Only a result of 1 closes the screen, so a failed save keeps
                                    // what was typed.
                                    if (result == 1) {
                                        setResult(RESULT_OK, null);
                                        finish();
                                    }
                                }
                            });
                } catch (Exception e) {
                    // A reply that isn't JSON or lacks result or msg is only logged, and no dialog
                    // appears.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }
}
