package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.v2.PlantAdminV2Activity;
import com.welbedex.shinephone.adapter.ServerPlantDetailAdapterV2;
import com.welbedex.shinephone.adapter.ServerPlantListAdapter;
import com.welbedex.shinephone.adapter.v2.PlantStatusAdapter;
import com.welbedex.shinephone.bean.ServerPlantListBean;
import com.welbedex.shinephone.bean.ServerPlantTableListBean;
import com.welbedex.shinephone.bean.eventbus.MessagePlantEventBean;
import com.welbedex.shinephone.bean.v2.PlantStatusBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/** The user's plants with their totals, as cards or as a table, filtered by status and by a search (the plants tab as a screen). */
public class ServerPlantManagerActivity extends DemoBase {

    private static final int COLUMNS = 12;
    private static final int REQUEST_SEARCH = 103;

    CoordinatorLayout mCdl;
    FrameLayout mFrameLayout;
    View headerView;
    AppBarLayout mAppBarLayout;
    LinearLayout llSearch;
    TextView tvSearch;
    ImageView ivDelete;
    ImageView ivDetail;
    ImageView ivTable;
    LinearLayout llTableGroup;
    LinearLayout mDataContainer;
    RecyclerView mRvPlantStatus;
    RecyclerView mRvSort;
    RecyclerView mRvTitle;
    RecyclerView rvDetail;
    RecyclerView rvTable;
    SwipeRefreshLayout srlPull;
    TextView mTvCurrentPac;
    TextView mTvEtoday;
    TextView mTvEtodayMoney;
    TextView mTvEtotal;
    TextView mTvEtotalMoney;
    TextView mTvMoneyUnit;
    TextView mTvNominalPower;
    TextView mTvPlantName;
    TextView nTvCurrentNum;
    TextView tv_profit_day;

    private ServerPlantDetailAdapterV2 detailAdapter;
    private ServerPlantListAdapter tableAdapter;
    private PlantStatusAdapter statusAdapter;
    private final List<PlantStatusBean> statuses = new ArrayList<>();
    private String plantName = "";
    private String nominalPower = "";
    private boolean table;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_plant_list);
        ButterKnife.bind(this);
        ((TextView) headerView.findViewById(R.id.tvTitle)).setText(R.string.m电站列表);
        statuses.add(new PlantStatusBean(getString(R.string.all_all), ""));
        statuses.add(new PlantStatusBean(getString(R.string.m186在线), "2"));
        statuses.add(new PlantStatusBean(getString(R.string.离线), "0"));
        statuses.add(new PlantStatusBean(getString(R.string.all_Fault), "1"));
        statusAdapter = new PlantStatusAdapter(statuses);
        mRvPlantStatus.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvPlantStatus.setAdapter(statusAdapter);
        statusAdapter.setOnItemClickListener((adapter, v, position) -> {
            statusAdapter.setCheck(position);
            statusAdapter.notifyDataSetChanged();
            refresh();
        });
        detailAdapter = new ServerPlantDetailAdapterV2(new ArrayList<>());
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setAdapter(detailAdapter);
        detailAdapter.setOnItemClickListener((adapter, v, position) -> editPlant(detailAdapter.getItem(position)));
        tableAdapter = new ServerPlantListAdapter(new ArrayList<>());
        rvTable.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        rvTable.setAdapter(tableAdapter);
        srlPull.setOnRefreshListener(this::refresh);
        showTable(false);
        showSearch();
        EventBus.getDefault().register(this);
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPlantMsg(MessagePlantEventBean bean) {
        refresh();
    }

    public void DetailAndTable(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                Intent intent = new Intent(this, ServerPlantSearchActivity.class);
                intent.putExtra("plantName", plantName);
                intent.putExtra("nominalPower", nominalPower);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            case R.id.ivDelete:
                plantName = "";
                nominalPower = "";
                showSearch();
                refresh();
                break;
            case R.id.fragment:
                showTable(!table);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH && resultCode == 1 && data != null) {
            plantName = String.valueOf(data.getStringExtra("plantName"));
            nominalPower = String.valueOf(data.getStringExtra("nominalPower"));
            showSearch();
            refresh();
        }
    }

    private void showSearch() {
        boolean searching = !TextUtils.isEmpty(plantName) || !TextUtils.isEmpty(nominalPower);
        tvSearch.setText(searching ? (plantName + " " + nominalPower).trim() : getString(R.string.m525搜索电站));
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

    private void editPlant(ServerPlantListBean.Plant plant) {
        if (plant == null) return;
        Cons.plant = plant.getId();
        if (Cons.isflag) {
            toast(R.string.m7);
            return;
        }
        Intent intent = new Intent(this, PlantAdminV2Activity.class);
        intent.putExtra("plantId", plant.getId());
        startActivity(intent);
    }

    public void refresh() {
        String status = statuses.get(statusAdapter.getNowPos()).getValue();
        PostUtil.post(Urlsutil.getAllPlantListTwoV2(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("toPageNum", "1");
                map.put("pageSize", "100");
                map.put("plantName", plantName);
                map.put("nominalPower", nominalPower);
                map.put("order", "1");
                map.put("plantStatus", status);
            }

            @Override
            public void success(String json) {
                if (isFinishing()) return;
                srlPull.setRefreshing(false);
                ServerPlantListBean bean = new Gson().fromJson(json, ServerPlantListBean.class);
                if (bean == null || bean.getPlantList() == null) return;
                show(bean);
            }

            @Override
            public void LoginError(String str) {
                if (srlPull != null) srlPull.setRefreshing(false);
            }
        });
    }

    private void show(ServerPlantListBean bean) {
        List<ServerPlantListBean.Plant> plants = bean.getPlantList();
        int[] counts = {bean.getOnlineNum() + bean.getOfflineNum() + bean.getFaultNum(), bean.getOnlineNum(),
                bean.getOfflineNum(), bean.getFaultNum()};
        for (int i = 0; i < statuses.size(); i++) statuses.get(i).setPlantNum(counts[i]);
        statusAdapter.notifyDataSetChanged();
        detailAdapter.replaceData(plants);
        List<ServerPlantTableListBean> cells = new ArrayList<>();
        for (ServerPlantListBean.Plant p : plants) {
            for (int col = 0; col < COLUMNS; col++) cells.add(new ServerPlantTableListBean(col, p));
        }
        tableAdapter.replaceData(cells);
        ServerPlantListBean.Plant total = bean.getTotalData();
        nTvCurrentNum.setText(String.valueOf(bean.getCount()));
        mTvPlantName.setText(plants.isEmpty() ? "" : plants.get(0).getPlantName());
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
