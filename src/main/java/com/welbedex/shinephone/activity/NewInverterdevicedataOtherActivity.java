/*
 * Shows details for one inverter in three parts: a header of identity fields, a five-row table of
 * voltage, current and power for PV1, PV2 and three AC lines, and a two-column grid of further
 * named parameters. The device bean arrives as a sticky EventBus event while onCreate registers.
 * initString and initData both read that bean, so registration has to come first. initString fills
 * the header and adds five zero rows. initData posts the device query, overwrites those rows in
 * place and rebuilds the grid from the response's comma-separated parameterName list. Two tappable
 * rows expand and collapse each list by changing the adapter item counts.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.InverterDataAdapter;
import com.welbedex.shinephone.adapter.InverterOtherDataAdapter;
import com.welbedex.shinephone.bean.OtherInvParamBean;
import com.welbedex.shinephone.bean.v2.NewInverterDataBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NewInverterdevicedataOtherActivity extends DoActivity {
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tv_sn)
    TextView mTvSn;
    @BindView(R.id.tv_snValue)
    TextView mTvSnValue;
    @BindView(R.id.tv_port)
    TextView mTvPort;
    @BindView(R.id.tv_portValue)
    TextView mTvPortValue;
    @BindView(R.id.tv_model)
    TextView mTvModel;
    @BindView(R.id.tv_modelValue)
    TextView mTvModelValue;
    @BindView(R.id.tv_Power)
    TextView mTvPower;
    @BindView(R.id.tv_powerValue)
    TextView mTvPwerValue;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_versionValue)
    TextView mTvVersionValue;
    @BindView(R.id.tv_mode)
    TextView mTvMode;
    @BindView(R.id.tv_modeValue)
    TextView mTvModeValue;
    @BindView(R.id.rv_important)
    RecyclerView rvImportant;
    @BindView(R.id.rv_other)
    RecyclerView rvOther;
    @BindView(R.id.important_data_down)
    ImageView ivImportantData;
    @BindView(R.id.other_data_down)
    ImageView ivOtherData;
    @BindView(R.id.rl_other_data)
    RelativeLayout rlOtherData;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_versionValue_comm)
    TextView mTvVersionValueComm;
    @BindView(R.id.llComm)
    LinearLayout mLlComm;
    @BindView(R.id.rl_important_data)
    RelativeLayout rlImportantMore;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * The order of these titles fixes the row indices that initData writes to: 0 is PV1, 1 is PV2,
     * and 2 to 4 are AC1 to AC3.
     */
    private String[] titles = {"PV1", "PV2", "AC1", "AC2", "AC3",};
    private InverterDataAdapter mInverterDataAdapter;
    private InverterOtherDataAdapter InverterOtherDataAdapter;
    private LinearLayoutManager mImportantLayoutManager;
    private GridLayoutManager mOtherGridLayoutManager;
    private OtherInvParamBean mParamBean;
    /**
     * Each map holds the keys pv, volt, current and watt. This same list is handed to
     * InverterDataAdapter, so edits made in place appear after notifyDataSetChanged.
     */
    private List<Map<String, Object>> importantlist = new ArrayList<>();
    /**
     * Starts as the grid adapter's empty data. Results later reach the grid through replaceData.
     */
    private List<Map<String, String>> otherlist = new ArrayList<>();
    private String inverterId;
    private int mAdapterCount = 0;// 接口返回的不用分页数据量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_inverterdevicedata_other);
        ButterKnife.bind(this);

        // When registering, EventBus delivers the last posted sticky OtherInvParamBean straight
        // away on this main thread. That sets mParamBean before initString reads it. If no bean
        // was posted, mParamBean stays null and initString throws.
        EventBus.getDefault().register(this);
        initHeaderView();
        initRvImportant();
        initRvOther();
        initString();
        initData();
    }

    /**
     * Each later post replaces mParamBean, and refreshes send its deviceType and invType.
     * inverterId is taken only once, in initString, so the header and the request id keep the
     * first bean's serial.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventType(@NonNull OtherInvParamBean bean) {
        mParamBean = bean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void initRvImportant() {
        mImportantLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mInverterDataAdapter = new InverterDataAdapter(R.layout.new_devicedata_item, importantlist);
        rvImportant.setLayoutManager(mImportantLayoutManager);
        rvImportant.setAdapter(mInverterDataAdapter);
    }

    private void initRvOther() {
        // The other-data grid shows two items per row.
        mOtherGridLayoutManager = new GridLayoutManager(this, 2);
        InverterOtherDataAdapter = new InverterOtherDataAdapter(R.layout.inverter_device_other_data_item, otherlist);
        rvOther.setLayoutManager(mOtherGridLayoutManager);
        rvOther.setAdapter(InverterOtherDataAdapter);

    }

    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        // The left header image closes the activity.
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        setHeaderTitle(headerView, getString(R.string.inverter_parameter));
        mSwipeRefresh.setColorSchemeResources(R.color.headerView);
        // Pulling to refresh reruns only initData. initString is not rerun, so the five table rows
        // are never added twice.
        mSwipeRefresh.setOnRefreshListener(this::initData);
    }

    private void initString() {

        // The serial is kept in inverterId because it is sent as the request's id parameter.
        inverterId = mParamBean.getDeviceSn();
        mTvSnValue.setText(inverterId);

        String datalogSn = mParamBean.getDatalogSn();
        mTvPortValue.setText(datalogSn);

        String ratedPower = mParamBean.getNominalPower();
        mTvPwerValue.setText(ratedPower);

        String devModel = mParamBean.getInverterType();
        mTvModelValue.setText(devModel);

        String version = mParamBean.getFwVersion();

        String version2 = mParamBean.getInnerVersion();

        // If both versions are empty, the field is blanked. Otherwise the two are joined with a
        // slash, so firmware "A1" and inner version "B2" show as "A1/B2".
        if (TextUtils.isEmpty(version) && TextUtils.isEmpty(version2)) {
            mTvVersionValue.setText("");
        } else {
            mTvVersionValue.setText(version + "/" + version2);
        }

        String deviceType = mParamBean.getModelText();
        mTvModeValue.setText(deviceType);

        String comVersion = mParamBean.getCommunicationVersion();
        // With no communication version, the whole communication row is hidden rather than left
        // showing an empty value.
        if (TextUtils.isEmpty(comVersion)) {
            MyUtils.hideAllView(View.GONE, mLlComm);
        } else {
            MyUtils.showAllView(mLlComm);
            mTvVersionValueComm.setText(comVersion);
        }

        // Adds exactly five rows, with the string "0" as a placeholder, until a response fills
        // them. This runs only from onCreate.
        titles = new String[]{"PV1", "PV2", "AC1", "AC2", "AC3",};
        int len = titles.length;
        for (int i = 0; i < len; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("pv", titles[i]);
            map.put("volt", "0");
            map.put("current", "0");
            map.put("watt", "0");
            importantlist.add(map);
        }


    }

    private void initData() {
        // The loading dialog is dismissed at the start of success.
        Mydialog.Show(this, "");
        PostUtil.post(Urlsutil.postOtherInverterDeviceDetailData(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("deviceType", mParamBean.getDeviceType());
                params.put("invType", mParamBean.getInvType());
                params.put("id", inverterId);
            }

            @Override
            public void success(String data) {
                try {
                    Mydialog.Dismiss();
                    if(mSwipeRefresh!=null)
                    mSwipeRefresh.setRefreshing(false);
                    JSONObject js = new JSONObject(data);
                    // If the data object is missing, getJSONObject throws, and the catch below
                    // switches to the no-data state.
                    JSONObject jsData = js.getJSONObject("data");
                    if (!TextUtils.isEmpty(data)) {

                        NewInverterDataBean mNewInverterDataBean = new Gson().fromJson(jsData.toString(), NewInverterDataBean.class);
                        if (null != mNewInverterDataBean) {
                            // Row indices follow titles. PV rows take the pv1 and pv2 fields, and
                            // AC1 to AC3 take the fields ending in r, s and t.
                            importantlist.get(0).put("volt", mNewInverterDataBean.getVpv1());
                            importantlist.get(0).put("current", mNewInverterDataBean.getIpv1());
                            importantlist.get(0).put("watt", mNewInverterDataBean.getPpv1());
                            importantlist.get(1).put("volt", mNewInverterDataBean.getVpv2());
                            importantlist.get(1).put("current", mNewInverterDataBean.getIpv2());
                            importantlist.get(1).put("watt", mNewInverterDataBean.getPpv2());
                            importantlist.get(2).put("volt", mNewInverterDataBean.getVacr());
                            importantlist.get(2).put("current", mNewInverterDataBean.getIacr());
                            importantlist.get(2).put("watt", mNewInverterDataBean.getPacr());
                            importantlist.get(3).put("volt", mNewInverterDataBean.getVacs());
                            importantlist.get(3).put("current", mNewInverterDataBean.getIacs());
                            importantlist.get(3).put("watt", mNewInverterDataBean.getPacs());
                            importantlist.get(4).put("volt", mNewInverterDataBean.getVact());
                            importantlist.get(4).put("current", mNewInverterDataBean.getIact());
                            importantlist.get(4).put("watt", mNewInverterDataBean.getPact());
                            List<Map<String, String>> newOthrerList = new ArrayList<>();
                            // parameterName is read from the top level of the response, not from
                            // data.
                            String parameterName = js.getString("parameterName");
                            String[] split = parameterName.split(",");
                            // Each name is turned into a key for data. For example, "Vpv1(V)"
                            // loses the part from "(" on and gets a lowercase first letter, giving
                            // "vpv1". A value of 230.456 is then shown as "230.5", still under the
                            // original name "Vpv1(V)".
                            for (String key : split) {
                                String newkey = key;
                                Map<String, String> map = new HashMap<>();
                                newkey = toLowerCaseFirstOne(newkey);
                                int indexOf = newkey.indexOf("(");
                                if (indexOf != -1) {
                                    newkey = newkey.substring(0, indexOf);
                                }
                                // opt returns null for a key that is absent. A JSON null comes
                                // back as JSONObject.NULL, which fails to parse as a number and is
                                // stored as its text.
                                Object opt = jsData.opt(newkey);
                                if (opt != null) {
                                    // String values are kept exactly as sent. Other values are
                                    // parsed as numbers and shown with one decimal place.
                                    if (opt instanceof String) {
                                        map.put(key, opt.toString());
                                    } else {
                                        try {
                                            String showDouble = showDouble(Double.parseDouble(opt.toString()));
                                            map.put(key, showDouble);
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                            // Values that are not numeric, such as booleans, fall
                                            // back to their raw text.
                                            map.put(key, opt.toString());
                                        }
                                    }
                                    newOthrerList.add(map);
                                } else {
                                    //添加空值
                                    map.put(key, "");
                                    // Absent keys still get a blank row, so the grid keeps the
                                    // same order as parameterName.
                                    newOthrerList.add(map);
                                }

                            }

                            // The full count is saved so that expanding the grid can restore every
                            // item.
                            mAdapterCount = newOthrerList.size();

                            InverterOtherDataAdapter.replaceData(newOthrerList);

                            // The table rows were changed in place, so the adapter is told to
                            // redraw them.
                            mInverterDataAdapter.notifyDataSetChanged();
                            // 接口返回没有数据的时候
                            if (newOthrerList.size() == 0) {
                                MyUtils.showAllView(tvNodata);
                                MyUtils.hideAllView(View.GONE, rvOther, rlOtherData);
                            } else {
                                MyUtils.showAllView(rvOther);
                                MyUtils.hideAllView(View.GONE, tvNodata);
                            }
                            // With the five rows that initString adds, the table's expand row is
                            // shown.
                            rlImportantMore.setVisibility(importantlist.size() > 3 ? View.VISIBLE : View.GONE);
                            // The grid's toggle row appears only when there are more than six
                            // items, which matches the collapsed size of six used in
                            // onClickListener.
                            rlOtherData.setVisibility(newOthrerList.size() > 6 ? View.VISIBLE : View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while parsing shows the no-data text and hides the grid and its
                    // toggle row.
                    MyUtils.showAllView(tvNodata);
                    MyUtils.hideAllView(View.GONE, rvOther, rlOtherData);
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String msg) {
                // On a login error, the refresh spinner is stopped.
                if(mSwipeRefresh!=null)
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Lowercases only the first character, so "Vpv1" becomes "vpv1" and "vpv1" is returned as it
     * is. With an empty or null string, the exception is caught and the input is returned
     * unchanged.
     */
    public static String toLowerCaseFirstOne(String s) {
        try {
            if (!Character.isLowerCase(s.charAt(0)))
                return Character.toLowerCase(s.charAt(0)) + s.substring(1);
            else
                return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    @OnClick({R.id.rl_important_data, R.id.rl_other_data})
    public void onClickListener(View view) {
        // Each branch works out whether its list is collapsed from the adapter's current item
        // count. A tap then flips that state and swaps the arrow icon.
        switch (view.getId()) {
            case R.id.rl_important_data:
                int i = mInverterDataAdapter.getItemCount();
                // A count of three means the table is collapsed, so it expands to all rows (five
                // here) and shows the up arrow.
                if (i == 3) {
                    mInverterDataAdapter.setItemCount(importantlist.size());
                    mInverterDataAdapter.notifyDataSetChanged();
                    ivImportantData.setImageResource(R.drawable.device_data_up);
                } else {
                    mInverterDataAdapter.setItemCount(3);
                    mInverterDataAdapter.notifyDataSetChanged();
                    ivImportantData.setImageResource(R.drawable.device_data_down);
                }
                break;
            case R.id.rl_other_data:
                int itemCount = InverterOtherDataAdapter.getItemCount();
                // A count of six means the grid is collapsed, so it expands back to the full count
                // saved in mAdapterCount.
                if (itemCount == 6) { // 恢复
                    InverterOtherDataAdapter.setItemCount(mAdapterCount);
                    InverterOtherDataAdapter.notifyDataSetChanged();
                    ivOtherData.setImageResource(R.drawable.device_data_up);
                } else { // 收起
                    InverterOtherDataAdapter.setItemCount(6);
                    InverterOtherDataAdapter.notifyDataSetChanged();
                    ivOtherData.setImageResource(R.drawable.device_data_down);
                }
                break;
        }
    }

    /**
     * Rounds to one decimal place using DecimalFormat's default half-even rounding: 7 becomes
     * "7.0", 12.345 becomes "12.3", and 2.25 becomes "2.2". The decimal separator follows the
     * default locale.
     */
    public static String showDouble(double douNumber) {
        String douStr;
        DecimalFormat df = new DecimalFormat("0.0");
        douStr = df.format(douNumber);
        return douStr;
    }

}
