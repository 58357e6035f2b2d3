/*
 * Shows the plant list outside the tabs. The layout fragment_plant_list is bound, and a
 * PlantListPage, given the window's decor view, does the loading and the switching between views.
 * The activity only feeds it: it starts the page's search screen for a result and hands every
 * result back, passes on taps from DetailAndTable, and asks for a reload at start and whenever a
 * MessagePlantEventBean is posted.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.eventbus.MessagePlantEventBean;
import com.welbedex.shinephone.fragment.PlantListPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/** The user's plants with their totals, as cards or as a table, filtered by status and by a search (the plants tab as a screen). */
public class ServerPlantManagerActivity extends DemoBase {

    /**
     * Views of fragment_plant_list, bound in onCreate; PlantListPage is handed the decor view
     * rather than these fields.
     */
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

    private PlantListPage page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_plant_list);
        ButterKnife.bind(this);
        // The page launches its search through this lambda, so the result comes back to
        // onActivityResult under REQUEST_SEARCH; () -> !isFinishing() gives the page a way to ask
        // whether this screen is still open.
        page = new PlantListPage(this, getWindow().getDecorView(), null, null,
                intent -> startActivityForResult(intent, PlantListPage.REQUEST_SEARCH), () -> !isFinishing(), null);
        EventBus.getDefault().register(this);
        // The first load runs after registering, so any plant change posted from then on triggers
        // a reload.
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
        page.onClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All results go to the page with their codes; this activity starts nothing else for a
        // result.
        page.onSearchResult(requestCode, resultCode, data);
    }

    public void refresh() {
        page.refresh();
    }
}
