/*
 * Shows a mix device's identity fields and a two-column grid of live electrical readings, using a
 * sticky MixParamsBean from EventBus and a network query. The bean must arrive during EventBus
 * registration, because it sets deviceType and serialNum, which the later grid setup and request
 * read. deviceType chooses between two label sets that differ only in their tail rows. The grid
 * first shows every label with an empty value, and refresh() then fetches readings by serialNum
 * and rebuilds the rows in the same order as the labels.
 */
package com.welbedex.shinephone.activity.mix;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DoActivity;
import com.welbedex.shinephone.adapter.StorageSp5kDeticalAdapter;
import com.welbedex.shinephone.bean.mix.MixBean;
import com.welbedex.shinephone.bean.mix.MixInfoBean;
import com.welbedex.shinephone.bean.mix.MixParamsBean;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.Urlsutil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The layout named here must contain R.id.recycleView for mRecyclerView, plus textView2 to
 * textView12 and headerView, which SetViews and initHeaderView look up.
 */
@ContentView(R.layout.activity_mix_params)
public class MixParamsActivity extends DoActivity {
    @ViewInject(R.id.recycleView)
    RecyclerView mRecyclerView;
    private String datalogSn,fwVersion,vac,vBat,normalPower,activePower,apparentPower,StorageType,alias,serialNum,modelText;
    private View headerView;
    private TextView tv2,tv4,tv6,tv8,tv10,tv12;
    /**
     * Only the sticky event sets this; 1 selects seventeen rows ending in R/S/T off-grid power,
     * and any other value selects fifteen rows ending in battery self-sampled voltage.
     */
    private int deviceType=0;
    private int capacity;
    /**
     * Handed to the adapter at construction; initData refills the adapter rather than this field
     * directly.
     */
    private List<Map<String, String>> mList;
    /**
     * Row labels; index 3 is relabelled by refresh between charge and discharge power.
     */
    private List<String> mNames;
    private List<String> mValues;
    private StorageSp5kDeticalAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeaderView();
        SetViews();
        //注册EventBus
        EventBus.getDefault().register(this);
        // Has to follow register: the sticky event is delivered during register on this main
        // thread, so deviceType and serialNum are set here; with no sticky event deviceType stays
        // 0 and the request URL ends in mixId=null.
        initRecycleView();
        refresh();
    }

    /**
     * Sticky, so a bean posted before this activity existed is still handed over on registration.
     */
    @Subscribe(sticky = true , threadMode = ThreadMode.MAIN)
    public void onEventMixBean(MixParamsBean bean){
        MixBean mixBean = bean.getMixBean();
        serialNum = bean.getMixDetailBean().getSerialNum();
        deviceType=bean.getMixBean().getDeviceType();
        tv2.setText(serialNum);
        // Replaces the header title set in initHeaderView, which ran before the event arrived.
        setHeaderTitle(headerView, serialNum);
        tv4.setText(mixBean.getDataLogSn());
        tv6.setText(mixBean.getInnerVersion());
        tv8.setText(bean.getApparentPowertext());
        // Firmware shown as outer/inner, for example "1.0" and "2.0" give "1.0/2.0".
        tv10.setText(String.format("%s/%s",mixBean.getFwVersion(),mixBean.getInnerVersion()));
        tv12.setText(mixBean.getModelText());
        EventBus.getDefault().cancelEventDelivery(bean);
    }

    private void initRecycleView() {
        if (deviceType==1){
            // Arrays.asList gives a fixed-size list that still allows set, which refresh needs to
            // relabel index 3.
            mNames = Arrays.asList(
                    getString(R.string.m159PV1电压),
                    getString(R.string.m160PV2电压),
                    getString(R.string.m电池电压),
                    getString(R.string.m电池充电功率),
                    getString(R.string.mAC功率),
                    getString(R.string.storage_percent),
                    getString(R.string.mPV今日电量),
                    getString(R.string.mPV总电量),
                    getString(R.string.m167AC当天充电量),
                    getString(R.string.m171AC的总充电量),
                    getString(R.string.m电池今日充电量),
                    getString(R.string.m电池总充电量),
                    getString(R.string.m电池今日放电量),
                    getString(R.string.m电池总放电量),
                    String.format("R %s",getString(R.string.m离网功率)),
                    String.format("S %s",getString(R.string.m离网功率)),
                    String.format("T %s",getString(R.string.m离网功率))
            );
        }else{
            mNames = Arrays.asList(
                    getString(R.string.m159PV1电压),
                    getString(R.string.m160PV2电压),
                    getString(R.string.m电池电压),
                    getString(R.string.m电池充电功率),
                    getString(R.string.mAC功率),
                    getString(R.string.storage_percent),
                    getString(R.string.mPV今日电量),
                    getString(R.string.mPV总电量),
                    getString(R.string.m167AC当天充电量),
                    getString(R.string.m171AC的总充电量),
                    getString(R.string.m电池今日充电量),
                    getString(R.string.m电池总充电量),
                    getString(R.string.m电池今日放电量),
                    getString(R.string.m电池总放电量),
                    getString(R.string.m电池自采电压)
            );
        }
        // Starts empty, so the first initData call shows every label with a blank value until
        // refresh answers.
        mValues = new ArrayList<>();
        mList = new ArrayList<>();
        // Two columns, so rows run left to right in label order.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new StorageSp5kDeticalAdapter(this, R.layout.item_storage_sp5k_detical, mList);
        mRecyclerView.setAdapter(mAdapter);
        initData(mNames, mValues);
    }


    /**
     * Pairs names and values by index into maps keyed "name" and "value"; the row count always
     * follows the names, for example 15 names with 3 values gives rows 4 to 15 with "".
     */
    private void initData(List<String> mNames, List<String> mValues) {
        List<Map<String, String>> newList = new ArrayList<>();
        // Reassigns only the local parameter, so a null list acts as empty.
        if (mValues == null) mValues = new ArrayList<>();
        int valueSize = mValues.size();
        int size = mNames.size();
        for (int i = 0; i < size; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("name", mNames.get(i));
            // Extra values beyond the names are dropped, since the loop runs over names only.
            if (valueSize > i) {
                map.put("value", mValues.get(i));
            } else {
                map.put("value", "");
            }
            newList.add(map);
        }
        // The rebuilt list is handed over as a whole on every call, both from initRecycleView and
        // after each successful fetch.
        mAdapter.addAll(newList, true);
    }
    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, alias);
    }

    private  void SetViews(){
        tv2=(TextView)findViewById(R.id.textView2);
        tv4=(TextView)findViewById(R.id.textView4);
        tv6=(TextView)findViewById(R.id.textView6);
        tv8=(TextView)findViewById(R.id.textView8);
        tv10=(TextView)findViewById(R.id.textView10);
        tv12=(TextView)findViewById(R.id.textView12);

    }
    private void refresh(){
        Mydialog.Show(this, "");
        // Uses serialNum, which must already be set by the sticky event before this runs.
        GetUtil.get(new Urlsutil().postMixInfoKW + "&mixId=" + serialNum, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("result");
                        // Any result other than 1, or an empty body, leaves the grid unchanged.
                        if (result == 1) {
                            MixInfoBean bean = new Gson().fromJson(jsonObject.getJSONObject("obj").toString(), MixInfoBean.class);
                            if (bean != null) {
                                // Values are appended in exactly the order of mNames so that
                                // initData pairs each with its label.
                                List<String> newValues = new ArrayList<>();
                                newValues.add(bean.getVpv1());
                                newValues.add(bean.getVpv2());
                                newValues.add(bean.getVbat());
                                // Only for deviceType 1 with isCharge 0 does row 3 show discharge
                                // power; every other case shows charge power, and the label is
                                // switched to match.
                                if (deviceType==1&&bean.getIsCharge()==0) {
                                    newValues.add(bean.getpDischarge1());
                                    mNames.set(3,getString(R.string.m电池放电功率));
                                } else {
                                    newValues.add(bean.getpCharge1());
                                    mNames.set(3,getString(R.string.m电池充电功率));
                                }
                                newValues.add(bean.getAcChargePower());
                                newValues.add(bean.getSoc());
                                newValues.add(bean.getEpvToday());
                                newValues.add(bean.getEpvTotal());
                                newValues.add(bean.getAcChargeEnergyToday());
                                newValues.add(bean.getAcChargeEnergyTotal());
                                newValues.add(bean.geteBatChargeToday());
                                newValues.add(bean.geteBatChargeTotal());
                                newValues.add(bean.geteBatDisChargeToday());
                                newValues.add(bean.geteBatDisChargeTotal());
                                // Tail matches the label set chosen in initRecycleView: three
                                // phase values for the seventeen-row set, one voltage for the
                                // fifteen-row set.
                                if (deviceType==1){
                                    newValues.add(bean.getUpsPac1());
                                    newValues.add(bean.getUpsPac2());
                                    newValues.add(bean.getUpsPac3());
                                }else{
                                    newValues.add(bean.getVbatdsp());
                                }
                                // Relabelled mNames and the new values are rebuilt together so the
                                // grid shows both changes.
                                initData(mNames, newValues);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse or type failures are only printed, and the grid keeps its previous
                    // rows.
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String json) {

            }
        });
    }
    @Override
    protected void onDestroy() {
        // Pairs the register in onCreate so the destroyed activity stops receiving events.
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }
}
