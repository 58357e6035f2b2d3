/*
 * Drives the plant list screen over a given root view. The constructor looks up every view once
 * and builds three lists: four status tiles (all, online, offline, fault), plant cards, and a
 * table grid. refresh posts the checked status and the search terms, then show fills the tiles'
 * counts, both lists, the empty view and the totals from the answer. Hosts must pass on taps to
 * onClick and search answers to onSearchResult. Between calls the page keeps the search terms,
 * whether the table is shown, and the checked tile, which is held by statusAdapter.
 */
package com.welbedex.shinephone.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ServerPlantSearchActivity;
import com.welbedex.shinephone.activity.v2.PlantAdminV2Activity;
import com.welbedex.shinephone.adapter.ServerPlantDetailAdapterV2;
import com.welbedex.shinephone.adapter.ServerPlantListAdapter;
import com.welbedex.shinephone.adapter.v2.PlantStatusAdapter;
import com.welbedex.shinephone.bean.ServerPlantListBean;
import com.welbedex.shinephone.bean.ServerPlantTableListBean;
import com.welbedex.shinephone.bean.v2.PlantStatusBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The user's plants with their totals, as cards or as a table, filtered by status and by a search:
 * the views of layout fragment_plant_list, shared by the plants tab (PlantListFragment) and its
 * screen form (ServerPlantManagerActivity), which hand on their clicks and search results.
 */
public class PlantListPage {

    /**
     * Each plant is turned into this many table cells. With default one-span cells in a grid of
     * the same width, each plant fills exactly one row.
     */
    private static final int COLUMNS = 12;
    /**
     * onSearchResult acts only on answers carrying this code.
     */
    public static final int REQUEST_SEARCH = 103;

    private final DemoBase activity;
    private final Consumer<Intent> searchStarter;
    /**
     * Checked before a server answer touches any view. If it is false, the answer is dropped,
     * including the spinner reset.
     */
    private final BooleanSupplier shown;
    private final Runnable plantPage;
    private final View ivDelete;
    private final ImageView ivDetail;
    private final ImageView ivTable;
    private final View llTableGroup;
    private final View mDataContainer;
    private final View llEmptyView;
    private final RecyclerView rvDetail;
    private final RecyclerView rvTable;
    private final SwipeRefreshLayout srlPull;
    private final TextView tvSearch;
    private final TextView mTvCurrentPac;
    private final TextView mTvEtoday;
    private final TextView mTvEtodayMoney;
    private final TextView mTvEtotal;
    private final TextView mTvEtotalMoney;
    private final TextView mTvMoneyUnit;
    private final TextView mTvNominalPower;
    private final TextView mTvPlantName;
    private final TextView nTvCurrentNum;

    private final ServerPlantDetailAdapterV2 detailAdapter;
    private final ServerPlantListAdapter tableAdapter;
    private final PlantStatusAdapter statusAdapter;
    private final List<PlantStatusBean> statuses = new ArrayList<>();
    /**
     * The search terms, with "" meaning no filter. They are sent on every refresh and pre-filled
     * into the search screen.
     */
    private String plantName = "";
    private String nominalPower = "";
    /**
     * True while the table is shown rather than the cards. Changed only by showTable.
     */
    private boolean table;

    /**
     * @param emptyView shown instead of the list when it is empty, or null to leave both as they are
     * @param startStatus the plantStatus value checked first ("" all)
     * @param searchStarter starts the search screen for REQUEST_SEARCH, its answer goes to onSearchResult
     * @param shown whether an answer still has views to fill
     * @param plantPage shows the tapped plant's page (Cons.plant), or null to open the plant's editing
     */
    public PlantListPage(DemoBase activity, View root, View emptyView, String startStatus,
                         Consumer<Intent> searchStarter, BooleanSupplier shown, Runnable plantPage) {
        this.activity = activity;
        this.searchStarter = searchStarter;
        this.shown = shown;
        this.plantPage = plantPage;
        llEmptyView = emptyView;
        ivDelete = root.findViewById(R.id.ivDelete);
        ivDetail = root.findViewById(R.id.ivDetail);
        ivTable = root.findViewById(R.id.ivTable);
        llTableGroup = root.findViewById(R.id.ll_table_group);
        mDataContainer = root.findViewById(R.id.ll_Data_container);
        rvDetail = root.findViewById(R.id.rvDetail);
        rvTable = root.findViewById(R.id.rvTable);
        srlPull = root.findViewById(R.id.srlPull);
        tvSearch = root.findViewById(R.id.tvSearch);
        mTvCurrentPac = root.findViewById(R.id.tv_currentPac_data);
        mTvEtoday = root.findViewById(R.id.tv_ele_today);
        mTvEtodayMoney = root.findViewById(R.id.tv_profit_today_data);
        mTvEtotal = root.findViewById(R.id.tv_eTotal);
        mTvEtotalMoney = root.findViewById(R.id.tv_total_profit_data);
        mTvMoneyUnit = root.findViewById(R.id.tv_unit2);
        mTvNominalPower = root.findViewById(R.id.tv_totalPac_data);
        mTvPlantName = root.findViewById(R.id.tvPlantName);
        nTvCurrentNum = root.findViewById(R.id.tv_currentNum);
        ((TextView) root.findViewById(R.id.headerView).findViewById(R.id.tvTitle)).setText(R.string.m电站列表);
        // The tile order must match the counts array built in show: 0 all, 1 online, 2 offline, 3
        // fault. Each second argument is the plantStatus value sent to the server.
        statuses.add(new PlantStatusBean(activity.getString(R.string.all_all), ""));
        statuses.add(new PlantStatusBean(activity.getString(R.string.m186在线), "2"));
        statuses.add(new PlantStatusBean(activity.getString(R.string.离线), "0"));
        statuses.add(new PlantStatusBean(activity.getString(R.string.all_Fault), "1"));
        statusAdapter = new PlantStatusAdapter(statuses);
        RecyclerView rvPlantStatus = root.findViewById(R.id.rvPlantStatus);
        rvPlantStatus.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvPlantStatus.setAdapter(statusAdapter);
        // A startStatus matching no tile's value leaves the adapter's own default check in place.
        check(startStatus);
        // Tapping a tile checks it and lists again with that tile's value.
        statusAdapter.setOnItemClickListener((adapter, v, position) -> {
            statusAdapter.setCheck(position);
            statusAdapter.notifyDataSetChanged();
            refresh();
        });
        detailAdapter = new ServerPlantDetailAdapterV2(new ArrayList<>());
        rvDetail.setLayoutManager(new LinearLayoutManager(activity));
        rvDetail.setAdapter(detailAdapter);
        detailAdapter.setOnItemClickListener((adapter, v, position) -> openPlant(detailAdapter.getItem(position)));
        tableAdapter = new ServerPlantListAdapter(new ArrayList<>());
        rvTable.setLayoutManager(new GridLayoutManager(activity, COLUMNS));
        rvTable.setAdapter(tableAdapter);
        // Pull-to-refresh reuses refresh; its spinner is stopped in success (while shown) or in
        // LoginError.
        srlPull.setOnRefreshListener(this::refresh);
        // The page always opens on the cards, with the search line showing the empty-search
        // prompt.
        showTable(false);
        showSearch();
    }

    /** The host's DetailAndTable: the search, clearing it, and cards or table. */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                Intent intent = new Intent(activity, ServerPlantSearchActivity.class);
                // The current terms are passed along so the search screen opens with them filled
                // in.
                intent.putExtra("plantName", plantName);
                intent.putExtra("nominalPower", nominalPower);
                searchStarter.accept(intent);
                break;
            case R.id.ivDelete:
                // Clearing both terms and refreshing lists every plant under the checked status
                // again.
                plantName = "";
                nominalPower = "";
                showSearch();
                refresh();
                break;
            case R.id.fragment:
            case R.id.view_click:
                // Both ids toggle between cards and table without a new request, since both lists
                // are filled on every refresh.
                showTable(!table);
                break;
            default:
                break;
        }
    }

    public void onSearchResult(int requestCode, int resultCode, Intent data) {
        // Only a REQUEST_SEARCH answer with result code 1 and data is taken; anything else leaves
        // the terms as they were.
        if (requestCode == REQUEST_SEARCH && resultCode == 1 && data != null) {
            plantName = String.valueOf(data.getStringExtra("plantName"));
            nominalPower = String.valueOf(data.getStringExtra("nominalPower"));
            showSearch();
            refresh();
        }
    }

    private void showSearch() {
        // Either term counts as a search. For example, plantName "A" with nominalPower "" shows
        // "A" once trimmed, and the delete icon appears.
        boolean searching = !TextUtils.isEmpty(plantName) || !TextUtils.isEmpty(nominalPower);
        tvSearch.setText(searching ? (plantName + " " + nominalPower).trim() : activity.getString(R.string.m525搜索电站));
        ivDelete.setVisibility(searching ? View.VISIBLE : View.GONE);
    }

    private void showTable(boolean show) {
        table = show;
        ivTable.setSelected(show);
        ivDetail.setSelected(!show);
        rvTable.setVisibility(show ? View.VISIBLE : View.GONE);
        llTableGroup.setVisibility(show ? View.VISIBLE : View.GONE);
        rvDetail.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void openPlant(ServerPlantListBean.Plant plant) {
        if (plant == null) return;
        // Set before either path, so the host's plant page or the editing screen can read the
        // chosen id.
        Cons.plant = plant.getId();
        if (plantPage != null) {
            plantPage.run();
            return;
        }
        // While Cons.isflag is set, the editing screen is not opened; only a toast is shown.
        if (Cons.isflag) {
            activity.toast(R.string.m7);
            return;
        }
        Intent intent = new Intent(activity, PlantAdminV2Activity.class);
        intent.putExtra("plantId", plant.getId());
        activity.startActivity(intent);
    }

    /** Checks the status (a plantStatus value) and lists its plants. */
    public void showStatus(String status) {
        check(status);
        statusAdapter.notifyDataSetChanged();
        refresh();
    }

    private void check(String status) {
        // Values are unique, so at most one tile is checked. A null or unknown status matches none
        // and keeps the current check.
        for (int i = 0; i < statuses.size(); i++) if (statuses.get(i).getValue().equals(status)) statusAdapter.setCheck(i);
    }

    public void refresh() {
        // The status is read when the request is built, so tapping another tile while a request is
        // in flight does not change that request.
        String status = statuses.get(statusAdapter.getNowPos()).getValue();
        PostUtil.post(Urlsutil.getAllPlantListTwoV2(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                // Only the first page is requested, at most 100 plants, with order "1", so the
                // table and cards never hold more than 100 plants.
                map.put("toPageNum", "1");
                map.put("pageSize", "100");
                map.put("plantName", plantName);
                map.put("nominalPower", nominalPower);
                map.put("order", "1");
                map.put("plantStatus", status);
            }

            @Override
            public void success(String json) {
                // An answer arriving after the host's views are gone is ignored.
                if (!shown.getAsBoolean()) return;
                srlPull.setRefreshing(false);
                ServerPlantListBean bean;
                try {
                    // On unreadable JSON, or a missing plant list below, the previous data stays
                    // on screen.
                    bean = new Gson().fromJson(json, ServerPlantListBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                if (bean == null || bean.getPlantList() == null) return;
                show(bean);
            }

            @Override
            public void LoginError(String str) {
                srlPull.setRefreshing(false);
            }
        });
    }

    private void show(ServerPlantListBean bean) {
        List<ServerPlantListBean.Plant> plants = bean.getPlantList();
        // The "all" count is the sum of the other three. For example, online 3, offline 1 and
        // fault 2 give 6, 3, 1, 2 in tile order.
        int[] counts = {bean.getOnlineNum() + bean.getOfflineNum() + bean.getFaultNum(), bean.getOnlineNum(),
                bean.getOfflineNum(), bean.getFaultNum()};
        for (int i = 0; i < statuses.size(); i++) statuses.get(i).setPlantNum(counts[i]);
        statusAdapter.notifyDataSetChanged();
        detailAdapter.replaceData(plants);
        List<ServerPlantTableListBean> cells = new ArrayList<>();
        for (ServerPlantListBean.Plant p : plants) {
            // For example, 2 plants give 24 cells, and each cell knows its column and its plant.
            for (int col = 0; col < COLUMNS; col++) cells.add(new ServerPlantTableListBean(col, p));
        }
        tableAdapter.replaceData(cells);
        // The list and the empty view are swapped only when the host supplied an empty view.
        if (llEmptyView != null) {
            MyUtils.hideAllView(View.GONE, plants.isEmpty() ? mDataContainer : llEmptyView);
            MyUtils.showAllView(plants.isEmpty() ? llEmptyView : mDataContainer);
        }
        ServerPlantListBean.Plant total = bean.getTotalData();
        // The server's count is shown, not the list's size, which is capped at 100.
        nTvCurrentNum.setText(String.valueOf(bean.getCount()));
        // The name line and, below, the money unit come from the first listed plant, or are blank
        // when nothing is listed.
        mTvPlantName.setText(plants.isEmpty() ? "" : plants.get(0).getPlantName());
        // Without totalData, the total figures keep their previous text.
        if (total != null) {
            mTvCurrentPac.setText(MyUtils.double2String(total.getCurrentPac(), 1) + "W");
            mTvNominalPower.setText(MyUtils.double2String(total.getNominalPower(), 1) + "W");
            mTvEtoday.setText(MyUtils.double2String(total.geteToday(), 1) + "kWh");
            mTvEtotal.setText(MyUtils.double2String(total.geteTotal(), 1) + "kWh");
            mTvEtodayMoney.setText(MyUtils.double2String(total.getEtodayMoney(), 1));
            mTvEtotalMoney.setText(MyUtils.double2String(total.getEtotalMoney(), 1));
            mTvMoneyUnit.setText(plants.isEmpty() ? "" : plants.get(0).getMoneyUnitText());
        }
    }
}
