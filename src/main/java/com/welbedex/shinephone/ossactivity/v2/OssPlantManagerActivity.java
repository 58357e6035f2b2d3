/*
 * Shows the plant list as a grid with COLS cells per plant, and reloads it whenever a sticky
 * search filter arrives over EventBus or the screen restarts. onEventSearch stores the filter,
 * shows its plant name and calls refresh. refresh posts the filter fields and rebuilds every cell
 * from the response's "datas" array. Each plant adds COLS cells to the adapter and one server id
 * to mServerIds, so a cell's position divided by COLS gives its plant's index. Clicking a cell
 * posts a sticky jump bean holding that plant's server id and data, then opens the detail screen.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssPlantList3TableAdapter;
import com.welbedex.shinephone.bean.OssUserDetailJumpBean;
import com.welbedex.shinephone.bean.ossv2.OssPlantManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssJKPlantSearchBean;
import com.welbedex.shinephone.bean.ossv3.OssPlantManagerV3Bean;
import com.welbedex.shinephone.ossactivity.OssUserDeticalTotalV2Activity;
import com.welbedex.shinephone.ossactivity.v3.OssAddPlantActivity;
import com.welbedex.shinephone.ossactivity.v3.OssPlantSearchActivity;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The installer's plants as a table (a row of 15 cells a plant), filtered by the sticky OssJKPlantSearchBean
 * (from the main screen's tiles or the plant search, which opens from here and posts the changed filter
 * back); a cell opens its plant's detail.
 */
public class OssPlantManagerActivity extends DemoBase {
    /**
     * Number of cells in each plant row. The grid span, the cell-building loop in refresh and the
     * division in the click handler all use it, so they stay in step only through this constant.
     */
    private static final int COLS = 15;
    private OssJKPlantSearchBean mSearchBean;
    /**
     * One server id per plant, in response order. Entry i belongs to the i-th block of COLS cells
     * in the adapter.
     */
    private final List<Integer> mServerIds = new ArrayList<>();
    private OssPlantList3TableAdapter mAdapter;
    private TextView mTvSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_plant_manager);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m电站管理));
        setHeaderTvRight(headerView, getString(R.string.m添加电站), v -> jumpTo(OssAddPlantActivity.class, false));
        mTvSearch = findViewById(R.id.tvSearch);
        findViewById(R.id.llSearch).setOnClickListener(v -> {
            // The filter arrives only through the sticky event, so the search screen cannot open
            // before one has been received.
            if (mSearchBean == null) return;
            mSearchBean.setJumpType(0);
            jumpTo(OssPlantSearchActivity.class, false);
        });
        RecyclerView rv = findViewById(R.id.rvMain);
        // A span of COLS puts each run of COLS consecutive cells on one row, which gives one row
        // per plant.
        rv.setLayoutManager(new GridLayoutManager(this, COLS));
        mAdapter = new OssPlantList3TableAdapter(new ArrayList<>());
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            OssUserDetailJumpBean bean = new OssUserDetailJumpBean();
            bean.setJumpType(1);
            // Example: with COLS at 15, position 32 is column 2 of the third plant; 32 / 15 = 2,
            // so mServerIds.get(2) is used.
            bean.setServerId(mServerIds.get(position / COLS));
            bean.setPlantBean(mAdapter.getItem(position).getTotalBean());
            // Sticky, so the bus keeps this bean for a subscriber that registers after the post.
            EventBus.getDefault().postSticky(bean);
            jumpTo(OssUserDeticalTotalV2Activity.class, false);
        });
        // Registered last because a sticky filter that was already posted is delivered during
        // register on the main thread, and onEventSearch uses mTvSearch and the adapter at once.
        EventBus.getDefault().register(this);
    }

    /** Back from another screen (a plant added there): the list is loaded again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Skipped until a filter has arrived, because refresh reads mSearchBean's fields.
        if (mSearchBean != null) refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so the bus no longer holds this activity or delivers events to it.
        EventBus.getDefault().unregister(this);
    }

    /** A new filter (first from the caller, then from the search screen) loads the table again. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSearch(OssJKPlantSearchBean bean) {
        mSearchBean = bean;
        // A null plant name is shown as an empty search box.
        mTvSearch.setText(bean.getPlantName() == null ? "" : bean.getPlantName());
        refresh();
    }

    /**
     * Turns null into an empty string so that every request parameter is a non-null string.
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private void refresh() {
        // The dialog is dismissed again in both success and LoginError.
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssPlantList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantName", orEmpty(mSearchBean.getPlantName()));
                params.put("accountName", orEmpty(mSearchBean.getAccountName()));
                params.put("city", orEmpty(mSearchBean.getCity()));
                params.put("designPower", orEmpty(mSearchBean.getDesignPower()));
                params.put("state", orEmpty(mSearchBean.getState()));
                params.put("iCode", orEmpty(mSearchBean.getiCode()));
                // groupId goes through String.valueOf rather than orEmpty, so it is always sent in
                // its string form.
                params.put("groupId", String.valueOf(mSearchBean.getGroupId()));
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    // Any result other than 1 shows the server's msg with its code and leaves the
                    // table as it was.
                    if (result != 1) {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                        return;
                    }
                    JSONArray datas = jsonObject.getJSONObject("obj").getJSONArray("datas");
                    List<OssPlantManagerV3Bean> cells = new ArrayList<>();
                    mServerIds.clear();
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject row = datas.getJSONObject(i);
                        // Each row is parsed once into plant data, and that object is shared by
                        // all COLS cells of the row.
                        OssPlantManagerBean.Pager.Data plant = new Gson().fromJson(row.toString(), OssPlantManagerBean.Pager.Data.class);
                        // A row without serverId falls back to 1.
                        mServerIds.add(row.optInt("serverId", 1));
                        // Each cell carries its own column index (0 to COLS-1) together with the
                        // shared plant.
                        for (int col = 0; col < COLS; col++) cells.add(new OssPlantManagerV3Bean(col, plant));
                    }
                    // The cells and mServerIds were both rebuilt from the same rows, so their
                    // indices match. An empty "datas" array clears the table.
                    mAdapter.replaceData(cells);
                } catch (Exception e) {
                    // Malformed JSON is only logged, and no message is shown to the user.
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
