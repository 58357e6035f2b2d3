/*
 * Shows devices for one device type at a time, with one tab per type and paged loading. On start
 * it fetches the type list, builds the tabs, takes the first tab's type and requests page 1.
 * Choosing another tab clears the rows and starts again from page 1 with that type. Scrolling to
 * the end fetches the next page until the server's page count is reached, and a failed page is
 * rolled back so it can be retried. EventBus messages from the edit screen rename or remove a row
 * in place, and tapping a row hands its item to the detail screen as a sticky event.
 */
package com.welbedex.shinephone.ossactivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.OssDeviceAllAdapter;
import com.welbedex.shinephone.bean.OssDeviceAllBean;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.bean.ossv3.EventOssDeviceSearchBean;
import com.welbedex.shinephone.bean.ossv3.OssDeviceListResultBean;
import com.welbedex.shinephone.bean.ossv3.OssDeviceTypeBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OssDeviceListV2Activity extends DemoBase implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private String serverAddr = OssUrls.ossCRUDUrl;
    /**
     * Sent as deviceSn and plantId on every list request; both stay empty unless a sticky
     * EventOssDeviceSearchBean arrives.
     */
    private String searchContent = "";
    private String searchPlantId = "";

    /**
     * Stays -1 until the type list arrives; the first tab's type replaces it before the first list
     * request.
     */
    private int deviceType = -1;
    private List<OssDeviceTypeBean.ObjBean> types;
    private List<OssDeviceAllBean> mDeviceList;
    private OssDeviceAllAdapter mAdapter;
    /**
     * Starts at 1. totalPage is refreshed from the server's pageSizeCount after each successful
     * page, and the load-more listener compares the two.
     */
    private int currentPage = 1;
    private int totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_device_list_v2);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.m284设备列表);
        // Registering before refreshDeviceType lets a pending sticky search bean set the search
        // fields ahead of the first list request.
        EventBus.getDefault().register(this);

        mTabLayout.addOnTabSelectedListener(this);
        refreshDeviceType();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDeviceList=new ArrayList<>();
        mAdapter = new OssDeviceAllAdapter(mDeviceList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(() -> {
            // With totalPage 3, reaching the end on page 3 stops loading for good. On page 2 it
            // moves to page 3 and fetches it, and the new rows are appended.
            if (currentPage >= totalPage) {
                mAdapter.loadMoreEnd();
            } else {
                currentPage++;
                refreshDeviceList();
            }
        }, mRecyclerView);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEdit(@NonNull DeviceEditNameSucessMsg eventBean) {
        try {
            // Updates only the first row whose serial number matches and does nothing if none
            // match; remark edits are not handled here.
            Iterator<OssDeviceAllBean> iterator = mAdapter.getData().iterator();
            while (iterator.hasNext()) {
                OssDeviceAllBean bean = iterator.next();
                if (bean.getSerialNum().equals(eventBean.getSn())) {
                    bean.setAlias(eventBean.getName());
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSearchContent(@NonNull EventOssDeviceSearchBean searchBean) {
        this.searchContent = searchBean.getContent();
        this.searchPlantId = searchBean.getPlantId();
    }

    //删除设备
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editDelete(@NonNull DeleteDiviceMsg msg) {
        try {
            // Removes only the first match and stops, because removal shifts later indices and the
            // loop bound reads the shrinking list.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                OssDeviceAllBean item = mAdapter.getItem(i);
                if (item.getSerialNum().equals(msg.getDeviceId())) {
                    mAdapter.remove(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }
    private void refreshDeviceType(){
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssDeviceTypeMap(), new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> map) {
                map.put("serverAddr", serverAddr);
            }

            @Override
            public void success(String json) {
                try {
                    OssDeviceTypeBean main = new Gson().fromJson(json, OssDeviceTypeBean.class);
                    if (main.getResult() == 1) {
                        types = main.getObj();
                        // With a null or empty type list, no tabs are added and no list request is
                        // made, so the list stays empty.
                        if(types == null) return;
                        if(types.size() > 0){
                            MyUtils.showAllView(mTabLayout);
                        }else{
                            return;
                        }

                        for (int i = 0; i < types.size(); i++) {
                            OssDeviceTypeBean.ObjBean objBean = types.get(i);
                            TabLayout.Tab tab = mTabLayout.newTab();
                            // The tab is added before its text and tag are set; for the first tab,
                            // deviceType is taken directly from objBean below rather than from the
                            // tag.
                            mTabLayout.addTab(tab,i == 0);
                            tab.setText(objBean.getDeviceName());
                            // onTabSelected casts this tag back to int to get the type for the
                            // request.
                            tab.setTag(objBean.getDeviceType());
                            if(i == 0){
                                deviceType = objBean.getDeviceType();
                            }
                        }
                        refreshDeviceList();
                    } else {
                        MyControl.circlerDialog(OssDeviceListV2Activity.this, main.getMsg(), main.getResult(), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }
    private void refreshDeviceList(){
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssDeviceNewInfoList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("serverAddr", serverAddr);
                map.put("deviceSn", searchContent);
                map.put("plantId", searchPlantId);
                map.put("deviceType", String.valueOf(deviceType));
                // The current page number is sent under the key "pageSize".
                map.put("pageSize", String.valueOf(currentPage));
                map.put("language", String.valueOf(getLanguage()));
            }

            @Override
            public void success(String json) {
                try {
                    OssDeviceListResultBean main = new Gson().fromJson(json, OssDeviceListResultBean.class);
                    if (main.getResult() == 1) {
                        final OssDeviceListResultBean.ObjBean obj = main.getObj();
                        final List<OssDeviceAllBean> list = obj.getDeviceDataList();
                        totalPage = obj.getPageSizeCount();
                        // addData appends, so rows from earlier pages stay; only onTabSelected
                        // clears them.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                    } else {
                        // A non-1 result and a parse failure both roll back the page and show the
                        // load-more failure state.
                        markLoadMoreFailed();
                        MyControl.circlerDialog(OssDeviceListV2Activity.this, main.getMsg(), main.getResult(), false);
                    }
                } catch (Exception e) {
                    markLoadMoreFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    private void markLoadMoreFailed() {
        // If page 3 fails, currentPage drops back to 2, and the next load-more raises it to 3
        // again and retries. A failure on page 1 keeps it at 1, so it never reaches 0.
        if (currentPage > 1) {
            currentPage--;
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // Clears the rows and resets to page 1 before requesting, so types never mix. A tag
            // that is not an int throws at this cast, and the catch leaves all state unchanged.
            deviceType = (int) tab.getTag();
            currentPage = 1;
            mAdapter.replaceData(new ArrayList<>());
            refreshDeviceList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        jumpDetical(position);
    }
    public void jumpDetical(int position) {
        try {
            OssDeviceAllBean itemBean = mAdapter.getItem(position);
            // A sticky post keeps the bean available to screens that register afterwards;
            // OssDeviceEditActivity.onOssEditEvent subscribes to this event type.
            EventBus.getDefault().postSticky(itemBean);
            jumpTo(OssDeviceDeticalTotalV2Activity.class,false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
