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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.v2.ManualLocationActivity;
import com.welbedex.shinephone.bean.TimeZoneBean;
import com.welbedex.shinephone.ossactivity.OssGetUserOrPlantActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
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

    private String mServerId = "";
    private String mTimeZone = "8";
    private int mPlantType;
    private String mLat = "", mLng = "";
    private String[] mPlantTypes;
    private List<String> mTimeZones;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_add_plant_v3);
        ButterKnife.bind(this);
        mPlantTypes = new String[]{getString(R.string.m户用电站), getString(R.string.m工商业电站), getString(R.string.m扶贫电站)};
        mTvTitle.setText(R.string.m添加电站);
        mTvRight.setText(R.string.all_ok);
        mIvLeft.setOnClickListener(v -> finish());
        mTvRight.setOnClickListener(v -> addPlant());
        mTvPlantType.setText(mPlantTypes[0]);
        mTvTimeZ.setText(String.format("GMT%s", mTimeZone));
    }

    private static String text(TextView v) {
        return v.getText().toString().trim();
    }

    private void addPlant() {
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
                startActivityForResult(new Intent(this, OssGetUserOrPlantActivity.class).putExtra("type", 0), 103);
                break;
            case R.id.llTimeInstall:
                new TimePickerBuilder(this, (date, v) -> mTvTimeInstall.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)))
                        .setType(new boolean[]{true, true, true, false, false, false}).build().show();
                break;
            case R.id.llTimeZ:
                if (mTimeZones == null) getTimeZoneList();
                else showTimeZones();
                break;
            case R.id.llCountry:
                startActivityForResult(new Intent(this, CountryActivity.class), 102);
                break;
            case R.id.llLocation:
                startActivityForResult(new Intent(this, ManualLocationActivity.class), 101);
                break;
            case R.id.llPlantType:
                new CircleDialog.Builder().setTitle(getString(R.string.m电站类型)).setWidth(0.7f)
                        .setItems(mPlantTypes, (parent, v, position, id) -> {
                            mPlantType = position;
                            mTvPlantType.setText(mPlantTypes[position]);
                        })
                        .setNegative(getString(R.string.all_no), null).show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    private void getTimeZoneList() {
        PostUtil.post(Urlsutil.getTimeZoneList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                try {
                    TimeZoneBean bean = new Gson().fromJson(json, TimeZoneBean.class);
                    if (bean.getResult() == 1 && bean.getObj().getTimeZone() != null) {
                        mTimeZones = bean.getObj().getTimeZone();
                        showTimeZones();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showTimeZones() {
        com.bigkoo.pickerview.view.OptionsPickerView<String> picker = new OptionsPickerBuilder(this, (o1, o2, o3, v) -> {
            mTimeZone = mTimeZones.get(o1);
            mTvTimeZ.setText(mTimeZone);
        }).setTitleText(getString(R.string.geographydata_timezone)).build();
        picker.setPicker(mTimeZones);
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103 && resultCode == RESULT_OK && data != null) {
            mServerId = data.getStringExtra("serverId");
            mTvUserName.setText(data.getStringExtra("username"));
        } else if (requestCode == 102 && resultCode == 1 && data != null) {
            mTvCountry.setText(data.getStringExtra("country"));
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            etCity.setText(Cons.regMap.getRegCity());
            mLat = Cons.regMap.getRegLat();
            mLng = Cons.regMap.getRegLng();
            mTvLocation.setText(mLat + "," + mLng);
        }
    }
}
