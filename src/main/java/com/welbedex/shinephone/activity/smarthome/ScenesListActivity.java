/*
 * Shows the user's scenes in two lists and lets the user open, add or switch them on and off.
 * Scene data comes either from a "json" intent extra or from a server request, and parserJson
 * splits it by isCondition into the one-tap list ("0") and the condition list (anything else). Row
 * taps open detail screens, while switch taps send an update request; a successful update posts
 * FreshScenesMsg, which this same activity receives and answers by refetching. When a
 * "deviceBeanJson" extra is present, every navigation goes to DevQuickSettingActivity and a
 * refresh event closes the screen instead. The activity is registered on EventBus in onCreate and
 * unregistered in onDestroy.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.welbedex.shinephone.adapter.smarthome.ScenesConditionListAdapter;
import com.welbedex.shinephone.adapter.smarthome.ScenesOnclickListAdapter;
import com.welbedex.shinephone.bean.eventbus.FreshScenesMsg;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.bean.smarthome.ScenesConditionBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives child-view clicks from both adapters and tells them apart by comparing the adapter
 * reference.
 */
public class ScenesListActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.rv_task_onclick)
    RecyclerView rvTaskOnclick;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_task_condition)
    RecyclerView rvTaskCondition;
    /**
     * Holds the one-tap scenes, whose isCondition is "0".
     */
    private ScenesOnclickListAdapter mySencesClickAdapter;
    /**
     * Holds every scene whose isCondition is not "0", including those that arrived with an empty
     * value.
     */
    private ScenesConditionListAdapter mySencesConditionAdapter;
    /**
     * Null unless the screen was opened with a "deviceBeanJson" extra. When set, it redirects all
     * add and edit navigation to DevQuickSettingActivity and makes refresh events finish the
     * activity.
     */
    private String deviceBeanJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenes_list);
        // Views must be bound before initViews, adapters must exist before initListener attaches
        // to them, and initIntent runs last because parserJson writes into both adapters and the
        // refresh layout.
        ButterKnife.bind(this);
        // Subscribed before any request is sent so a FreshScenesMsg posted by upScenesData reaches
        // onEventSceneseBean.
        EventBus.getDefault().register(this);
        initViews();
        initListener();
        initIntent();
    }

    private void initIntent() {
        String json = getIntent().getStringExtra("json");
        // A scene list passed in the intent is parsed directly with no network call; only when it
        // is absent does the screen fetch from the server.
        if (json != null) {
            parserJson(json);
        } else {
            refreshMyScenes();
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.场景列表);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.xa10);

        // The same decoration instance is added to both lists so they share one divider style.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1, false, R.color.white, dimensionPixelSize);
        rvTaskOnclick.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mySencesClickAdapter = new ScenesOnclickListAdapter(R.layout.item_scenes_onclick, new ArrayList<>());
        rvTaskOnclick.setAdapter(mySencesClickAdapter);
        rvTaskOnclick.addItemDecoration(dividerItemDecoration);
        // Inflated with the RecyclerView as parent but not attached; the adapter shows it itself
        // whenever its data is empty. The add icon is hidden, so only the "no data" text appears.
        View clickEmptyView = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvTaskOnclick, false);
        TextView emptyAdd = clickEmptyView.findViewById(R.id.tvEmptyAdd);
        emptyAdd.setText(R.string.m188暂无数据);
        clickEmptyView.findViewById(R.id.ivEmptyAdd).setVisibility(View.GONE);
        mySencesClickAdapter.setEmptyView(clickEmptyView);



        rvTaskCondition.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mySencesConditionAdapter = new ScenesConditionListAdapter(R.layout.item_scenes_condition, new ArrayList<>());
        rvTaskCondition.setAdapter(mySencesConditionAdapter);
        rvTaskCondition.addItemDecoration(dividerItemDecoration);
        View conditionEmptyView = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvTaskCondition, false);
        conditionEmptyView.findViewById(R.id.ivEmptyAdd).setVisibility(View.GONE);
        TextView conditionEmptyAdd = conditionEmptyView.findViewById(R.id.tvEmptyAdd);
        conditionEmptyAdd.setText(R.string.m188暂无数据);
        mySencesConditionAdapter.setEmptyView(conditionEmptyView);

        mSwipeRefresh.setColorSchemeResources(R.color.headerView);
        // Pull-to-refresh refetches; the spinner is stopped in parserJson on success or in the
        // error callback.
        mSwipeRefresh.setOnRefreshListener(() -> refreshMyScenes());
        // Read here, so it is already set before initIntent or any click handler runs.
        deviceBeanJson = getIntent().getStringExtra("deviceBeanJson");
    }

    private void initListener() {
        mySencesClickAdapter.setOnItemChildClickListener(this);
        mySencesConditionAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mySencesClickAdapter) {
            ScenesBean.DataBean dataBean = mySencesClickAdapter.getData().get(position);
            // The tapped scene is serialised whole and handed to the next screen as the "beanJson"
            // extra.
            String beanJson = new Gson().toJson(dataBean);

            switch (view.getId()) {
                case R.id.iv_more:
                case R.id.srl_background:
                    Class<?> clazz = ScenesQuickDetailActivity.class;
                    if (deviceBeanJson!=null){
                        clazz=DevQuickSettingActivity.class;
                    }
                    Intent intent = new Intent(this, clazz);
                    intent.putExtra("beanJson", beanJson);
                    intent.putExtra("deviceBeanJson",deviceBeanJson);
                    // "isCondition" names the list the tapped item came from, and addOrEdit is 1
                    // here but 0 from the add buttons.
                    intent.putExtra("isCondition","0");
                    intent.putExtra("addOrEdit", 1);
                    jumpTo(intent,false);
                    break;
                case R.id.iv_switch:

                    // Toggle rule: status "0" sends 1, while any other value, including null,
                    // sends 0. For example, a scene with status "1" is posted with status 0.
                    String status = dataBean.getStatus();
                    if ("0".equals(status)) {
                        upScenesData(1,dataBean);
                    } else {
                        upScenesData(0,dataBean);
                    }
                    break;
            }
        }
        if (adapter == mySencesConditionAdapter) {
            ScenesBean.DataBean dataBean = mySencesConditionAdapter.getData().get(position);
            String beanJson = new Gson().toJson(dataBean);
            switch (view.getId()) {
                case R.id.iv_more:
                case R.id.srl_background:
                    // Same routing as the one-tap list, but with the condition detail screen and
                    // isCondition "1".
                    Class<?> clazz = ScenesConditionDetailActivity.class;
                    if (deviceBeanJson!=null){
                        clazz=DevQuickSettingActivity.class;
                    }
                    Intent intent = new Intent(this, clazz);
                    intent.putExtra("beanJson", beanJson);
                    intent.putExtra("deviceBeanJson",deviceBeanJson);
                    intent.putExtra("isCondition","1");
                    intent.putExtra("addOrEdit", 1);
                    jumpTo(intent,false);
                    break;
                case R.id.iv_switch:

                    String status = dataBean.getStatus();
                    if ("0".equals(status)) {
                        upScenesData(1,dataBean);
                    } else {
                        upScenesData(0,dataBean);
                    }
                    break;
            }
        }
    }

    /**
     * ButterKnife wires these three view IDs to this handler.
     */
    @OnClick({R.id.ivLeft, R.id.iv_add_onclick, R.id.iv_add_condition})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ivLeft:

                finish();
                break;
            case R.id.iv_add_onclick:
                // With deviceBeanJson set, the add button opens the device quick-setting screen
                // instead of the add screen.
                Class<?> clazz = ScenecsAddQuickActivity.class;
                if (deviceBeanJson!=null){
                    clazz=DevQuickSettingActivity.class;
                }
                intent = new Intent(this,clazz);
                intent.putExtra("deviceBeanJson",deviceBeanJson);
                intent.putExtra("isCondition","0");
                intent.putExtra("addOrEdit", 0);
                jumpTo(intent,false);
                break;
            case R.id.iv_add_condition:
                clazz = ScenecsAddConditionActivity.class;
                if (deviceBeanJson!=null){
                    clazz=DevQuickSettingActivity.class;
                }
                intent = new Intent(this,clazz);
                intent.putExtra("deviceBeanJson",deviceBeanJson);
                intent.putExtra("isCondition","1");
                intent.putExtra("addOrEdit", 0);
                jumpTo(intent,false);
                break;
        }
    }

    /**
     * Delivered on the main thread, so it can touch views directly; priority 2 puts it ahead of
     * lower-priority main-thread subscribers to the same event.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onEventSceneseBean(FreshScenesMsg bean) {
        if (bean != null) {
            // Opened for a single device, the screen closes after a change instead of reloading
            // its list.
            if (deviceBeanJson!=null){
                /*快捷页设备*/
                finish();
            }else {
                refreshMyScenes();
            }
        }
    }

    /*刷新我的场景数据*/
    private void refreshMyScenes() {
        Mydialog.Show(this);
        // LinkedHashMap keeps insertion order, so the JSON body lists its keys in the order they
        // are put.
        Map<String, Object> spaMap = new LinkedHashMap<>();
        spaMap.put("userId", SmartHomeUtil.getUserName());
        spaMap.put(SmartTaskEnum.SELECTSCENE.getKey(), SmartTaskEnum.SELECTSCENE.getValue());
        spaMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(spaMap);
        // The fetch and the status update post to the same URL and differ in the SmartTaskEnum key
        // and value put in the body.
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                parserJson(json);
            }

            @Override
            public void error(String err) {
                mSwipeRefresh.setRefreshing(false);
            }
        });


    }

    private void parserJson(String json) {
        // Stopped first so the spinner ends even if parsing fails or the code is not 0.
        mSwipeRefresh.setRefreshing(false);

        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            // A non-zero code leaves both lists as they were; the string is then parsed a second
            // time by Gson into the bean.
            if (code == 0) {
                Gson gson = new Gson();
                ScenesBean scenesBean = gson.fromJson(json, ScenesBean.class);
                if (scenesBean != null) {
                    List<ScenesBean.DataBean> data = scenesBean.getData();
                    if (data != null) {
                        List<ScenesBean.DataBean> onClicklist = new ArrayList<>();
                        List<ScenesBean.DataBean> conditionList = new ArrayList<>();
                        for (ScenesBean.DataBean bean : data) {
                            // An empty or missing isCondition is set to "1" on the bean itself, so
                            // it lands in the condition list and later serialisations carry "1".
                            // For example, items with "0", "" and "1" give one one-tap scene and
                            // two condition scenes.
                            if (TextUtils.isEmpty(bean.getIsCondition()))
                                bean.setIsCondition("1");
                            if ("0".equals(bean.getIsCondition())) {
                                onClicklist.add(bean);
                            } else {
                                conditionList.add(bean);
                            }
                        }
                        // Each list is replaced whole, so a scene that disappeared on the server
                        // disappears here; an empty list brings up the empty view. A null data
                        // field leaves both lists untouched.
                        mySencesClickAdapter.replaceData(onClicklist);
                        mySencesConditionAdapter.replaceData(conditionList);
                    }
                }
            }
        } catch (Exception e) {
            // Reached on malformed JSON or a missing "code" field.
            mSwipeRefresh.setRefreshing(false);
            e.printStackTrace();
        }
    }

    /**
     * 修改状态
     *
     * @param status
     */
    private void upScenesData(int status, ScenesBean.DataBean bean) {
        // Sends the whole scene back with only the status changed, including its name, icon,
        // device settings and conditions.
        Mydialog.Show(this);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(SmartTaskEnum.UPDATESCENE.getKey(), SmartTaskEnum.UPDATESCENE.getValue());
            jsonObject.put("cid", bean.getCid());
            jsonObject.put("userId", SmartHomeUtil.getUserName());
            jsonObject.put("status", status);
            jsonObject.put("name", bean.getName());
            jsonObject.put("icon", bean.getIcon());
            jsonObject.put("isCondition", bean.getIsCondition());
            jsonObject.put("lan", getLanguage());
            JSONArray jsonArray = new JSONArray();
            List<SceneLinkageDevSettingBean> conf = bean.getConf();
            // Device settings are added only when non-empty, but conditionconf is added whenever
            // the list is non-null, so an empty list is sent as an empty array.
            if (conf != null && !conf.isEmpty()) {
                for (SceneLinkageDevSettingBean item : conf) {
                    // Each item goes Gson to string to JSONObject so it nests as a JSON object
                    // rather than as an escaped string.
                    String devsetting = new Gson().toJson(item);
                    JSONObject jsonSettings = new JSONObject(devsetting);
                    jsonArray.put(jsonSettings);
                }
                jsonObject.put("conf", jsonArray);
            }

            JSONArray jsonArray1 = new JSONArray();
            List<ScenesConditionBean> condition = bean.getCondition();
            if (condition != null) {
                for (ScenesConditionBean item : condition) {
                    String sceneCondition = new Gson().toJson(item);
                    JSONObject jsonSettings = new JSONObject(sceneCondition);
                    jsonArray1.put(jsonSettings);
                }
                jsonObject.put("conditionconf", jsonArray1);
            }


            // org.json escapes "/" as "\/" in toString; this undoes it, for example turning
            // "a\/b.png" back into "a/b.png".
            String json = jsonObject.toString().replace("\\/", "/");
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(json);
                        int code = jsonObject1.getInt("code");
                        // On code 0 the posted event comes back to onEventSceneseBean, which
                        // refetches the list or closes the screen.
                        if (code == 0) {
                            FreshScenesMsg freshScenesMsg = new FreshScenesMsg();
                            EventBus.getDefault().post(freshScenesMsg);
                        }
                        // The "data" text is toasted whatever the code; a reply without it throws
                        // JSONException, which is caught, and no toast is shown.
                        String data = jsonObject1.getString("data");
                        toast(data);
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void error(String err) {

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so EventBus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
