/*
 * Shows one plant's data and lets the user edit and save it. onCreate picks the plant, hides the
 * tip views, locks the form and reads the plant through PlantEditCalls.read; tips arrive as a
 * sticky TipViewList event. The enabled state of mEtPlantName doubles as the edit-mode flag.
 * setEditable toggles it together with the save bar and the edit button, and every picker checks
 * it before opening. Saving posts the fields through PlantEditCalls.save, then locks the form,
 * posts MessagePlantEventBean and reads the plant again.
 */
package com.welbedex.shinephone.activity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.MessagePlantEventBean;
import com.welbedex.shinephone.bean.v2.TipViewBean;
import com.welbedex.shinephone.bean.v2.TipViewList;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/** The plant's data (plantId): shown read-only, edited after tvEdit, saved with tvSave. */
public class PlantAdminV2Activity extends DemoBase {

    View headerView;
    TextView mTvCancle;
    TextView mTvSave;
    LinearLayout mLlSave;
    TextView mTvEdit;
    EditText mEtPlantName;
    TextView mEtInstallDate;
    EditText mEtCompany;
    EditText mEtPower;
    TextView mEtCountry;
    TextView mEtCity;
    TextView mEtTimezone;
    TextView mEtPlantType;
    TextView mEtLng;
    TextView mEtLat;
    EditText mEtAllIncome;
    TextView mEtCapacityUtil;
    EditText mEtCoal;
    EditText mEtCO2;
    EditText mEtSO2;
    ImageView mIvPlantImg;
    TextView mTvCityClick;
    TextView mTvLngClick;
    TextView mTvLatClick;
    TextView mTvPointPower;
    TextView mTvPointLocation;
    AutoFitTextView mTvPower;
    AutoFitTextView mTvlng;
    AutoFitTextView mTvlat;
    LinearLayout mLlPowerException;
    TextView mTvNominalPower;

    /**
     * Comes from the "plantId" extra, or from Cons.plant when that extra is empty or missing.
     */
    private String plantId;
    /** The plant's type (0, 1 or 2), named as the installer's quick add names them. */
    private int plantType;

    /**
     * Built anew on each call; the name at index i belongs to stored plantType i.
     */
    private String[] plantTypes() {
        return new String[]{getString(R.string.m户用电站), getString(R.string.m工商业电站), getString(R.string.m扶贫电站)};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_admin_v2);
        ButterKnife.bind(this);
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m电站管理));
        plantId = getIntent().getStringExtra("plantId");
        if (TextUtils.isEmpty(plantId)) plantId = Cons.plant;
        // The tip views stay hidden until onEventTip shows them.
        MyUtils.hideAllView(View.GONE, mLlPowerException, mTvPointLocation, mTvPointPower);
        setEditable(false);
        readPlant();
        // Registration comes after the views are set up because a sticky TipViewList is delivered
        // at registration, on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** The plant's tips: a power tip shows under the power, a location tip under the location. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventTip(TipViewList bean) {
        // Tips of other types are ignored. A view shown here is never hidden again on this screen.
        if (bean == null || bean.getNewList() == null) return;
        for (TipViewBean tip : bean.getNewList()) {
            if (tip.getType() == TipViewBean.POWER_ERR) {
                mTvPointPower.setText(tip.getTipContent());
                MyUtils.showAllView(mLlPowerException, mTvPointPower);
            } else if (tip.getType() == TipViewBean.LOCATION_ERR) {
                mTvPointLocation.setText(tip.getTipContent());
                MyUtils.showAllView(mTvPointLocation);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvEdit:
                // While Cons.isflag is set, the form stays locked and only a toast shows.
                if (Cons.isflag) {
                    toast(R.string.m7);
                } else {
                    setEditable(true);
                }
                break;
            case R.id.tvCancle:
                setEditable(false);
                // Reading again throws away unsaved edits by refilling every field from the
                // server.
                readPlant();
                break;
            case R.id.tvSave:
                save();
                break;
            case R.id.etCountry:
                // The country and location pickers open only in edit mode, tested through
                // mEtPlantName's enabled state.
                if (mEtPlantName.isEnabled()) startActivityForResult(new Intent(this, CountryActivity.class), 102);
                break;
            case R.id.tvCityClick:
            case R.id.tvLngClick:
            case R.id.tvLatClick:
                // All three location rows open the same screen; its result fills the city,
                // latitude and longitude together.
                if (mEtPlantName.isEnabled()) startActivityForResult(new Intent(this, ManualLocationActivity.class), 101);
                break;
            case R.id.etInstallDate:
                if (mEtPlantName.isEnabled()) PlantEditCalls.pickDate(this, mEtInstallDate);
                break;
            case R.id.etTimezone:
                if (mEtPlantName.isEnabled()) PlantEditCalls.pickZone(this, mEtTimezone);
                break;
            case R.id.etCapacityUtil:
                if (mEtPlantName.isEnabled()) PlantEditCalls.pickUnit(this, mEtCapacityUtil);
                break;
            case R.id.etPlantType:
                if (mEtPlantName.isEnabled()) {
                    new AlertDialog.Builder(this).setItems(plantTypes(), (d, i) -> {
                        // The picked index is kept in plantType and later posted as it is.
                        plantType = i;
                        mEtPlantType.setText(plantTypes()[i]);
                    }).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // The location screen's result is read from Cons.regMap, not from the returned intent.
            mEtCity.setText(Cons.regMap.getRegCity());
            mEtLat.setText(Cons.regMap.getRegLat());
            mEtLng.setText(Cons.regMap.getRegLng());
        } else if (requestCode == 102 && resultCode == 1 && data != null) {
            mEtCountry.setText(data.getStringExtra("country"));
        }
    }

    private void setEditable(boolean edit) {
        // Only these three fields are typed into. The others are TextViews filled by pickers,
        // which open only in edit mode.
        for (View v : new View[]{mEtPlantName, mEtPower, mEtAllIncome}) v.setEnabled(edit);
        if (edit) {
            MyUtils.showAllView(mLlSave);
            MyUtils.hideAllView(View.GONE, mTvEdit);
        } else {
            MyUtils.showAllView(mTvEdit);
            MyUtils.hideAllView(View.GONE, mLlSave);
        }
    }

    private void readPlant() {
        PlantEditCalls.read(this, plantId, obj -> {
            mEtPlantName.setText(obj.optString("plantName"));
            mEtInstallDate.setText(obj.optString("installDate"));
            // "\\.0$" strips one trailing ".0", so "10.0" becomes "10" while "10.05" stays as it
            // is.
            mEtPower.setText(obj.optString("nominalPower").replaceAll("\\.0$", ""));
            mTvNominalPower.setText(obj.optString("nominalPowerStr"));
            mTvPower.setText(obj.optString("currentPacStr"));
            mEtCountry.setText(obj.optString("country"));
            mEtCity.setText(obj.optString("city"));
            mEtTimezone.setText(obj.optString("timezone"));
            // optInt gives 0 when the key is missing, so a missing type shows the first name.
            plantType = obj.optInt("plantType");
            // An out-of-range type shows empty, but plantType keeps the number, and a later save
            // posts it back.
            mEtPlantType.setText(plantType >= 0 && plantType < plantTypes().length ? plantTypes()[plantType] : "");
            mEtLat.setText(obj.optString("lat"));
            mEtLng.setText(obj.optString("lng"));
            mEtAllIncome.setText(obj.optString("formulaMoney").replaceAll("\\.0$", ""));
            mEtCapacityUtil.setText(obj.optString("moneyUnit"));
        });
    }

    private void save() {
        String name = mEtPlantName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(R.string.m电站名称不能为空);
            return;
        }
        // as the add-plant screen refuses it
        if (TextUtils.isEmpty(mEtPower.getText().toString().trim())) {
            toast(R.string.m组件功率不能为空);
            return;
        }
        // The params lambda runs when PostUtil asks for params, so the fields are read at that
        // moment. name was captured and trimmed before this call.
        PlantEditCalls.save(this, Urlsutil.postUpdatePlant(), params -> {
            params.put("plantId", plantId);
            params.put("plantName", name);
            params.put("nominalPower", mEtPower.getText().toString().trim());
            // Fields filled by pickers are sent untrimmed, exactly as displayed.
            params.put("country", mEtCountry.getText().toString());
            params.put("city", mEtCity.getText().toString());
            params.put("installDate", mEtInstallDate.getText().toString());
            params.put("timezone", mEtTimezone.getText().toString());
            params.put("plantType", String.valueOf(plantType));
            params.put("lat", mEtLat.getText().toString());
            params.put("lng", mEtLng.getText().toString());
            params.put("formulaMoney", mEtAllIncome.getText().toString().trim());
            params.put("moneyUnit", mEtCapacityUtil.getText().toString());
        }, answer -> {
            setEditable(false);
            // Notifies subscribers of MessagePlantEventBean that the plant changed, before this
            // screen reads it again.
            EventBus.getDefault().post(new MessagePlantEventBean());
            readPlant();
        });
    }
}
