/*
 * Drives a single plant form in two modes chosen by the addOrEdit extra, where 2 means edit and
 * any other value means add. onCreate fills in the defaults, and in edit mode readPlant overwrites
 * them with the plant returned by PlantEditCalls.read. The two location screens send their results
 * back through Cons.regMap (request 101) and through the result intent (request 102). A sticky
 * EventBus subscriber marks the power and location fields. save checks the name and power, posts
 * every field to the add or the update URL, and after success either goes on to the datalogger
 * step or announces the edit, then closes.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.v2.ManualLocationActivity;
import com.welbedex.shinephone.activity.v2.PlantEditCalls;
import com.welbedex.shinephone.bean.eventbus.MessagePlantEventBean;
import com.welbedex.shinephone.bean.v2.TipViewBean;
import com.welbedex.shinephone.bean.v2.TipViewList;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

import butterknife.ButterKnife;

/**
 * Adds a plant (addOrEdit 1: the registration's second step, then the datalogger) or edits one
 * (addOrEdit 2, plant pId): name, install date, location, time zone, power, type and income.
 */
public class AddPlantV2Activity extends DemoBase {

    AutoFitTextView tvTitle;
    ImageView ivLeft;
    AutoFitTextView tvRight;
    LinearLayout headerView;
    EditText editText1;
    TextView tvSelectDate;
    ImageView ivMapSelect;
    AutofitTextViewThree tvMapSelect;
    LinearLayout llMapSelect;
    ImageView ivAutoSelect;
    AutofitTextViewThree tvAutoSelect;
    LinearLayout llAutoSelect;
    ImageView ivInputSelect;
    AutofitTextViewThree tvInputSelect;
    LinearLayout llInputSelect;
    View view;
    TextView tvSelectCountry;
    TextView tvSelectCity;
    EditText etInputAddress;
    TextView tvSelectZone;
    EditText etComponentPower;
    AutofitTextViewThree tvOuseholduseSelect;
    LinearLayout llOuseholduseSelect;
    AutofitTextViewThree tvBusinessSelect;
    LinearLayout llBusinessSelect;
    AutofitTextViewThree tvGroundSelect;
    LinearLayout llGroundSelect;
    EditText etMoneyIncome;
    TextView tvUnit;
    LinearLayout llPlantPic;
    LinearLayout llPlantPicshow;
    ImageView ivShow;
    Button btnNext;
    TextView tvLongitude;
    TextView tvLatitude;
    TextView tvException;
    LinearLayout llComponent;
    TextView tvPowerG;
    LinearLayout llSelectLongitude;
    LinearLayout llSelectLatitude;

    /**
     * Only the value 2 selects edit mode (edit title, readPlant, update URL, no datalogger step);
     * a missing extra defaults to 1, which is add.
     */
    private int addOrEdit;
    /**
     * Used only in edit mode, where it is the plant to read and is sent as plantId with the
     * update.
     */
    private String pId;
    /**
     * These two values are sent as userName and password with every save.
     */
    private String accountName;
    private String password;
    /**
     * Used only after a successful add, when it is passed on to the datalogger step.
     */
    private String userId;
    /** 0 household, 1 business, 2 ground. */
    private int plantType = 0;

    /**
     * Binding must follow setContentView, because ButterKnife looks the views up in the content
     * view that has just been set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_plant_v2);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        addOrEdit = intent.getIntExtra("addOrEdit", 1);
        pId = intent.getStringExtra("pId");
        accountName = intent.getStringExtra("accountName");
        password = intent.getStringExtra("password");
        userId = intent.getStringExtra("userId");
        // The title follows the same mode test as readPlant and save: 2 means edit and anything
        // else means add.
        tvTitle.setText(addOrEdit == 2 ? R.string.m编辑电站 : R.string.m添加电站);
        // The location warning stays hidden until a LOCATION_ERR tip arrives.
        MyUtils.hideAllView(View.GONE, tvRight, tvException, llPlantPicshow);
        tvSelectCountry.setText(Cons.regMap.getRegCountry());
        // Household is the default type; in edit mode readPlant later replaces it with the stored
        // type.
        selectType(0);
        if (addOrEdit == 2) readPlant();
        // Registration comes last, so a sticky TipViewList already posted is delivered only once
        // every view is bound.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the register call in onCreate, so a finished screen receives no more tips.
        EventBus.getDefault().unregister(this);
    }

    /** The plant's power and location tips: the fields they name are marked. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventTip(TipViewList bean) {
        // A null bean or a null list changes nothing.
        if (bean == null || bean.getNewList() == null) return;
        for (TipViewBean tip : bean.getNewList()) {
            if (tip.getType() == TipViewBean.POWER_ERR) {
                // Locale.US keeps the digits ASCII; for example, a title "Max" with real power
                // 3000 shows "Max: 3000W".
                tvPowerG.setText(String.format(Locale.US, "%s: %dW", tip.getTipTitle(), tip.getRealPower()));
            } else if (tip.getType() == TipViewBean.LOCATION_ERR) {
                // The warning stays visible until a location result hides it again in
                // onActivityResult.
                tvException.setText(tip.getTipContent());
                MyUtils.showAllView(tvException);
            }
        }
    }

    /**
     * Dispatches clicks by view id; ids not listed here are ignored.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_select_country:
                // The answer comes back through onActivityResult under request code 102.
                startActivityForResult(new Intent(this, CountryActivity.class), 102);
                break;
            case R.id.ll_map_select:
            case R.id.ll_auto_select:
            case R.id.ll_input_select:
            case R.id.ll_select_city:
            case R.id.ll_select_longitude:
            case R.id.ll_select_latitude:
                // All six location rows open the same location screen; only the selected mode icon
                // differs.
                selectLocation(v.getId());
                startActivityForResult(new Intent(this, ManualLocationActivity.class), 101);
                break;
            case R.id.ll_select_date:
                // Each picker writes its choice into the TextView it is given, and save later
                // reads that text back.
                PlantEditCalls.pickDate(this, tvSelectDate);
                break;
            case R.id.ll_select_zone:
                PlantEditCalls.pickZone(this, tvSelectZone);
                break;
            case R.id.ll_money_unit:
                PlantEditCalls.pickUnit(this, tvUnit);
                break;
            case R.id.ll_ouseholduse_select:
                selectType(0);
                break;
            case R.id.ll_business_select:
                selectType(1);
                break;
            case R.id.ll_ground_select:
                selectType(2);
                break;
            case R.id.btnNext:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Exactly one mode icon ends up selected; any id other than map or auto counts as input, so
     * the city, longitude and latitude rows also select input.
     */
    private void selectLocation(int id) {
        ivMapSelect.setSelected(id == R.id.ll_map_select);
        ivAutoSelect.setSelected(id == R.id.ll_auto_select);
        ivInputSelect.setSelected(id != R.id.ll_map_select && id != R.id.ll_auto_select);
    }

    /**
     * The stored value is sent as plantType by save; a value outside 0 to 2 is kept but leaves no
     * button selected.
     */
    private void selectType(int type) {
        plantType = type;
        tvOuseholduseSelect.setSelected(type == 0);
        tvBusinessSelect.setSelected(type == 1);
        tvGroundSelect.setSelected(type == 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // City and coordinates are read from Cons.regMap rather than from the result intent, and a
        // successful pick hides the location warning.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            tvSelectCity.setText(Cons.regMap.getRegCity());
            tvLatitude.setText(Cons.regMap.getRegLat());
            tvLongitude.setText(Cons.regMap.getRegLng());
            MyUtils.hideAllView(View.GONE, tvException);
        } else if (requestCode == 102 && resultCode == 1 && data != null) {
            // The country screen must answer with result code 1, not RESULT_OK (-1), and must send
            // a country extra.
            tvSelectCountry.setText(data.getStringExtra("country"));
        }
    }

    private void readPlant() {
        PlantEditCalls.read(this, pId, obj -> {
            editText1.setText(obj.optString("plantName"));
            tvSelectDate.setText(obj.optString("installDate"));
            tvSelectCountry.setText(obj.optString("country"));
            tvSelectCity.setText(obj.optString("city"));
            etInputAddress.setText(obj.optString("plantAddress"));
            tvSelectZone.setText(obj.optString("timezone"));
            tvLatitude.setText(obj.optString("lat"));
            tvLongitude.setText(obj.optString("lng"));
            // Only a trailing ".0" is cut: "5000.0" becomes "5000", while "5000.05" and "12.50"
            // stay unchanged.
            etComponentPower.setText(obj.optString("nominalPower").replaceAll("\\.0$", ""));
            etMoneyIncome.setText(obj.optString("formulaMoney").replaceAll("\\.0$", ""));
            tvUnit.setText(obj.optString("moneyUnit"));
            // A missing plantType reads as 0, which is household.
            selectType(obj.optInt("plantType"));
        });
    }

    /**
     * Only the name and the power are required, and both are trimmed first; every other field is
     * sent as it stands, even when empty.
     */
    private void save() {
        String name = editText1.getText().toString().trim();
        String power = etComponentPower.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(R.string.m电站名称不能为空);
            return;
        }
        if (TextUtils.isEmpty(power)) {
            toast(R.string.m组件功率不能为空);
            return;
        }
        // The first lambda fills the request parameters and the second receives the server's JSON
        // answer; the same mode test picks the URL.
        PlantEditCalls.save(this, addOrEdit == 2 ? Urlsutil.postUpdatePlant() : Urlsutil.postAddPlant(), params -> {
            // The plant id is sent only with an update.
            if (addOrEdit == 2) params.put("plantId", pId);
            params.put("userName", accountName);
            params.put("password", password);
            params.put("plantName", name);
            params.put("nominalPower", power);
            params.put("installDate", tvSelectDate.getText().toString());
            params.put("country", tvSelectCountry.getText().toString());
            params.put("city", tvSelectCity.getText().toString());
            params.put("address", etInputAddress.getText().toString().trim());
            params.put("timezone", tvSelectZone.getText().toString());
            params.put("lat", tvLatitude.getText().toString());
            params.put("lng", tvLongitude.getText().toString());
            // Sent as the string "0", "1" or "2".
            params.put("plantType", String.valueOf(plantType));
            params.put("formulaMoney", etMoneyIncome.getText().toString().trim());
            params.put("moneyUnit", tvUnit.getText().toString());
        }, jsonObject -> {
            // After an add, the plantId in the answer is handed, together with userId, to the
            // datalogger registration screen.
            if (addOrEdit != 2) {
                Intent intent = new Intent(AddPlantV2Activity.this, RegisterAddlloggerV2Activity.class);
                intent.putExtra("plantId", jsonObject.optString("plantId"));
                intent.putExtra("userId", userId);
                startActivity(intent);
            } else {
                // After an edit, MessagePlantEventBean is posted for any subscriber before this
                // screen closes.
                EventBus.getDefault().post(new MessagePlantEventBean());
            }
            // The screen closes after a successful save in either mode.
            finish();
        });
    }
}
