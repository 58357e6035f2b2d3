/*
 * Edits a plant on the installer's server. The row from the list fills a few fields at once, then
 * readPlant overwrites every form field with the server's copy, and the header's OK button sends
 * the whole form through save. Values that are not shown as plain text (latitude, longitude, time
 * zone and plant type index) live in member strings. They are filled by the server read, the
 * pickers or the location screen, then sent as stored. Country and location come back through
 * onActivityResult; time zone, install date and plant type go through the shared PlantFormPickers.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.v2.ManualLocationActivity;
import com.welbedex.shinephone.bean.ossv2.OssPlantManagerBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import org.json.JSONObject;

import java.util.Map;

import butterknife.ButterKnife;

/** Edits one of the installer's plants: filled from the list's plant, then from the server; the name is required. */
public class OssPlantManagerDeticalEditActivity extends DemoBase {
    /**
     * Extra key for the Parcelable plant row that actionStart passes.
     */
    public static final String OSS_BEAN = "oss_bean";

    View headerView;
    RelativeLayout mRelativeLayout1;
    EditText mEtPlantName;
    EditText mEtAlias;
    EditText mEtPower;
    EditText mEtMoney;
    TextView mTvUnit;
    LinearLayout mLlUnit;
    EditText mEtMei;
    EditText mEtCO2;
    EditText mEtSO2;
    TextView mTvCountry;
    LinearLayout mLlCountry;
    TextView mTvLocation;
    LinearLayout mLlLocation;
    TextView mTvTimeZ;
    LinearLayout mLlTimeZ;
    ImageView mIvPlantImg;
    LinearLayout mLlPlantImg;
    ImageView mIvLocationImg;
    LinearLayout mLlLocationImg;
    TextView mTvInstallTime;
    LinearLayout mLlInstallTime;
    TextView mTvPlantType;
    LinearLayout llCity;
    EditText etCity;
    LinearLayout llAddress;
    EditText etAddress;

    /**
     * The server the plant lives on, -1 when the starter gave none; it is sent as text with both
     * the read and the save.
     */
    private int mServerId = -1;
    private String mPlantId;
    private String mTimeZone = "";
    /**
     * The plant type as index text, starting at "0"; a server value or a pick replaces it.
     */
    private String mPlantType = "0";
    /**
     * Empty until the server or the location screen supplies coordinates; an empty latitude leaves
     * the location line blank.
     */
    private String mLat = "", mLng = "";
    private PlantFormPickers pickers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_plant_manager_detical_edit);
        ButterKnife.bind(this);
        pickers = new PlantFormPickers(this);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m编辑电站));
        setHeaderTvTitle(headerView, getString(R.string.all_ok), v -> save());
        mServerId = getIntent().getIntExtra("serverId", -1);
        OssPlantManagerBean.Pager.Data bean = getIntent().getParcelableExtra(OSS_BEAN);
        // The list row's values show at once, before the server answers.
        if (bean != null) {
            mPlantId = bean.getpId();
            mEtPlantName.setText(bean.getPlantName());
            mEtAlias.setText(bean.getAlias());
            mEtPower.setText(bean.getNominal_power());
            mEtMoney.setText(bean.getFormula_money());
            etCity.setText(bean.getCityText());
            mTvTimeZ.setText(bean.getTimezone());
        }
        // Runs after the list values are set, so the server's copy replaces them when it arrives.
        readPlant();
    }

    /**
     * Starts the editor for one row of the plant list on the given server.
     */
    public static void actionStart(Activity act, int serverId, OssPlantManagerBean.Pager.Data bean) {
        Intent intent = new Intent(act, OssPlantManagerDeticalEditActivity.class);
        intent.putExtra("serverId", serverId);
        intent.putExtra(OSS_BEAN, bean);
        act.startActivity(intent);
    }

    /** The plant as the server holds it now. */
    private void readPlant() {
        PostUtil.post(OssUrls.postOssPlantDetical(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // The request needs mPlantId, so readPlant has to run after the id is taken from
                // the extra.
                params.put("plantId", mPlantId);
                params.put("serverId", String.valueOf(mServerId));
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    // A result other than 1 only shows the server's message, and the form keeps
                    // the list values.
                    if (result != 1) {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                        return;
                    }
                    // Only the first entry of obj.datas is read. optString gives "" for a missing
                    // key, so any absent field blanks its view.
                    JSONObject p = jsonObject.getJSONObject("obj").getJSONArray("datas").getJSONObject(0);
                    mEtPlantName.setText(p.optString("plantName"));
                    mEtAlias.setText(p.optString("alias"));
                    mEtPower.setText(p.optString("nominal_power"));
                    mEtMoney.setText(p.optString("formula_money"));
                    mTvUnit.setText(p.optString("moneyUnit"));
                    mEtMei.setText(p.optString("coal"));
                    mEtCO2.setText(p.optString("co2"));
                    mEtSO2.setText(p.optString("so2"));
                    mTvCountry.setText(p.optString("country"));
                    etCity.setText(p.optString("city"));
                    etAddress.setText(p.optString("address"));
                    mLat = p.optString("lat");
                    mLng = p.optString("lng");
                    mTvLocation.setText(TextUtils.isEmpty(mLat) ? "" : mLat + "," + mLng);
                    mTimeZone = p.optString("timezone");
                    mTvTimeZ.setText(mTimeZone);
                    mTvInstallTime.setText(p.optString("installDate"));
                    // plantType defaults to "0" when missing. mPlantType keeps the server's text
                    // as it is, so save sends it back unchanged unless a type is picked.
                    mPlantType = p.optString("plantType", "0");
                    // TextUtils.isDigitsOnly returns true for an empty string, so the isEmpty
                    // check is what keeps parseInt off "". Text that is not all digits maps to
                    // type 0.
                    int type = TextUtils.isDigitsOnly(mPlantType) && !mPlantType.isEmpty() ? Integer.parseInt(mPlantType) : 0;
                    // A type beyond the list is clamped to the last label. Example: "1" shows the
                    // second label, "7" shows the third (index 2), and "x" shows the first.
                    mTvPlantType.setText(pickers.plantTypes[Math.min(type, pickers.plantTypes.length - 1)]);
                } catch (Exception e) {
                    // Any parse failure, including a missing obj or an empty datas array, reports
                    // a server error and closes the editor.
                    e.printStackTrace();
                    toast(R.string.serviceerror);
                    finish();
                }
            }

            @Override
            public void LoginError(String str) {
                // A failed request also closes the editor.
                toast(R.string.serviceerror);
                finish();
            }
        });
    }

    /**
     * Every form field in save goes through this, so leading and trailing spaces are never sent.
     */
    private static String text(TextView v) {
        return v.getText().toString().trim();
    }

    private void save() {
        // Only the plant name is checked; every other field is sent as typed, blank ones included.
        if (TextUtils.isEmpty(text(mEtPlantName))) {
            toast(R.string.m电站名称不能为空);
            return;
        }
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssPlantManageEdit(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serverId", String.valueOf(mServerId));
                params.put("plantId", mPlantId);
                params.put("plantName", text(mEtPlantName));
                params.put("alias", text(mEtAlias));
                params.put("nominalPower", text(mEtPower));
                params.put("formulaMoney", text(mEtMoney));
                params.put("moneyUnit", text(mTvUnit));
                params.put("coal", text(mEtMei));
                params.put("co2", text(mEtCO2));
                params.put("so2", text(mEtSO2));
                params.put("country", text(mTvCountry));
                params.put("city", text(etCity));
                params.put("address", text(etAddress));
                // Coordinates, time zone and type are sent from the members, not the views,
                // because the location and type views show formatted or translated text.
                params.put("lat", mLat);
                params.put("lng", mLng);
                params.put("timezone", mTimeZone);
                params.put("installDate", text(mTvInstallTime));
                params.put("plantType", mPlantType);
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The server's message and result code are shown whatever the result.
                    MyControl.circlerDialog(OssPlantManagerDeticalEditActivity.this, jsonObject.getString("msg"), jsonObject.getInt("result"), true);
                } catch (Exception e) {
                    // A malformed answer is only logged; the wait dialog has already been
                    // dismissed.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llUnit: {
                // Picking a currency code only changes the unit line, which save sends as text.
                String[] units = {"RMB", "USD", "EUR", "AUD", "JPY", "GBP"};
                new CircleDialog.Builder().setTitle(getString(R.string.m225请选择)).setWidth(0.7f)
                        .setItems(units, (parent, v, position, id) -> mTvUnit.setText(units[position]))
                        .setNegative(getString(R.string.all_no), null).show(getSupportFragmentManager());
                break;
            }
            case R.id.llCountry:
                // Request code 102 is matched in onActivityResult.
                startActivityForResult(new Intent(this, CountryActivity.class), 102);
                break;
            case R.id.llLocation:
                // Request code 101 is matched in onActivityResult.
                startActivityForResult(new Intent(this, ManualLocationActivity.class), 101);
                break;
            case R.id.llTimeZ:
                // The view shows the zone, and the callback keeps it in mTimeZone for save.
                pickers.pickTimeZone(mTvTimeZ, zone -> mTimeZone = zone);
                break;
            case R.id.llInstallTime:
                pickers.pickDate(mTvInstallTime);
                break;
            case R.id.llPlantType:
                // The picked index is stored as text for save.
                pickers.pickPlantType(mTvPlantType, type -> mPlantType = String.valueOf(type));
                break;
            default:
                // The plant and location pictures are not uploaded from here.
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The country screen reports success with result code 1, not RESULT_OK, and puts the
        // country under the "country" extra.
        if (requestCode == 102 && resultCode == 1 && data != null) {
            mTvCountry.setText(data.getStringExtra("country"));
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            etCity.setText(Cons.regMap.getRegCity());
            mLat = Cons.regMap.getRegLat();
            mLng = Cons.regMap.getRegLng();
            mTvLocation.setText(mLat + "," + mLng);
        }
    }
}
