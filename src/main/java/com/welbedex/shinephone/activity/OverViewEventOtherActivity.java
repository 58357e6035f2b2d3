/*
 * Shows a paged list of alarm events for one device. The device, default JSON and device type
 * arrive as a sticky EventBus EventJumpBean rather than through the intent. Entries parsed from
 * the default JSON are shown first. Server pages are then appended through refresh, which runs
 * first from initRecyclerView and then from the adapter's load-more callback. The fields
 * currentPage and totalPage are shared by these two callers, and refreshErrPage winds currentPage
 * back after a failed page. Tapping an item opens the detail screen with that item as JSON, and
 * tapping the title scrolls back to the top.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.welbedex.shinephone.activity.overview.OverViewEventDeticalActivity;
import com.welbedex.shinephone.adapter.overview.OVEventAdapter;
import com.welbedex.shinephone.bean.EventJumpBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 告警记录，非通用接口界面
 */
public class OverViewEventOtherActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private String eventTitle = "";
    /**
     * 告警事件json
     */
    private String mEventJson;
    /**
     * 设备sn
     */
    private String mDeviceSn = "";
    /**
     * 设备类型
     */
    private String mDeviceType;
    /**
     * 告警数据列表
     */
    private List<OVUserCenterDataBean.EventMessBeanListBean> mEventList;
    /**
     * 告警列表适配器
     */
    private OVEventAdapter mEventAdapter;

    /**
     * Page last requested from the server, starting at 1. It is advanced before a load-more
     * request and moved back by refreshErrPage when that request fails.
     */
    private int currentPage = 1;
    //总页数
    private int totalPage = 1;
    /**
     * Set only by onEventType. While it is null, refresh sends nothing, so the list holds at most
     * the default entries.
     */
    private EventJumpBean mEventJumpBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_view_event_other);
        ButterKnife.bind(this);
        // Registration must come before initRecyclerView and initListener. A sticky EventJumpBean
        // that was already posted is handed to onEventType during this call on the main thread, so
        // mEventJson, mDeviceSn and mDeviceType are filled before those methods read them.
        EventBus.getDefault().register(this);
        initIntent();
        initRecyclerView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventType(@NonNull EventJumpBean bean) {
        this.mEventJumpBean = bean;
        this.mEventJson = bean.getDefaultJson();
        this.mDeviceSn = bean.getDeviceSn();
        this.mDeviceType = bean.getDeviceType();
    }

    private void initListener() {
        mEventAdapter.setOnItemClickListener(this);
        // Paging is wired only when a device type arrived, matching refresh, which sends no
        // request without one.
        if (!TextUtils.isEmpty(mDeviceType)) {
            mEventAdapter.setOnLoadMoreListener(() -> {
                // totalPage comes from the last successful response. For example, with totalPage
                // 3, the callbacks request pages 2 and 3, and the next callback ends loading.
                if (currentPage >= totalPage) {
                    mEventAdapter.loadMoreEnd();
                } else {
                    currentPage++;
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
        // The empty view is added to the RecyclerView's parent and shows while the adapter holds
        // no items.
        mEventAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
        mEventAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Default JSON must be an array of events. If it fails to parse, the error is only printed
        // and the list stays empty until the server answers.
        if (!TextUtils.isEmpty(mEventJson)) {
            try {
                List<OVUserCenterDataBean.EventMessBeanListBean> newList = new Gson().fromJson(mEventJson, new TypeToken<List<OVUserCenterDataBean.EventMessBeanListBean>>() {
                }.getType());
                if (newList != null && newList.size() > 0) {
                    mEventAdapter.replaceData(newList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Requests page 1. Its items are appended after any default entries rather than replacing
        // them.
        refresh();
    }

    private void refresh() {
        if (mEventJumpBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(mDeviceType)) {
            Mydialog.Show(this);
            PostUtil.post(Urlsutil.postDeviceEventByDeviceTypeOther(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("toPageNum", String.valueOf(currentPage));
                    params.put("language", String.valueOf(getLanguage()));
                    params.put("id", mDeviceSn);
                    params.put("deviceType", mDeviceType);
                    params.put("invType", mEventJumpBean.getInvType());
                }

                @Override
                public void success(String json) {
                    try {
                        OverViewEventMainBean bean = new Gson().fromJson(json, OverViewEventMainBean.class);
                        if (bean.getResult() == 1) {
                            OverViewEventMainBean.ObjBean beanObj = bean.getObj();
                            // The response's pageSize is stored as the page count that the
                            // load-more callback compares currentPage against.
                            totalPage = beanObj.getPageSize();
                            List<OVUserCenterDataBean.EventMessBeanListBean> eventList = beanObj.getEventList();
                            // Every event in the page gets the station and location fields of the
                            // enclosing obj, so each item carries what the detail screen needs on
                            // its own.
                            for (OVUserCenterDataBean.EventMessBeanListBean item : eventList) {
                                item.setPlantName(beanObj.getPlantName());
                                item.setDeviceType(beanObj.getDeviceType());
                                item.setPlantId(beanObj.getPlantId());
                                item.setCountry(beanObj.getCountry());
                                item.setCity(beanObj.getCity());
                                item.setPlant_lng(beanObj.getPlant_lng());
                                item.setPlant_lat(beanObj.getPlant_lat());
                                item.setPlantAddress(beanObj.getPlantAddress());
                            }
                            mEventAdapter.addData(eventList);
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
                public void LoginError(String error) {
                    refreshErrPage();
                }
            });
        }
    }

    private void refreshErrPage() {
        mEventAdapter.loadMoreFail();
        // This lets the next load-more retry the same page. For example, if page 2 fails,
        // currentPage returns to 1, and the following callback asks for page 2 again. The value
        // never drops below 1.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    /**
     * Sets only the title text and back icon. The data comes from onEventType, not from the
     * intent.
     */
    private void initIntent() {
        eventTitle = getString(R.string.m告警列表);
        mIvLeft.setImageResource(R.drawable.ov_back);
        mTvTitle.setText(eventTitle);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mEventAdapter) {
            OVUserCenterDataBean.EventMessBeanListBean item = mEventAdapter.getItem(position);
            if (item != null) {
                // The detail screen receives the whole item serialized with Gson, including the
                // station fields copied in refresh.
                String eventJson = new Gson().toJson(item);
                OverViewEventDeticalActivity.jumpActivity(OverViewEventOtherActivity.this, eventJson);
            }
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvTitle:
                try {
                    if (mRecyclerView != null && mEventAdapter != null && mEventAdapter.getItemCount() > 0) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(this) {
                            @Override
                            protected int getVerticalSnapPreference() {
                                return SNAP_TO_START;
                            }
                        };
                        smoothScroller.setTargetPosition(0);
                        // Read before any jump, so it reflects where the user was. For example, if
                        // item 40 is first, the list jumps straight to 8 and then animates only
                        // eight rows to the top, keeping the animation short on long lists.
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        if (firstVisibleItemPosition > 8) {
                            mRecyclerView.scrollToPosition(8);
                        }
                        if (firstVisibleItemPosition > 0) {
                            layoutManager.startSmoothScroll(smoothScroller);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
