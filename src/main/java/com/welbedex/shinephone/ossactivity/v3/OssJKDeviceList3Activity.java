/*
 * Lists devices for a sticky OssJKDeviceSearchBean filter, either as rows or as a table whose
 * columns depend on the device type. onEventSearch stores the filter, labels its type and status,
 * and calls refresh. refresh posts the filter fields for page 1 and puts
 * OssDeviceManagerUtils.getAllDevice's device list into the list adapter; the table is built from
 * that same data. The search form opens for a result, and a status choice it returns is merged
 * into the current filter in onActivityResult. A row opens the device detail through a sticky
 * OssDeviceAllBean.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssDeviceList3ListAdapter;
import com.welbedex.shinephone.adapter.ossv3.OssDeviceList3TableAdapter;
import com.welbedex.shinephone.bean.ossv3.OssDeviceList3MainBean;
import com.welbedex.shinephone.bean.OssDeviceAllBean;
import com.welbedex.shinephone.bean.ossv3.OssDeviceManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssJKDeviceSearchBean;
import com.welbedex.shinephone.ossactivity.OssDeviceDeticalTotalV2Activity;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.v2.OssDeviceManagerUtils;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * The installer's devices, filtered by the sticky OssJKDeviceSearchBean (from the main screen's tiles or the
 * device search); the search opens from here and posts the changed filter back.
 */
public class OssJKDeviceList3Activity extends DemoBase {
    View headerView;
    ImageView mIvList;
    ImageView mIvTable;
    LinearLayout llSearch;
    RecyclerView mRvSort;
    AutoFitTextView mTvStatusType;
    AutoFitTextView mTvStatusCount;
    TextView mTvDeviceType;
    LinearLayout mLlStatus;
    View ll_Main;
    RecyclerView mRvMainHeader;
    RecyclerView mRvList;
    RecyclerView mRvMain;

    /**
     * Request code for the search form; onActivityResult ignores every other code.
     */
    private static final int REQUEST_SEARCH = 1;
    /**
     * The current filter. The search form receives it through actionStartForResult, and
     * onActivityResult changes it in place.
     */
    private OssJKDeviceSearchBean mSearchBean;
    /**
     * Holds the loaded devices. showTable reads its data, so the list and the table always show
     * the same devices.
     */
    private OssDeviceList3ListAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_jkdevice_list3);
        ButterKnife.bind(this);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m设备));
        setHeaderTvRight(headerView, getString(R.string.fragment1_popup_item1), v -> jumpTo(OssJKDeviceAddActivity.class, false));
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new OssDeviceList3ListAdapter(new ArrayList<>());
        mRvList.setAdapter(mListAdapter);
        // A row opens the device's detail, which takes the device sticky.
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            OssDeviceAllBean device = new OssDeviceAllBean();
            // Only the serial number is set on the bean that is posted.
            device.setSerialNum(mListAdapter.getItem(position).getDeviceSn());
            EventBus.getDefault().postSticky(device);
            jumpTo(OssDeviceDeticalTotalV2Activity.class, false);
        });
        EventBus.getDefault().register(this);
    }

    /** Back from another screen (a device added, edited or deleted there): the list is loaded again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Skipped until a filter has arrived, because refresh reads mSearchBean.
        if (mSearchBean != null) refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** A status tile chosen on the search form without a search comes back here (a search posts its filter instead). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancel or a missing intent leaves the filter unchanged.
        if (requestCode != REQUEST_SEARCH || resultCode != RESULT_OK || data == null) return;
        OssJKDeviceSearchBean chosen = data.getParcelableExtra(OssJKDeviceSearchActivity.OSS_SEARCH_BEAN);
        // Only status, device type and line type are copied onto the current filter; its other
        // fields, such as user name and city, are kept. onEventSearch then relabels and reloads as
        // it does for a new filter.
        mSearchBean.setDeviceStatus(chosen.getDeviceStatus());
        mSearchBean.setDeviceType(chosen.getDeviceType());
        mSearchBean.setLineType(chosen.getLineType());
        onEventSearch(mSearchBean);
    }

    /** A new filter (first from the caller, then from the search screen) loads the list again. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSearch(OssJKDeviceSearchBean bean) {
        mSearchBean = bean;
        // Labels indexed by device type minus one: 1 inverter, 2 storage, 3 mix.
        String[] types = {getString(R.string.all_interver), getString(R.string.all_storage), getString(R.string.混储一体机)};
        int type = bean.getDeviceType();
        // Example: type 2 shows types[1]. Type 0, or any type above 3, shows an empty label.
        mTvDeviceType.setText(type > 0 && type <= types.length ? types[type - 1] : "");
        mTvStatusType.setText(statusText(bean.getDeviceStatus(), type));
        refresh();
    }

    /** A status code in words, as the search form's tiles of the device kind (1 inverter, 2 storage, 3 mix) give them. */
    private String statusText(String status, int type) {
        // The same code means different things per type, so the type-specific checks come first.
        // Example: "1" is charge for storage (type 2) but reaches the online check below for type
        // 1; "0" is charge for mix (type 3) but waiting otherwise.
        if (type == 2 && "1".equals(status) || type == 3 && "0".equals(status)) return getString(R.string.all_Charge);
        if (type == 2 && "2".equals(status) || type == 3 && "1".equals(status)) return getString(R.string.all_Discharge);
        // For mix, "5" also means online. For mix, "1" was already taken as discharge above.
        if (type == 3 && "5".equals(status)) return getString(R.string.all_online);
        if ("1".equals(status)) return getString(R.string.all_online);
        if ("3".equals(status)) return getString(R.string.all_Fault);
        if ("-1".equals(status)) return getString(R.string.离线);
        if ("0".equals(status)) return getString(R.string.等待);
        // Any other code, and null, shows the "all" label.
        return getString(R.string.所有);
    }

    private void refresh() {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssDeviceManageList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("lineType", String.valueOf(mSearchBean.getLineType()));
                // Always the first page; no further pages are requested.
                params.put("page", "1");
                params.put("deviceType", String.valueOf(mSearchBean.getDeviceType()));
                params.put("order", mSearchBean.getOrder());
                params.put("iCode", mSearchBean.getiCode());
                params.put("deviceStatus", mSearchBean.getDeviceStatus());
                params.put("userName", mSearchBean.getUserName());
                params.put("deviceSn", mSearchBean.getDeviceSn());
                params.put("city", mSearchBean.getCity());
                params.put("ratedPower", mSearchBean.getRatedPower());
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        OssDeviceManagerBean bean = new Gson().fromJson(jsonObject.getJSONObject("obj").toString(), OssDeviceManagerBean.class);
                        mListAdapter.replaceData(OssDeviceManagerUtils.getAllDevice(bean));
                        // Shows how many devices were loaded, for example "(12)".
                        mTvStatusCount.setText(String.format("(%d)", mListAdapter.getData().size()));
                        // The table is rebuilt on every load, even while the list is showing, so
                        // switching to it shows current data.
                        showTable();
                    } else {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                    }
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

    /** The table: one row of cells (serial, type, alias ... power) per device, the columns of its device type. */
    private void showTable() {
        // Any type other than 2 or 3, including 0 for all devices, uses the layout of type 1.
        int type = mSearchBean.getDeviceType() == 2 ? 2 : mSearchBean.getDeviceType() == 3 ? 3 : 1;
        // Example: 5 devices of type 3 give 5 × 16 = 80 cells, with 16 on each grid row.
        int cols = type == 2 ? 12 : 16;
        List<OssDeviceList3MainBean> cells = new ArrayList<>();
        for (OssDeviceManagerBean.Pager.Data data : mListAdapter.getData()) {
            for (int col = 0; col < cols; col++) cells.add(new OssDeviceList3MainBean(type, col, data));
        }
        // A new layout manager and adapter each time, because the span changes with the device
        // type.
        mRvMain.setLayoutManager(new GridLayoutManager(this, cols));
        mRvMain.setAdapter(new OssDeviceList3TableAdapter(cells));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The two icons switch between the list and the table. The table is rebuilt when it is
            // shown.
            case R.id.ivList:
                ll_Main.setVisibility(View.GONE);
                mRvList.setVisibility(View.VISIBLE);
                break;
            case R.id.ivTable:
                mRvList.setVisibility(View.GONE);
                ll_Main.setVisibility(View.VISIBLE);
                showTable();
                break;
            default:
                // Device type, status and search all open the search form on the current filter; it posts it back.
                mSearchBean.setJumpType(0);
                OssJKDeviceSearchActivity.actionStartForResult(this, mSearchBean, REQUEST_SEARCH);
                break;
        }
    }
}
