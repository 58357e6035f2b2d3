/*
 * Shows a ten-field form for an installation and commissioning acceptance report and posts it to
 * the server for the work order whose id came in the launching intent. onCreate inflates the
 * layout, binds the fields with ButterKnife and builds the header, whose title text serves as the
 * save action calling saveReport. saveReport shows a progress dialog and fills the POST parameters
 * from the fields. On a result of 1 it returns RESULT_OK to the caller and closes; otherwise the
 * server's message is shown.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import org.json.JSONObject;

import java.util.Map;

/**
 * 安装调试验收报告
 */
public class OssGDInstallReportActivity extends DemoBase {

    /**
     * Each id must exist in activity_oss_gdinstall_report, or binding fails; the text of every
     * EditText is sent as typed, without trimming or checks.
     */
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.etCompanyName)
    EditText mEtCompanyName;
    @BindView(R.id.etSN)
    EditText mEtSN;
    @BindView(R.id.etContractId)
    EditText mEtContractId;
    @BindView(R.id.etReason)
    EditText mEtReason;
    @BindView(R.id.etContact)
    EditText mEtContact;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etName)
    EditText mEtName;
    @BindView(R.id.etNum)
    EditText mEtNum;
    @BindView(R.id.etType)
    EditText mEtType;
    @BindView(R.id.etVersion)
    EditText mEtVersion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_gdinstall_report);
        // Must follow setContentView, since the views are looked up in the content just set.
        ButterKnife.bind(this);

        // Runs after binding because it uses headerView.
        initHeaderView();
    }

    private void initHeaderView() {
        // Back finishes without setResult, so the caller receives RESULT_CANCELED.
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setHeaderTvTitle(headerView, getString(R.string.m182保存), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveReport();
            }
        });
        setHeaderTitle(headerView, getString(R.string.安装调试验收报告));
    }

    /** Hands the report of the work order ("id") in; the server completes the order. */
    private void saveReport() {
        // Dismissed again in both success and LoginError.
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssGDInstallReport(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // If the intent carries no "id", getStringExtra returns null and String.valueOf
                // sends the text "null".
                params.put("id", String.valueOf(getIntent().getStringExtra("id")));
                params.put("companyName", mEtCompanyName.getText().toString());
                params.put("sn", mEtSN.getText().toString());
                params.put("contractId", mEtContractId.getText().toString());
                params.put("reason", mEtReason.getText().toString());
                params.put("contact", mEtContact.getText().toString());
                params.put("phone", mEtPhone.getText().toString());
                params.put("name", mEtName.getText().toString());
                params.put("num", mEtNum.getText().toString());
                params.put("type", mEtType.getText().toString());
                params.put("version", mEtVersion.getText().toString());
            }

            @Override
            public void success(String json) {
                // Dismissed before parsing so that a malformed reply still clears the dialog.
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt throws when "result" is missing or not a number; the catch below
                    // handles it.
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        toast(R.string.all_success);
                        // Set before finish so the caller's onActivityResult sees RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // Any result other than 1 goes to showOssToast together with the server's
                        // "msg".
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                    }
                } catch (Exception e) {
                    // Parse failures are only logged; the activity stays open and the user sees no
                    // message.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {
                // Only the dialog is closed; the form keeps its input so the user can press save
                // again.
                Mydialog.Dismiss();
            }
        });
    }
}
