/*
 * Shows the user's scene list and lets them open a scene or switch it on or off. The list is
 * fetched from the server on every onResume and whenever a FreshScenesMsg arrives on EventBus. The
 * subscription lasts from onCreate to onDestroy. Tapping a row opens ScenesDetailActivity with the
 * scene and its device settings. Tapping the on/off control re-posts the whole scene with a
 * flipped status to the same endpoint the list uses. On success it posts FreshScenesMsg, which
 * this activity also receives, so the list reloads. The header opens CustomSceneActivity to add a
 * scene.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.ScenesAdapter;
import com.welbedex.shinephone.bean.eventbus.FreshScenesMsg;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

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

public class EditMyScenesActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.rvScenes)
    RecyclerView rvScenes;
    @BindView(R.id.tvName)
    AutoFitTextViewTwo tvName;
    /**
     * Holds the displayed ScenesBean.DataBean rows. Positions from click callbacks index into its
     * data.
     */
    private ScenesAdapter mScenesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_scenes);
        // Registration comes before any request can finish, so a FreshScenesMsg posted by
        // upScenesData's success is received here.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initViews();
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        mScenesAdapter.setOnItemClickListener(this);
        mScenesAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Reloading on every resume picks up scenes changed on the detail or custom-scene screens
     * after returning.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshMyScenes();
    }

    private void initViews() {
        tvTitle.setText(R.string.m372场景);
    }

    /**
     * The white divider is xa2 pixels thick in both directions, giving white gaps between rows.
     */
    private void initRecyclerView() {
        rvScenes.setLayoutManager(new LinearLayoutManager(this));
        mScenesAdapter = new ScenesAdapter(R.layout.item_all_scenes, new ArrayList<>());
        int div = getResources().getDimensionPixelSize(R.dimen.xa2);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(ContextCompat.getColor(this, R.color.white), div, div);
        rvScenes.setAdapter(mScenesAdapter);
        rvScenes.addItemDecoration(defaultItemDecoration);
    }

    /**
     * Delivered on the main thread, so the reload may show a dialog and touch the adapter. Any
     * non-null event triggers it, including ones this screen posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSceneseBean(FreshScenesMsg bean) {
        if (bean != null) {
            refreshMyScenes();
        }
    }

    /**
     * 功能描述:获取我的场景列表
     */
    private void refreshMyScenes() {
        Mydialog.Show(this);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartTaskEnum.SELECTSCENE.getKey(), SmartTaskEnum.SELECTSCENE.getValue());
        map.put("lan", getLanguage());
        String jsonStr = SmartHomeUtil.mapToJsonString(map);
        String url = SmartHomeUrlUtil.postGetDevTimingTask();
        PostUtil.postJsonNoParam(url, jsonStr, new PostJsonListener() {

            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    if (code == 0) {
                        ScenesBean scenesBean = new Gson().fromJson(json, ScenesBean.class);
                        if (scenesBean != null) {
                            List<ScenesBean.DataBean> data = scenesBean.getData();
                            // A null data field becomes an empty list, so a successful reply with
                            // no scenes clears the displayed rows.
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            mScenesAdapter.replaceData(data);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {

            }

        });
    }

    /**
     * clHead opens the custom-scene screen without finishing this one, so returning resumes here
     * and reloads.
     */
    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.clHead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clHead:
                jumpTo(CustomSceneActivity.class,false);
                break;
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    /**
     * The adapter identity check keeps clicks from other adapters from being read as scene rows.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mScenesAdapter) {
            ScenesBean.DataBean dataBean = mScenesAdapter.getData().get(position);
            if (dataBean != null) {
                Intent intent = new Intent(this, ScenesDetailActivity.class);
                List<SceneLinkageDevSettingBean> conf = dataBean.getConf();
                // putParcelableArrayListExtra needs an ArrayList, so the scene's conf list is
                // copied into one. A null conf is sent as an empty list.
                ArrayList<SceneLinkageDevSettingBean> devConf = new ArrayList<>();
                if (conf != null) {
                    devConf.addAll(conf);
                }
                intent.putParcelableArrayListExtra("conf", devConf);
                intent.putExtra("scenesBean", dataBean);
                jumpTo(intent, false);
            }
        }
    }

    /**
     * Only the rlOnoff child does anything. It flips the scene's status and posts the update.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mScenesAdapter) {
            ScenesBean.DataBean dataBean = mScenesAdapter.getData().get(position);
            dataBean.getItemType();

            switch (view.getId()) {
                case R.id.rlOnoff:
                    //修改场景状态
                    String status = dataBean.getStatus();
                    // "0" means off, so the scene is sent as 1. Any other value, including null,
                    // is sent as 0. For example, status "1" becomes 0.
                    if ("0".equals(status)) {
                        upScenesData(1, dataBean);
                    } else {
                        upScenesData(0, dataBean);
                    }
                    break;
            }
        }
    }


    /**
     * Rebuilds the full scene from the row's data, with only status replaced, and posts it under
     * the UPDATESCENE action. The displayed row is not changed locally. The new state appears only
     * after the list reloads.
     */
    private void upScenesData(int status, ScenesBean.DataBean dataBean) {
        Mydialog.Show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            String updateKey = SmartTaskEnum.UPDATESCENE.getKey();
            String updateVaule = SmartTaskEnum.UPDATESCENE.getValue();
            jsonObject.put(updateKey, updateVaule);
            jsonObject.put("cid", dataBean.getCid());
            jsonObject.put("userId", dataBean.getUserId());
            jsonObject.put("name", dataBean.getName());
            jsonObject.put("timeValue", dataBean.getTimeValue());
            jsonObject.put("icon", dataBean.getIcon());
            jsonObject.put("loopType", dataBean.getLoopType());
            jsonObject.put("loopValue", dataBean.getLoopValue());
            jsonObject.put("status", status);
            jsonObject.put("lan", getLanguage());
            JSONArray jsonArray = new JSONArray();
            List<SceneLinkageDevSettingBean> conf = dataBean.getConf();
            if (conf != null && !conf.isEmpty()) {
                for (SceneLinkageDevSettingBean bean : conf) {
                    // Each setting is serialized with Gson and parsed back into a JSONObject, so
                    // it nests as an object inside the array instead of as a quoted string.
                    String json = new Gson().toJson(bean);
                    JSONObject deviceJson = new JSONObject(json);
                    jsonArray.put(deviceJson);
                }
                // The conf key is left out entirely when the scene has no device settings.
                jsonObject.put("conf", jsonArray);
            }
            String jsonStr = jsonObject.toString();
            //上传场景数据到服务器
            String url = SmartHomeUrlUtil.postGetDevTimingTask();
            PostUtil.postJsonNoParam(url, jsonStr, new PostJsonListener() {

                @Override
                public void success(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        if (code == 0) {
                            //刷新列表
                            FreshScenesMsg bean = new FreshScenesMsg();
                            EventBus.getDefault().post(bean);
                        }
                        // The server's data text is shown whatever the code is. If data is
                        // missing, getString throws and the catch skips the toast.
                        String data = object.getString("data");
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
        // Unregistering stops refresh events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
