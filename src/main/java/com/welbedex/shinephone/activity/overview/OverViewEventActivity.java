/*
 * Lists device events in a RecyclerView in one of two modes, chosen by which jumpActivity overload
 * started the screen. In list mode the events come from a JSON array in EVENT_JSON. In server
 * mode, when a device type is given, the events are fetched page by page for a serial number and
 * device type and appended as the user scrolls. currentPage and totalPage are shared by the
 * load-more listener, refresh and refreshErrPage to track paging. Tapping an event serializes it
 * back to JSON and opens the detail screen.
 */
package com.welbedex.shinephone.activity.overview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.overview.OVEventAdapter;
import com.welbedex.shinephone.bean.OverViewEventMainBean;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OverViewEventActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {
    public static final String EVENT_JSON = "event_json";
    public static final String DEVICE_TYPE = "device_type";
    private static final String DEVICE_SN = "device_sn";
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    private String eventTitle = "";
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    private String mEventJson;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private OVEventAdapter mEventAdapter;
    private List<OVUserCenterDataBean.EventMessBeanListBean> mEventList;
    /**
     * -1 means no device type was passed, so no request is sent and no load-more is set up; only
     * the EVENT_JSON list is shown.
     */
    private int mDeviceType = -1;
    private String mDeviceSn = "";
    /**
     * currentPage is the 1-based page last requested; totalPage is set from the last successful
     * response and stops load-more once reached.
     */
    private int currentPage = 1;
    private int totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_view_event);
        ButterKnife.bind(this);
        // Order matters: initIntent fills mEventJson, mDeviceType and mDeviceSn, which
        // initRecyclerView reads, and initRecyclerView creates mEventAdapter, which initListener
        // uses.
        initIntent();
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        mEventAdapter.setOnItemClickListener(this);
        if (mDeviceType != -1) {
            mEventAdapter.setOnLoadMoreListener(() -> {
                // Example: with totalPage 3, once page 3 has loaded the next scroll to the bottom
                // ends loading instead of requesting page 4.
                if (currentPage >= totalPage) {
                    mEventAdapter.loadMoreEnd();
                } else {
                    currentPage += 1;
                    refresh();
                }
            }, mRecyclerView);
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mEventList = new ArrayList<>();
        mEventAdapter = new OVEventAdapter(R.layout.item_overview_event, mEventList);
        mRecyclerView.setAdapter(mEventAdapter);
        mEventAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
        mEventAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Bad JSON is caught and logged, and a null or empty parsed list leaves the adapter
        // untouched, so the empty view stays.
        if (!TextUtils.isEmpty(mEventJson)) {
            try {
                List<OVUserCenterDataBean.EventMessBeanListBean> newList = new Gson().fromJson(mEventJson, new TypeToken<List<OVUserCenterDataBean.EventMessBeanListBean>>() {
                }.getType());
                if (newList != null && newList.size() > 0)
                    mEventAdapter.replaceData(newList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Requests page 1 in server mode; does nothing when mDeviceType is -1.
        refresh();
    }

    /**
     * Fetches page currentPage and appends its events. Callers set currentPage before calling, and
     * refreshErrPage rolls it back if the request fails.
     */
    private void refresh() {
        if (mDeviceType != -1) {
            Mydialog.Show(this);
            PostUtil.post(Urlsutil.postDeviceEventByDeviceType(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> hashMap) {
                    hashMap.put("toPageNum", String.valueOf(currentPage));
                    hashMap.put("deviceSn", mDeviceSn);
                    hashMap.put("deviceType", String.valueOf(mDeviceType));
                }

                @Override
                public void success(String message) {
                    try {
                        OverViewEventMainBean overViewEventMainBean = new Gson().fromJson(message, OverViewEventMainBean.class);
                        if (overViewEventMainBean.getResult() == 1) {
                            OverViewEventMainBean.ObjBean bean = overViewEventMainBean.getObj();
                            // The page count used by the load-more listener is taken from
                            // getPageSize.
                            totalPage = bean.getPageSize();
                            List<OVUserCenterDataBean.EventMessBeanListBean> list = bean.getEventList();
                            // Plant fields arrive once on obj and are copied into every event. The
                            // detail screen receives a single serialized event and reads the plant
                            // name, coordinates and address from it.
                            for (OVUserCenterDataBean.EventMessBeanListBean listBean : list) {
                                listBean.setPlantName(bean.getPlantName());
                                listBean.setDeviceType(bean.getDeviceType());
                                listBean.setPlantId(bean.getPlantId());
                                listBean.setCountry(bean.getCountry());
                                listBean.setCity(bean.getCity());
                                listBean.setPlant_lng(bean.getPlant_lng());
                                listBean.setPlant_lat(bean.getPlant_lat());
                                listBean.setPlantAddress(bean.getPlantAddress());
                            }
                            // addData appends, so the pages build up in the order they were
                            // requested.
                            mEventAdapter.addData(list);
                            mEventAdapter.loadMoreComplete();
                        } else {
                            refreshErrPage();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        refreshErrPage();
                    }
                }

                @Override
                public void LoginError(String status) {
                    refreshErrPage();
                }
            });
        }
    }

    /**
     * Undoes the load-more increment so the next attempt asks for the same page. For example, a
     * failed page 3 resets currentPage to 2, and the retry raises it back to 3; page 1 is never
     * lowered.
     */
    private void refreshErrPage() {
        mEventAdapter.loadMoreFail();
        if (currentPage > 1)
            currentPage--;
    }

    private void initIntent() {
        eventTitle = getString(R.string.m告警列表);
        Intent intent = getIntent();
        try {
            mEventJson = intent.getStringExtra(EVENT_JSON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mDeviceType = intent.getIntExtra(DEVICE_TYPE, -1);
            mDeviceSn = intent.getStringExtra(DEVICE_SN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mIvLeft.setImageResource(R.drawable.ov_back);//设置左图标
        mTvTitle.setText(eventTitle);
    }

    /**
     * List mode: events come only from the given JSON array, and without a DEVICE_TYPE extra
     * mDeviceType stays -1.
     */
    public static void jumpActivity(Activity act, String eventJsonList) {
        Intent intent = new Intent(act, OverViewEventActivity.class);
        intent.putExtra(EVENT_JSON, eventJsonList);
        act.startActivity(intent);
    }

    /**
     * Server mode: no EVENT_JSON is passed, so the list starts empty and page 1 is fetched during
     * onCreate.
     */
    public static void jumpActivity(Activity act, String deviceSn, int deviceType) {
        Intent intent = new Intent(act, OverViewEventActivity.class);
        intent.putExtra(DEVICE_TYPE, deviceType);
        intent.putExtra(DEVICE_SN, deviceSn);
        act.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mEventAdapter) {
            OVUserCenterDataBean.EventMessBeanListBean bean = mEventAdapter.getItem(position);
            if (bean != null) {
                String json = new Gson().toJson(bean);
                OverViewEventDeticalActivity.jumpActivity(this, json);
            }
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            // Tapping the title scrolls the list back to item 0.
            case R.id.tvTitle:
                try {
                    if (mRecyclerView != null && mEventAdapter != null && mEventAdapter.getItemCount() > 0) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        LinearSmoothScroller linearSmoothScroller =
                                new LinearSmoothScroller(this) {
                                    // SNAP_TO_START lines up item 0 with the top edge of the list.
                                    @Override protected int getVerticalSnapPreference() {
                                        return LinearSmoothScroller.SNAP_TO_START;
                                    }
                                };
                        linearSmoothScroller.setTargetPosition(0);
                        // Far down the list, it first jumps to item 8 so the animation only covers
                        // the last few items. With item 40 at the top it jumps to 8 and then
                        // glides to 0; with item 5 at the top it glides straight from 5.
                        int topItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        if (topItemPosition > 8)
                            mRecyclerView.scrollToPosition(8);
                        if (topItemPosition > 0)
                            linearLayoutManager.startSmoothScroll(linearSmoothScroller);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
