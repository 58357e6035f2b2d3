/*
 * Hosts the shared plant-list page inside the app's tabs and feeds it what only the fragment can
 * supply. On view creation it builds a PlantListPage with the status the overview has left pending
 * in MainActivity, then clears that status so it is used once. It listens on EventBus for plant
 * messages and refreshes then. Taps, search answers and refreshes are all passed to the page,
 * which owns the list state. Registration in onCreateView is undone in onDestroyView, so each view
 * life registers exactly once.
 */
package com.welbedex.shinephone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.bean.eventbus.MessagePlantEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** The plants tab: the user's plants with their totals, as cards or as a table, filtered by status and by a search. */
public class PlantListFragment extends Fragment {

    CoordinatorLayout coordinatorLayout;
    View headerView;
    AppBarLayout mAppBarLayout;
    LinearLayout llSearch;
    TextView tvSearch;
    ImageView ivDelete;
    ImageView ivDetail;
    ImageView ivTable;
    LinearLayout llTableGroup;
    LinearLayout mDataContainer;
    View llEmptyView;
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

    private Unbinder unbinder;
    private PlantListPage page;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plant_list, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bindings made here.
        unbinder = ButterKnife.bind(this, view);
        // In the app's tabs a plant opens its page (its editing opens from there).
        MainActivity main = getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
        // Outside MainActivity the page starts on the "" (all) status and gets a null plantPage,
        // so a tapped plant opens its editing screen instead. Search intents go through
        // startActivityForResult with REQUEST_SEARCH, so the answer comes back through
        // onActivityResult below.
        page = new PlantListPage((DemoBase) getActivity(), view, llEmptyView, main == null ? "" : main.plantStatus,
                intent -> startActivityForResult(intent, PlantListPage.REQUEST_SEARCH), () -> srlPull != null,
                main == null ? null : main::showPlant);
        // Cleared once handed over, so onHiddenChanged does not apply the same status again when
        // the tab is next shown.
        if (main != null) main.plantStatus = null;
        // Registered before the first refresh and unregistered in onDestroyView; EventBus refuses
        // a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before unbinding, so no event can reach the page after its views are gone.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /** Shown again: the status the overview asked for since (a status tile) is checked and listed. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MainActivity main = getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
        // Nothing to do while hidden, outside MainActivity, or when no status tile was tapped
        // since the last time.
        if (hidden || main == null || main.plantStatus == null) return;
        page.showStatus(main.plantStatus);
        main.plantStatus = null;
    }

    /**
     * MAIN thread mode lets refresh, and the view updates behind it, run on the UI thread whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPlantMsg(MessagePlantEventBean bean) {
        refresh();
    }

    /**
     * The page tells the taps apart by view id; ids it does not handle are ignored.
     */
    public void DetailAndTable(View view) {
        page.onClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The page ignores any request code other than REQUEST_SEARCH, so other results pass
        // through harmlessly.
        page.onSearchResult(requestCode, resultCode, data);
    }

    public void refresh() {
        page.refresh();
    }
}
