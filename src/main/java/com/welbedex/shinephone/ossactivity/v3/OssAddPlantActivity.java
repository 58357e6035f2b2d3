/*
 * Form that adds a plant for a chosen user. onCreate calls ButterKnife.bind and builds
 * PlantFormPickers. The pickers write the date, time zone and plant type into their text views and
 * pass the chosen time zone and plant type back through callbacks into fields. The user, country
 * and location come back from other screens through onActivityResult under request codes 103, 102
 * and 101; it stores the server id and coordinates in fields. addPlant checks the required fields
 * in order and, if all are filled, posts every field and shows the server's message.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.v2.ManualLocationActivity;
import com.welbedex.shinephone.ossactivity.OssGetUserOrPlantActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.json.JSONObject;

import java.util.Map;

import butterknife.ButterKnife;

/** Adds a plant to one of the installer's users: user, name, install date, power, time zone, country, place, type. */
public class OssAddPlantActivity extends DemoBase {
    View headerView;
    AutoFitTextView mTvTitle;
    ImageView mIvLeft;
    AutoFitTextView mTvRight;
    RelativeLayout mRelativeLayout1;
    TextView mTvUserName;
    LinearLayout mLlUser;
    EditText mEtPlantName;
    TextView mTvTimeInstall;
    LinearLayout mLlTimeInstall;
    EditText mEtPower;
    TextView mTvTimeZ;
    LinearLayout mLlTimeZ;
    TextView mTvCountry;
    TextView mTvPlantType;
    LinearLayout mLlCountry;
    TextView mTvLocation;
    LinearLayout mLlLocation;
    LinearLayout llCity;
    EditText etCity;
    LinearLayout llAddress;
    EditText etAddress;

    /**
     * Server id of the chosen user. It stays empty until the user screen returns, and is sent as
     * serverId.
     */
    private String mServerId = "";
    /**
     * Sent as timezone. It starts at "8", shown as "GMT8", until the time-zone picker's callback
     * replaces it.
     */
    private String mTimeZone = "8";
    /**
     * Plant type sent to the server. It starts at 0, which matches the first label shown from
     * pickers.plantTypes.
     */
    private int mPlantType;
    /**
     * Latitude and longitude from the location screen, sent as wd and jd. They stay empty if no
     * location was picked.
     */
    private String mLat = "", mLng = "";
    private PlantFormPickers pickers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_add_plant_v3);
        ButterKnife.bind(this);
        pickers = new PlantFormPickers(this);
        mTvTitle.setText(R.string.m添加电站);
        mTvRight.setText(R.string.all_ok);
        mTvRight.setVisibility(View.VISIBLE);
        mIvLeft.setOnClickListener(v -> finish());
        mTvRight.setOnClickListener(v -> addPlant());
        mTvPlantType.setText(pickers.plantTypes[0]);
        // With the default zone this shows "GMT8".
        mTvTimeZ.setText(String.format("GMT%s", mTimeZone));
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty in the checks below.
     */
    private static String text(TextView v) {
        return v.getText().toString().trim();
    }

    private void addPlant() {
        // The checks run in this order, and only the first empty field's message is shown; nothing
        // is sent. City, address, location, time zone and plant type are not checked.
        if (TextUtils.isEmpty(text(mTvUserName))) {
            toast(R.string.请选择用户);
        } else if (TextUtils.isEmpty(text(mEtPlantName))) {
            toast(R.string.m675请填写电站名称);
        } else if (TextUtils.isEmpty(text(mTvTimeInstall))) {
            toast(R.string.m676请选择安装日期);
        } else if (TextUtils.isEmpty(text(mEtPower))) {
            toast(R.string.m请填写组件总功率);
        } else if (TextUtils.isEmpty(text(mTvCountry))) {
            toast(R.string.countryandcity_must_country);
        } else {
            // The dialog is dismissed in both success and LoginError.
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssAddNewStation(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("serverId", mServerId);
                    params.put("userName", text(mTvUserName));
                    params.put("plantType", String.valueOf(mPlantType));
                    params.put("timezone", mTimeZone);
                    params.put("plantName", text(mEtPlantName));
                    params.put("addDate", text(mTvTimeInstall));
                    params.put("country", text(mTvCountry));
                    params.put("designPower", text(mEtPower));
                    // City and address are optional and are sent even when empty.
                    params.put("city", text(etCity));
                    params.put("address", text(etAddress));
                    params.put("wd", mLat);
                    params.put("jd", mLng);
                }

                @Override
                public void success(String json) {
                    Mydialog.Dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // The message is passed on with the result code and with whether that code
                        // equals 1.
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llUser:
                // Opens the picker with type 0 under request 103; onActivityResult reads serverId
                // and username back from it.
                startActivityForResult(new Intent(this, OssGetUserOrPlantActivity.class).putExtra("type", 0), 103);
                break;
            case R.id.llTimeInstall:
                // The picker only writes the chosen date into mTvTimeInstall, which addPlant then
                // reads as addDate.
                pickers.pickDate(mTvTimeInstall);
                break;
            case R.id.llTimeZ:
                // The callback keeps the picked zone for the request; the picker writes its text
                // view.
                pickers.pickTimeZone(mTvTimeZ, zone -> mTimeZone = zone);
                break;
            case R.id.llCountry:
                startActivityForResult(new Intent(this, CountryActivity.class), 102);
                break;
            case R.id.llLocation:
                startActivityForResult(new Intent(this, ManualLocationActivity.class), 101);
                break;
            case R.id.llPlantType:
                // Same pattern: the label goes to mTvPlantType and the value to mPlantType.
                pickers.pickPlantType(mTvPlantType, type -> mPlantType = type);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs RESULT_OK and an intent. Otherwise the previous user and server id are kept.
        if (requestCode == 103 && resultCode == RESULT_OK && data != null) {
            mServerId = data.getStringExtra("serverId");
            mTvUserName.setText(data.getStringExtra("username"));
        } else if (requestCode == 102 && resultCode == 1 && data != null) {
            mTvCountry.setText(data.getStringExtra("country"));
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            etCity.setText(Cons.regMap.getRegCity());
            mLat = Cons.regMap.getRegLat();
            mLng = Cons.regMap.getRegLng();
            // Example: lat "22.5" and lng "113.9" show as "22.5,113.9".
            mTvLocation.setText(mLat + "," + mLng);
        }
    }
}
