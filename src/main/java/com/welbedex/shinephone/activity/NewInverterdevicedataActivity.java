/*
 * Shows one inverter's parameters on a screen with two grids, an important-data table and a list
 * of other named values. onCreate reads the intent extras first, because initString and initViews
 * depend on them; initString then picks the request URLs for the device type. initData runs two
 * chained GET requests: the first fills the model, version, power and communication rows, and only
 * its success starts the second, which builds the other-data list. refreshImport separately posts
 * for the important table, and parseImportData transposes it into the horizontal grid. The expand
 * buttons switch the important grid between 4 rows and all rows, and the other list between 6
 * items and the full count.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.welbedex.shinephone.activity.max.MaxDeviceBean;
import com.welbedex.shinephone.adapter.ImportContentAdapter;
import com.welbedex.shinephone.adapter.InverterOtherDataAdapter;
import com.welbedex.shinephone.bean.ImportContentBean;
import com.welbedex.shinephone.bean.ImportContentResultBean;
import com.welbedex.shinephone.bean.v2.InverterDataBean;
import com.welbedex.shinephone.bean.v2.NewInverterDataBean;
import com.welbedex.shinephone.util.GetUtil;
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

import org.json.JSONObject;

public class NewInverterdevicedataActivity extends DoActivity {

    @BindView(R.id.headerView)
    View headerView;

    /**
     * Starting labels; every branch of initString replaces them.
     */
    private String[] titles = {"PV1", "PV2", "AC1", "AC2", "AC3"};
    @BindView(R.id.rv_important)
    RecyclerView rvImportant;
    private GridLayoutManager mImportantLayoutManager;
    private ImportContentAdapter mInverterDataAdapter;
    @BindView(R.id.rv_other)
    RecyclerView rvOther;
    private GridLayoutManager mOtherGridLayoutManager;
    private InverterOtherDataAdapter InverterOtherDataAdapter;
    private String inverterId;
    private String datalogSn;
    private String deviceAilas;
    private String snominalPower;
    private String deviceType;
    private String dataUrl;
    private String dataDetailUrl;

    private List<ImportContentBean> importantlist = new ArrayList<>();
    private List<Map<String, String>> otherlist = new ArrayList<>();
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_important_data)
    RelativeLayout rlImportantMore;
    @BindView(R.id.rl_other_data)
    RelativeLayout rlOtherData;
    @BindView(R.id.important_data_down)
    ImageView ivImportantData;
    @BindView(R.id.other_data_down)
    ImageView ivOtherData;
    /**
     * Full size of the last other-data list, kept so the expand button can restore every item
     * after collapsing to 6.
     */
    private int mAdapterCount = 0;
    /**
     * Last successful important-data response, reused by parseImportData whenever the expand
     * button toggles.
     */
    ImportContentResultBean mImportContentResultBean;
    @BindView(R.id.tv_mode)
    TextView mTvMode;
    @BindView(R.id.tv_modeValue)
    TextView mTvModeValue;
    @BindView(R.id.tv_modelValue)
    TextView mTvModelValue;
    @BindView(R.id.tv_model)
    TextView mTvModel;
    @BindView(R.id.tv_port)
    TextView mTvPort;
    @BindView(R.id.tv_portValue)
    TextView mTvPortValue;
    @BindView(R.id.tv_powerValue)
    TextView mTvPwerValue;
    @BindView(R.id.tv_Power)
    TextView mTvPower;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_versionValue)
    TextView mTvVersionValue;
    @BindView(R.id.tv_sn)
    TextView mTvSn;
    @BindView(R.id.tv_snValue)
    TextView mTvSnValue;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.llComm)
    LinearLayout mLlComm;
    @BindView(R.id.tv_versionValue_comm)
    TextView mTvVersionValueComm;

    /**
     * Extra "maxType", where 3 selects the 16-string PV label set in initString; it defaults to 0
     * when absent.
     */
    private int mMaxType = 0;
    /**
     * Extra "invType", sent unchanged as a request parameter in refreshImport.
     */
    private int mInvType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_inverter_devicedata);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it configures the bound mSwipeRefresh.
        initHeaderView();
        initIntent();
        initRvImportantv2();
        initRvOther();
        // Must follow initIntent: it reads deviceType, inverterId and mMaxType to build dataUrl
        // and dataDetailUrl, which initData then requests.
        initString();
        initViews();
        initData();
        refreshImport();
    }

    /**
     * 重要数据
     */
    private void initRvImportantv2() {
        // In a horizontal GridLayoutManager the span count is the number of rows, so items fill
        // one column top to bottom before moving right; parseImportData later resets the span
        // count to the number of rows shown.
        mImportantLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.HORIZONTAL, false);
        mInverterDataAdapter = new ImportContentAdapter(R.layout.item_import_content_grid, importantlist);
        rvImportant.setLayoutManager(mImportantLayoutManager);
        rvImportant.setAdapter(mInverterDataAdapter);
    }

    private void initRvOther() {
        // Two fixed columns for the name/value pairs built in initData.
        mOtherGridLayoutManager = new GridLayoutManager(this, 2);
        InverterOtherDataAdapter = new InverterOtherDataAdapter(R.layout.inverter_device_other_data_item, otherlist);
        rvOther.setLayoutManager(mOtherGridLayoutManager);
        rvOther.setAdapter(InverterOtherDataAdapter);
    }

    private void initViews() {
        mTvSnValue.setText(inverterId);
        mTvPortValue.setText(datalogSn);

        // May be empty here; initData then fills this field from the server's pmax instead.
        mTvPwerValue.setText(snominalPower);
    }

    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.inverter_parameter));
        mSwipeRefresh.setColorSchemeResources(R.color.headerView);
        // A pull to refresh reruns only the two GET requests, not refreshImport, so the important
        // table is not refetched.
        mSwipeRefresh.setOnRefreshListener(() -> {
            initData();
        });

    }

    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        inverterId = bundle.getString("inverterId");
        datalogSn = bundle.getString("datalogSn");
        deviceAilas = bundle.getString("deviceAilas");
        snominalPower = bundle.getString("snominalPower");
        deviceType = bundle.getString("deviceType");
        // Missing extras fall back to 0 here, while the string extras above become null.
        mMaxType = bundle.getInt("maxType", 0);
        mInvType = bundle.getInt("invType", 0);
    }

    private void initString() {
        if ("inverter_max".equals(deviceType)) {
            // Each device type has its own parameter and detail endpoints, and the ID query key
            // differs (maxId, jlinvId, id, inverterId); the final else covers plain "inverter" and
            // any unknown type.
            dataUrl = new Urlsutil().getInverterParams_max + "&maxId=" + inverterId;
            dataDetailUrl = new Urlsutil().getInverterDetailData_max_new + "&inverterId=" + inverterId;
            switch (mMaxType) {
                case 3:
                    titles = new String[]{"PV1", "PV2", "PV3", "PV4", "PV5", "PV6", "PV7", "PV8", "PV9", "PV10", "PV11", "PV12", "PV13", "PV14", "PV15", "PV16", "AC1", "AC2", "AC3"};
                    break;
                default:
                    titles = new String[]{"PV1", "PV2", "PV3", "PV4", "PV5", "PV6", "PV7", "PV8", "AC1", "AC2", "AC3"};
                    break;
            }
        } else if ("inverter_JLINV".equals(deviceType)) {
            dataUrl = new Urlsutil().getInverterParams_jlinv + "&jlinvId=" + inverterId;
            dataDetailUrl = new Urlsutil().getInverterDetailData_jlinv + "&jlinvId=" + inverterId;
            titles = new String[]{"PV1", "PV2", "PV3", "PV4", "AC1", "AC2", "AC3"};
        } else if ("inverter_yang".equals(deviceType)) {
            dataUrl = Urlsutil.getPumperParams() + "&id=" + inverterId;
            dataDetailUrl = Urlsutil.getPumperDetailData() + "&id=" + inverterId;
            titles = new String[]{"PV1", "PV2", "PV3", "PV4", "AC1", "AC2", "AC3"};
        } else if ("inverter_TLX".equals(deviceType)) {
            dataUrl = Urlsutil.postParams_TLX() + "&id=" + inverterId;
            dataDetailUrl = Urlsutil.postDetailData_TLX() + "&id=" + inverterId;
            titles = new String[]{"PV1", "PV2", "AC"};
        } else {
            dataUrl = new Urlsutil().getInverterParams + "&inverterId=" + inverterId;
            dataDetailUrl = new Urlsutil().getInverterDetailData_new + "&inverterId=" + inverterId;
            titles = new String[]{"PV1", "PV2", "AC1", "AC2", "AC3"};
        }
    }

    public void refreshImport() {
        PostUtil.post(Urlsutil.postDeviceDetailData(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                // Only TLX devices are sent as "tlx"; every other type, including JLINV and the
                // pump type, is sent as "inverter".
                String deviceTypeNow = "inverter";
                if ("inverter".equals(deviceType)) {
                    deviceTypeNow = "inverter";
                } else if ("inverter_max".equals(deviceType)) {
                    deviceTypeNow = "inverter";
                } else if ("inverter_TLX".equals(deviceType)) {
                    deviceTypeNow = "tlx";
                }
                map.put("language", String.valueOf(getLanguage()));
                map.put("sn", inverterId);
                map.put("deviceType", deviceTypeNow);
                map.put("invType", String.valueOf(mInvType));
            }

            @Override
            public void success(String json) {
                try {
                    mImportContentResultBean = new Gson().fromJson(json, ImportContentResultBean.class);
                    // A result of 1 means success; any other value leaves the grid and the expand
                    // button unchanged.
                    if (mImportContentResultBean.getResult() == 1) {
                        List<List<String>> all = mImportContentResultBean.getObj().getParameterGreat();

                        int row = all.size();
                        //超过4行时才显示展开按钮
                        rlImportantMore.setVisibility(row > 4 ? View.VISIBLE : View.GONE);
                        // With 4 rows or fewer everything already fits, so the table is shown in
                        // full and the expand button stays hidden.
                        parseImportData(row <= 4);
                    }
                } catch (Exception e) {
                    // Parse errors are only logged, so the important grid keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }

    /**
     * Turns the server's row lists into the flat, column-major list that the horizontal grid
     * needs. For example, 6 rows of 3 cells collapsed to 4 rows gives greats[3][4] with
     * greats[j][i] = row i cell j; flattening column by column yields 12 cells, and 4 spans stack
     * them 4 per column.
     */
    private void parseImportData(boolean isShowAll) {
        mInverterDataAdapter.setShowAll(isShowAll);
        if (mImportContentResultBean != null) {
            List<List<String>> all = mImportContentResultBean.getObj().getParameterGreat();
            int row = all.size();
            // The column count comes from the first row, so the table must not be empty; rows
            // shorter than it leave null cells in greats.
            int col = all.get(0).size();
            if (!isShowAll) {
                // False is only passed from the expand button, which is visible only when there
                // are more than 4 rows, so this never asks for more rows than exist.
                row = 4;
            }

            mImportantLayoutManager.setSpanCount(row);
            mInverterDataAdapter.setRow(row);
            mInverterDataAdapter.setCol(col);

            String[][] greats = new String[col][row];
            for (int i = 0; i < row; i++) {
                List<String> list = all.get(i);
                for (int j = 0; j < list.size(); j++) {
                    greats[j][i] = list.get(j);
                }
            }
            List<ImportContentBean> newList = new ArrayList<>();

            for (int i = 0; i < greats.length; i++) {
                String[] strings = greats[i];
                for (int j = 0; j < strings.length; j++) {
                    ImportContentBean bean = new ImportContentBean();
                    bean.setText(strings[j]);
                    newList.add(bean);
                }
            }
            // Replacing the whole list each time keeps the adapter's row and column settings in
            // step with the cells it draws.
            mInverterDataAdapter.replaceData(newList);
        }
    }


    private void initData() {
        // The loading dialog is dismissed once the requests complete or fail.
        Mydialog.Show(this, "");
        GetUtil.get(dataUrl, new GetUtil.GetListener() {
            @Override
            public void success(String json) {

                // The spinner stops as soon as the first response arrives; the nested success path
                // does not touch it again.
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject jsondata = new JSONObject(json);

                    JSONObject newBean = jsondata.getJSONObject("newBean");

                    mTvModelValue.setText(jsondata.get("inverterType").toString());
                    // Shown as "fwVersion/innerVersion"; get throws if either key is absent, which
                    // lands in the catch below and switches to the no-data view.
                    mTvVersionValue.setText(newBean.get("fwVersion").toString() + "/" + newBean.get("innerVersion").toString());
                    if (TextUtils.isEmpty(snominalPower)) {
                        // Falls back to the server's pmax only when no power was passed in the
                        // intent; opt returns null for a missing key, so this shows the text
                        // "null".
                        mTvPwerValue.setText(String.valueOf(newBean.opt("pmax")));
                    }
                    mTvModeValue.setText(newBean.get("modelText").toString());
                    // optString returns an empty string when the key is missing, which hides the
                    // communication-version row.
                    String communicationVersion = newBean.optString("communicationVersion");
                    if (TextUtils.isEmpty(communicationVersion)) {
                        MyUtils.hideAllView(View.GONE, mLlComm);
                    } else {
                        MyUtils.showAllView(mLlComm);
                        mTvVersionValueComm.setText(communicationVersion);
                    }

                    // Nested inside the first success so the detail request starts only after the
                    // parameter response has been parsed.
                    GetUtil.get(dataDetailUrl, new GetUtil.GetListener() {
                        @Override
                        public void success(String json) {
                            try {
                                // Dismissed before parsing, so the dialog closes even when the
                                // parsing below throws.
                                Mydialog.Dismiss();
                                JSONObject allObject = new JSONObject(json);
                                JSONObject dataObject = allObject.getJSONObject("data");
                                if (!TextUtils.isEmpty(json)) {
                                    if ("inverter_max".equals(deviceType)) {
                                        // The typed bean is used only as a non-null check; the
                                        // values shown below are read straight from dataObject.
                                        MaxDeviceBean bean = new Gson().fromJson(dataObject.toString(), MaxDeviceBean.class);
                                        if (bean == null)
                                            return;
                                    } else if ("inverter_JLINV".equals(deviceType)) {
                                        InverterDataBean bean = new Gson().fromJson(dataObject.toString(), InverterDataBean.class);
                                        if (bean == null)
                                            return;
                                    } else if ("inverter_TLX".equals(deviceType)) {
                                        NewInverterDataBean bean = new Gson().fromJson(dataObject.toString(), NewInverterDataBean.class);
                                        if (bean == null)
                                            return;
                                    } else {
                                        NewInverterDataBean bean = new Gson().fromJson(dataObject.toString(), NewInverterDataBean.class);
                                        if (bean == null)
                                            return;
                                    }


                                    List<Map<String, String>> newOtherList = new ArrayList<>();
                                    // parameterName is a comma-separated list of display labels,
                                    // and each label also yields the JSON key for its value in
                                    // dataObject.
                                    String[] split = allObject.getString("parameterName").split(",");
                                    for (String key : split) {
                                        String newkey = key;
                                        Map<String, String> otherMap = new HashMap<>();
                                        if ("inverter_TLX".equals(deviceType)) {
                                            // TLX keys only lose their capital first letter, while
                                            // every other type is lowercased entirely; for example
                                            // "Vpv1(V)" becomes "vpv1(V)" for TLX and "vpv1(v)"
                                            // otherwise.
                                            newkey = toLowerCaseFirstOne(newkey);
                                        } else {
                                            newkey = newkey.toLowerCase();
                                        }

                                        int end = newkey.indexOf("(");
                                        if (end != -1) {
                                            // Cuts off a unit suffix in parentheses, so "vpv1(v)"
                                            // looks up "vpv1"; the map still stores the original
                                            // label as its key.
                                            newkey = newkey.substring(0, end);
                                        }
                                        // opt returns null for a missing key, which becomes an
                                        // empty value below, so every label produces exactly one
                                        // list entry.
                                        Object value = dataObject.opt(newkey);
                                        if (value != null) {
                                            if (value instanceof String) {
                                                otherMap.put(key, value.toString());
                                            } else {
                                                try {
                                                    // Numbers are shown with one decimal place, for
                                                    // example 230.456 becomes "230.5"; a JSON null fails
                                                    // parseDouble and falls back to its text "null".
                                                    String valueString = showDouble(Double.parseDouble(value.toString()));
                                                    otherMap.put(key, valueString);
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                    otherMap.put(key, value.toString());
                                                }
                                            }
                                            newOtherList.add(otherMap);
                                        } else {

                                            otherMap.put(key, "");
                                            newOtherList.add(otherMap);
                                        }
                                    }
                                    // Stored so the expand button can restore the full list after
                                    // collapsing it to 6.
                                    mAdapterCount = newOtherList.size();
                                    InverterOtherDataAdapter.replaceData(newOtherList);
                                    if (newOtherList.size() == 0) {
                                        MyUtils.showAllView(tvNodata);
                                        MyUtils.hideAllView(View.GONE, rvOther, rlOtherData);
                                    } else {
                                        MyUtils.showAllView(rvOther);
                                        MyUtils.hideAllView(View.GONE, tvNodata);
                                    }
                                    // The other-data expand button appears only when there are
                                    // more than 6 entries.
                                    rlOtherData.setVisibility(newOtherList.size() > 6 ? View.VISIBLE : View.GONE);
                                }

                            } catch (Exception e) {
                                // Any error while parsing the detail response swaps the other-data
                                // grid for the no-data text.
                                MyUtils.showAllView(tvNodata);
                                MyUtils.hideAllView(View.GONE, rvOther, rlOtherData);
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void error(String json) {
                            if (mSwipeRefresh != null) {
                                mSwipeRefresh.setRefreshing(false);
                            }
                        }
                    });

                } catch (Exception e) {
                    MyUtils.showAllView(tvNodata);
                    MyUtils.hideAllView(View.GONE, rvOther, rlOtherData);
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String json) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Lowercases only the first character, so "Vpv1" becomes "vpv1" and "vpv1" is returned as is;
     * an empty string throws inside the try and is returned unchanged.
     */
    public static String toLowerCaseFirstOne(String s) {
        try {
            if (Character.isLowerCase(s.charAt(0)))
                return s;
            else
                return (new StringBuilder()).append(Character.toLowerCase(s.charAt(0))).append(s.substring(1)).toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    @OnClick({R.id.rl_important_data, R.id.rl_other_data})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.rl_important_data:
                // The adapter's show-all flag serves as the toggle state, and parseImportData
                // rebuilds the grid for the new row count.
                if (!mInverterDataAdapter.isShowAll()) {
                    ivImportantData.setImageResource(R.drawable.device_data_up);
                    parseImportData(true);
                } else {
                    mInverterDataAdapter.notifyDataSetChanged();
                    ivImportantData.setImageResource(R.drawable.device_data_down);
                    parseImportData(false);
                }
                break;
            case R.id.rl_other_data:
                // An item count of exactly 6 means the list is collapsed, so the click expands it
                // to mAdapterCount; any other count collapses it back to 6.
                if (InverterOtherDataAdapter.getItemCount() == 6) {
                    InverterOtherDataAdapter.setItemCount(mAdapterCount);
                    InverterOtherDataAdapter.notifyDataSetChanged();
                    ivOtherData.setImageResource(R.drawable.device_data_up);
                } else {
                    InverterOtherDataAdapter.setItemCount(6);
                    InverterOtherDataAdapter.notifyDataSetChanged();
                    ivOtherData.setImageResource(R.drawable.device_data_down);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uses a one-decimal pattern with DecimalFormat's default half-even rounding and the default
     * locale's symbols, so some locales show a comma, as in "230,5".
     */
    public static String showDouble(double f) {
        //用于格式化显示
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(f);
    }
}
