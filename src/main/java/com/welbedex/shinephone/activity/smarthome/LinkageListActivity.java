/*
 * Shows the user's linkage rules in a list, taken either from a JSON string passed in the
 * launching intent or fetched from the smart-home task endpoint, and lets the user switch them on
 * or off, open them, or add one. refreshLinkage posts a select request whose response goes through
 * parserJson into MyLinkageAdapter2. The same path runs on pull-to-refresh and whenever a
 * FreshLinkageMsg arrives over EventBus, which is why registration in onCreate and unregistration
 * in onDestroy bracket the screen's life. The meter list from the intent is shared state that is
 * copied into the intent of every screen opened from here. Toggling a switch posts a full update
 * request built from the item's fields and, on success, changes the item's status locally and
 * rebroadcasts the bean.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.MyLinkageAdapter2;
import com.welbedex.shinephone.bean.eventbus.FreshLinkageMsg;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.bean.smarthome.LinkageConditionConfigBean;
import com.welbedex.shinephone.bean.smarthome.LinkageTaskBean;
import com.welbedex.shinephone.bean.smarthome.PvLinkageBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.DividerItemDecoration;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as both the item and the item-child click listener for its own adapter; both callbacks
 * compare the adapter's identity before casting its data to PvLinkageBean.
 */
public class LinkageListActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_pull)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Starts with an empty list; rows arrive only through replaceData in parserJson.
     */
    private MyLinkageAdapter2 myLinkageAdapter;
    /**
     * Meter beans from the launching intent; they label the add-device chooser and are passed on
     * to every detail and device screen.
     */
    private List<AmmeterBean> ammeterList;
    private String ammeterId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkage_list);
        ButterKnife.bind(this);
        // Registered before the first load so that a FreshLinkageMsg posted at any time while the
        // screen is alive triggers refreshLinkage.
        EventBus.getDefault().register(this);
        // initViews must run before initItent, because parserJson writes into the adapter and
        // refresh view created there.
        initViews();
        initItent();
    }

    private void initItent() {
        ammeterList = getIntent().getParcelableArrayListExtra("ammeterlist");
        ammeterId = getIntent().getStringExtra("ammeterId");
        String json = getIntent().getStringExtra("json");
        // A JSON payload handed over by the caller is parsed directly and no network request is
        // made; without one the list is fetched.
        if (json != null) {
            parserJson(json);
        } else {
            refreshLinkage();
        }

    }

    private void initViews() {
        tvTitle.setText(R.string.m401全部联动);
        ivRight.setImageResource(R.drawable.title_add);
        // The dimension resource is resolved to pixels and handed to the divider together with the
        // white colour.
        int offset = getResources().getDimensionPixelSize(R.dimen.xa30);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                1, false, R.color.white, offset);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<PvLinkageBean> mLinkageList = new ArrayList<>();
        myLinkageAdapter = new MyLinkageAdapter2(this, mLinkageList);
        recyclerView.setAdapter(myLinkageAdapter);
        recyclerView.addItemDecoration(dividerItemDecoration);
        //设置空布局
        View emptyView = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, recyclerView, false);
        TextView tvEmptyAdd = emptyView.findViewById(R.id.tvEmptyAdd);
        tvEmptyAdd.setText(R.string.m188暂无数据);
        // The shared empty layout also carries an add icon; hiding it leaves only the no-data
        // text.
        emptyView.findViewById(R.id.ivEmptyAdd).setVisibility(View.GONE);
        myLinkageAdapter.setEmptyView(emptyView);
        myLinkageAdapter.setOnItemClickListener(this);
        myLinkageAdapter.setOnItemChildClickListener(this);
        swipeRefresh.setColorSchemeResources(R.color.headerView);
        // Pull-to-refresh reuses the same request; the spinner is stopped in parserJson or in the
        // request's error callback.
        swipeRefresh.setOnRefreshListener(this::refreshLinkage);
    }


    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                selectorAmmeter();
                break;
            default:
                break;
        }
    }

    /**
     * 选择使用设备
     */
    public void selectorAmmeter() {
        // The serial numbers become the dialog labels, so a position in devIds matches the same
        // position in ammeterList.
        List<String> devIds = new ArrayList<>();
        // The loop indexes this copy while bounding by ammeterList; the copy has the same size, so
        // the indices match.
        ArrayList<AmmeterBean> ammeterBeans = new ArrayList<>(ammeterList);
        for (int i = 0; i < ammeterList.size(); i++) {
            devIds.add(ammeterBeans.get(i).getDeviceSn());
        }
        // With more than one meter the user picks a serial number in a dialog; with exactly one,
        // its serial is used directly. Both paths open MyAllDeviceActivity with addType 1 and the
        // chosen serial as ammeterId.
        if (ammeterList.size() > 1) {
            new CircleDialog.Builder()
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.m655关联电表))
                    .setGravity(Gravity.CENTER)
                    .setMaxHeight(.45f)
                    .setItems(devIds, (parent, view, position, id) -> {
                        Intent intent = new Intent(this, MyAllDeviceActivity.class);
                        intent.putParcelableArrayListExtra("ammeterlist", new ArrayList<>(ammeterList));
                        intent.putExtra("addType", 1);
                        // position indexes devIds, which was filled in ammeterList order, so it
                        // yields the serial of the tapped row.
                        intent.putExtra("ammeterId", devIds.get(position));
                        jumpTo(intent, false);
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
        } else {
            Intent intent = new Intent(this, MyAllDeviceActivity.class);
            intent.putParcelableArrayListExtra("ammeterlist", new ArrayList<>(ammeterList));
            intent.putExtra("addType", 1);
            intent.putExtra("ammeterId", new ArrayList<>(ammeterList).get(0).getDeviceSn());
            jumpTo(intent, false);
        }
    }

    /**
     * 刷新数据通知
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLinkageBean(FreshLinkageMsg bean) {
        // Any non-null message triggers a reload; its contents are not read.
        if (bean != null) {
            refreshLinkage();
        }
    }

    //获取联动
    private void refreshLinkage() {
        Mydialog.Show(LinkageListActivity.this);
        // LinkedHashMap keeps the fields in insertion order when the map is iterated: userId, the
        // select-linkage task key, then lan.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartTaskEnum.SELECTLINKAGES.getKey(),
                SmartTaskEnum.SELECTLINKAGES.getValue());
        map.put("lan", String.valueOf(getLanguage()));
        String json = SmartHomeUtil.mapToJsonString(map);
        // Same endpoint as upLinkageData; the operation is carried in the body by the
        // SmartTaskEnum key and value.
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(),
                json, new PostJsonListener() {
                    @Override
                    public void success(String json) {
                        parserJson(json);
                    }

                    @Override
                    public void error(String err) {
                        // Only stops the spinner; the rows already shown stay as they were.
                        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Expects an object with an int code and, when code is 0, a data array of linkage objects.
     * Each element is mapped to PvLinkageBean by Gson, and the whole list replaces the adapter's
     * data. A non-zero code or a missing data array leaves the list untouched, and any parse
     * failure is only logged.
     */
    private void parserJson(String json) {
        // Stops the refresh spinner first so it ends whatever the JSON contains, including invalid
        // JSON.
        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            if (code == 0) {
                JSONArray jsonArray = object.optJSONArray("data");
                if (jsonArray != null) {
                    List<PvLinkageBean> newList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // optJSONObject returns null for an element that is not an object;
                        // toString on it throws, which ends the whole parse in the catch and keeps
                        // the previous list.
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        Gson gson = new Gson();
                        PvLinkageBean bean = gson.fromJson(jsonObject.toString(), PvLinkageBean.class);
                        newList.add(bean);
                    }
                    // The rows are replaced in one step, so an empty data array clears the list
                    // and the empty view appears.
                    myLinkageAdapter.replaceData(newList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == myLinkageAdapter) {
            PvLinkageBean dataBean = (PvLinkageBean) myLinkageAdapter.getData().get(position);
            int itemType = dataBean.getItemType();
            switch (view.getId()) {
                case R.id.ivOnoff:
                    String status = dataBean.getStatus();
                    // A status of "0" is sent as 1 and any other value as 0; the bean's status
                    // changes only after the server answers with code 0.
                    if ("0".equals(status)) {
                        upLinkageData(1, dataBean);
                    } else {
                        upLinkageData(0, dataBean);
                    }
                    break;
                case R.id.background_parent:
                    // Rows whose itemType is -1 open nothing on a background tap.
                    if (itemType != -1) {
                        List<PvLinkageBean.DeviceBean> conf = dataBean.getConf();
                        Intent intent = new Intent(this, LinkageDetailV2Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("ammeterlist", new ArrayList<>(ammeterList));
                        // The detail receives this linkage's own mainId as ammeterId, not the id
                        // from this screen's intent.
                        bundle.putString("ammeterId", dataBean.getMainId());
                        bundle.putParcelable("pvLinkageBean", dataBean);
                        // Only the first conf entry is passed on. Its condition list is cast to an
                        // ArrayList of Parcelable, so the list object the bean returns must itself
                        // be an ArrayList.
                        if (conf != null && conf.size() > 0) {
                            PvLinkageBean.DeviceBean deviceBean = conf.get(0);
                            bundle.putParcelable("deviceBean", deviceBean);
                            bundle.putParcelableArrayList("linkageTaskBeans",
                                    (ArrayList<? extends Parcelable>) deviceBean.getCondition());
                        }
                        intent.putExtras(bundle);
                        jumpTo(intent, false);
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == myLinkageAdapter) {
            PvLinkageBean bean = (PvLinkageBean) myLinkageAdapter.getData().get(position);
            Intent intent = new Intent(this, LinkageDetailActivity.class);
            ArrayList<LinkageConditionConfigBean> devConf = new ArrayList<>();
            // The detail loads the clicked linkage by its id, with this screen's meters; conf is empty.
            intent.putParcelableArrayListExtra("conf", devConf);
            // cid must be a decimal integer string, because parseInt throws on anything else.
            intent.putExtra("linkageId", Integer.parseInt(bean.getCid()));
            intent.putParcelableArrayListExtra("ammeterlist", new ArrayList<>(ammeterList));
            jumpTo(intent, false);
        }
    }

    /**
     * 上传联动修改状态
     *
     * @param i         0:禁用  1:启用
     * @param dataBean
     */
    private void upLinkageData(int i, PvLinkageBean dataBean) {
        Mydialog.Show(this);
        // Rebuilds the whole linkage from the bean's fields and changes only status, because the
        // update request carries the full record: version "2.0", the schedule fields, the language
        // and, when present, the first conf entry with its device fields and conditions.
        JSONObject jsonObject = new JSONObject();
        try {
            String updateKey = SmartTaskEnum.UPDATELINKAGE.getKey();
            String updateVaule = SmartTaskEnum.UPDATELINKAGE.getValue();
            jsonObject.put(updateKey, updateVaule);
            jsonObject.put("cid", dataBean.getCid());
            jsonObject.put("userId", SmartHomeUtil.getUserName());
            jsonObject.put("name", dataBean.getName());
            jsonObject.put("mainId", dataBean.getMainId());
            jsonObject.put("mainHost", dataBean.getMainHost());
            jsonObject.put("status", i);
            jsonObject.put("version", "2.0");
            jsonObject.put("startTime", dataBean.getStartTime());
            jsonObject.put("endTime", dataBean.getEndTime());
            jsonObject.put("loopType", dataBean.getLoopType());
            jsonObject.put("loopValue", dataBean.getLoopValue());
            jsonObject.put("lan", getLanguage());
            List<PvLinkageBean.DeviceBean> conf = dataBean.getConf();
            // Only the first conf entry is serialized; when conf is null or empty, the request has
            // no conf field.
            if (conf != null && conf.size() > 0) {
                PvLinkageBean.DeviceBean deviceBean = conf.get(0);
                JSONArray jsonArray = new JSONArray();
                JSONObject cofJson = new JSONObject();
                cofJson.put("devId", deviceBean.getDevId());
                cofJson.put("devName", deviceBean.getDevName());
                cofJson.put("devType", deviceBean.getDevType());
                cofJson.put("loadPower", deviceBean.getLoadPower());
                cofJson.put("linkagePower", deviceBean.getLinkagePower());
                cofJson.put("minTime", deviceBean.getMinTime());
                cofJson.put("maxTime", deviceBean.getMaxTime());
                JSONArray conditionArray = new JSONArray();
                List<LinkageTaskBean> condition = deviceBean.getCondition();
                for (int i1 = 0; i1 < condition.size(); i1++) {
                    LinkageTaskBean devBean = condition.get(i1);
                    // Each condition is serialized with Gson and parsed back into a JSONObject, so
                    // it nests as an object in conditionArray instead of as a quoted string.
                    Gson gson = new Gson();
                    String json = gson.toJson(devBean);
                    JSONObject deviceJson = new JSONObject(json);
                    conditionArray.put(deviceJson);
                }
                cofJson.put("condition", conditionArray);
                jsonArray.put(cofJson);
                jsonObject.put("conf", jsonArray);
            }
            String jsonRequest = jsonObject.toString();
            // JSONObject.toString escapes forward slashes; a value a/b is written as a\/b and is
            // turned back into a/b here before sending.
            jsonRequest = jsonRequest.replace("\\/", "/");
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(),
                    jsonRequest, new PostJsonListener() {
                        @Override
                        public void success(String json) {
                            try {
                                JSONObject object = new JSONObject(json);
                                int code = object.getInt("code");
                                if (code == 0) {
                                    // Status is stored as a string, matching the "0" comparison in
                                    // onItemChildClick; notifyDataSetChanged then redraws the
                                    // switch, and the posted bean informs other EventBus
                                    // subscribers.
                                    dataBean.setStatus(String.valueOf(i));
                                    myLinkageAdapter.notifyDataSetChanged();
                                    EventBus.getDefault().post(dataBean);
                                }
                                // The data field is shown as a toast for success and failure codes
                                // alike; if it is missing, getString throws and no toast appears.
                                String data = object.getString("data");
                                T.make(data, LinkageListActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void error(String err) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in onCreate, so no FreshLinkageMsg reaches a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
