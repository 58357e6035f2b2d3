/*
 * Collects a plant name, a user picked in OssGetUserOrPlantActivity, an install date and a plant
 * type from PlantFormPickers, and a country from CountryActivity, then posts them to the
 * add-station request. A user pick stores both the shown username in tv2 and its serverId in
 * mServerId, and the post sends the two together. addPlant checks the four required texts in order
 * and toasts the first one missing; the server's answer is shown through OssUtils, with result 1
 * marking success.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.ossactivity.OssGetUserOrPlantActivity;
import com.welbedex.shinephone.ossactivity.v3.PlantFormPickers;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.json.JSONObject;

import java.util.Map;

import butterknife.ButterKnife;

/** Adds a plant to one of the installer's users: name, user (tv2), install date (tv3), country (tv4), type. */
public class OssAddPlantActivity extends DemoBase {
    EditText mEt1;
    RelativeLayout mPowerR1;
    AutoFitTextView mTextView14;
    TextView mTv2;
    RelativeLayout mPowerR2;
    TextView mTv3;
    TextView mTvPlantType;
    RelativeLayout mPowerR3;
    TextView mTv4;
    RelativeLayout mPowerR4;
    Button mBtnOk;
    View headerView;

    /**
     * Starts empty and is set only by a user pick, so it always goes with the username in tv2.
     */
    private String mServerId = "";
    /**
     * Plant type code sent to the server; it stays 0 until the picker's callback sets another.
     */
    private int mPlantType;
    private PlantFormPickers pickers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_add_plant_v2);
        ButterKnife.bind(this);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m添加电站));
        pickers = new PlantFormPickers(this);
        // The label starts on the first plant type while mPlantType keeps its default 0.
        mTvPlantType.setText(pickers.plantTypes[0]);
    }

    /**
     * Trims the text, so a field holding only spaces counts as empty.
     */
    private static String text(TextView v) {
        return v.getText().toString().trim();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.power_r2:
                // Request code 103 asks for a user (type 0); onActivityResult stores the answer.
                startActivityForResult(new Intent(this, OssGetUserOrPlantActivity.class).putExtra("type", 0), 103);
                break;
            case R.id.power_r3:
                pickers.pickDate(mTv3);
                break;
            case R.id.power_r4:
                // Request code 102 asks for a country, read back in onActivityResult.
                startActivityForResult(new Intent(this, CountryActivity.class), 102);
                break;
            case R.id.power_r5:
                pickers.pickPlantType(mTvPlantType, type -> mPlantType = type);
                break;
            case R.id.btnOk:
                addPlant();
                break;
            default:
                break;
        }
    }

    private void addPlant() {
        // The checks run in the order name, user, date, country; only the first missing one is
        // reported and nothing is posted. The plant type is not checked, since it always holds a
        // value.
        if (TextUtils.isEmpty(text(mEt1))) {
            toast(R.string.m675请填写电站名称);
        } else if (TextUtils.isEmpty(text(mTv2))) {
            toast(R.string.请选择用户);
        } else if (TextUtils.isEmpty(text(mTv3))) {
            toast(R.string.m676请选择安装日期);
        } else if (TextUtils.isEmpty(text(mTv4))) {
            toast(R.string.countryandcity_must_country);
        } else {
            // The progress dialog is dismissed on both success and login error.
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssAddNewStation(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("serverId", mServerId);
                    params.put("userName", text(mTv2));
                    params.put("plantType", String.valueOf(mPlantType));
                    // The time zone is always sent as "8", whatever country was chosen.
                    params.put("timezone", "8");
                    params.put("plantName", text(mEt1));
                    params.put("addDate", text(mTv3));
                    params.put("country", text(mTv4));
                }

                @Override
                public void success(String json) {
                    Mydialog.Dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // The server's message is shown either way; whether result equals 1 is
                        // passed as the success flag.
                        OssUtils.showOssToastOrDialog(OssAddPlantActivity.this, jsonObject.getString("msg"),
                                jsonObject.getInt("result"), 1, jsonObject.getInt("result") == 1, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void LoginError(String str) {
                    Mydialog.Dismiss();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user screen answers RESULT_OK but the country screen answers result code 1, so each
        // request code checks its own result code.
        if (requestCode == 103 && resultCode == RESULT_OK && data != null) {
            mServerId = data.getStringExtra("serverId");
            mTv2.setText(data.getStringExtra("username"));
        } else if (requestCode == 102 && resultCode == 1 && data != null) {
            mTv4.setText(data.getStringExtra("country"));
        }
    }
}
