/*
 * Shows the user's smart-home devices in a list and lets each one be toggled in or out of the
 * frequently used set. On creation the list is bound to an empty SetAllDeviceAdapter, then
 * refreshAllDevice posts a device-list request and replaces the adapter data with the parsed
 * result. Tapping a row's rl_seleted child calls upDevice, which posts the flipped used flag. The
 * shared bean is updated only after the server answers code 0, and UsedDevMsg is then broadcast on
 * EventBus so other screens can reload. Rows whose devType is "ameter" are placed at the top and
 * cannot be toggled.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.SetAllDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.UsedDevMsg;
import com.welbedex.shinephone.bean.smarthome.HomeAllDeviceBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class SetUsedDeviceActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.rvDevice)
    RecyclerView rvDevice;
    private SetAllDeviceAdapter mDeviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_all_device);
        ButterKnife.bind(this);
        // The order matters: the adapter must exist before initListeners attaches to it, and
        // before the response of refreshAllDevice calls replaceData on it.
        initViews();
        initRVAllDevice();
        initListeners();
        refreshAllDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initListeners() {
        mDeviceAdapter.setOnItemChildClickListener(this);
    }

    private void initViews() {
        tvTitle.setText(R.string.m367常用设备);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initRVAllDevice() {
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty and is filled only when the device-list request succeeds.
        List<HomeAllDeviceBean.DataBean> mDeviceList = new ArrayList<>();
        mDeviceAdapter = new SetAllDeviceAdapter(R.layout.item_home_setdevice, mDeviceList);
        rvDevice.setAdapter(mDeviceAdapter);
    }

    private void refreshAllDevice() {
        Mydialog.Show(this);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartHomeActionEnum.DEVLIST.getKey(), SmartHomeActionEnum.DEVLIST.getValue());
        // userServerId is 0 only when the country code is exactly "86" and 1 for every other code,
        // so the starting value of 1 is always overwritten by the branch.
        int id = 1;
        if (Cons.getCountryCode().equals("86")) {
            id = 0;
        } else {
            id = 1;
        }

        map.put("userServerUrl", Urlsutil.GetUrl());
        map.put("userServerId", id);
        map.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    // Only code 0 counts as success; any other code, or a reply with an empty data
                    // array, leaves the rows already shown untouched.
                    if (code == 0) {
                        JSONArray array = jsonObject.optJSONArray("data");
                        if (array.length() > 0) {
                            List<HomeAllDeviceBean.DataBean> newList = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject deviceJson = array.optJSONObject(i);
                                HomeAllDeviceBean.DataBean dataBean = new HomeAllDeviceBean.DataBean();
                                // Fields are read with optString and optInt, so a missing field
                                // becomes an empty string or 0, and a device without a used field
                                // is treated as not used.
                                String devId = deviceJson.optString("devId");
                                String devType = deviceJson.optString("devType");
                                int used = deviceJson.optInt("used");
                                dataBean.setDevId(devId);
                                dataBean.setDevType(devType);
                                dataBean.setUsed(used);
                                dataBean.setName(deviceJson.optString("name"));
                                // Devices of type "ameter" are inserted at index 0 and all others
                                // are appended. For the order A (other), B ("ameter"), C
                                // ("ameter") the list becomes [A], then [B, A], then [C, B, A], so
                                // later "ameter" entries go ahead of earlier ones.
                                if (devType.equals("ameter")) {
                                    newList.add(0, dataBean);
                                } else {
                                    newList.add(dataBean);
                                }
                            }
                            // replaceData swaps in the whole new list, so a refresh discards the
                            // previous rows instead of merging with them.
                            mDeviceAdapter.replaceData(newList);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {

            }
        });
    }


    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            default:
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only rl_seleted clicks on rows that are not "ameter" send an update, and the row is
        // looked up by position in the adapter's current data.
        if (adapter == mDeviceAdapter) {
            HomeAllDeviceBean.DataBean dataBean = mDeviceAdapter.getData().get(position);
            if (dataBean != null) {
                switch (view.getId()) {
                    case R.id.rl_seleted:
                        if (!dataBean.getDevType().equals("ameter")) {
                            upDevice(dataBean);
                        }
                        break;
                    default:
                }
            }
        }

    }

    /**
     * Flips the used flag: a bean with used 1 is sent as 0, and any other value, including 0, is
     * sent as 1. The bean passed in is the adapter's own object, so setting its flag after success
     * and calling notifyDataSetChanged redraws the row without reloading the list. On a non-zero
     * code the bean keeps its old value and only a failure toast is shown.
     */
    private void upDevice(HomeAllDeviceBean.DataBean bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("devId", bean.getDevId());
        map.put("devType", bean.getDevType());
        final  int used;
        if (bean.getUsed() == 1) {
             used = 0;
            map.put("used", 0);
        } else {
            used = 1;
            map.put("used", 1);
        }
        // Unlike refreshAllDevice, this request carries no userId or server fields; it names the
        // device only by devId and devType.
        map.put("cmd", SmartHomeActionEnum.UPDAEdEVICE.getValue());
        map.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // used is final so the callback can capture it, and it is written to the
                        // bean only here so the row matches what the server accepted.
                        bean.setUsed(used);
                        UsedDevMsg msg = new UsedDevMsg();
                        // The posted UsedDevMsg is empty and acts only as a signal; it carries no
                        // device data.
                        EventBus.getDefault().post(msg);
                        mDeviceAdapter.notifyDataSetChanged();
                        T.make(R.string.修改成功, SetUsedDeviceActivity.this);
                    }else {
                        T.make(R.string.m修改失败, SetUsedDeviceActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {

            }
        });

    }
}
