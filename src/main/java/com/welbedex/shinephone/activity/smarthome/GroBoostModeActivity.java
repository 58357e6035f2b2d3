/*
 * Shows a device's three boost modes (PV linkage "1", fixed "2", manual "3") as a list and lets
 * the user open each mode's editor or switch it on or off. onCreate builds three default rows, and
 * rows are rebuilt by paserJson from a JSON passed in the intent or fetched by getModeList.
 * Toggling a mode posts to the server. On success a ShineBoostEditMsg is posted, which this
 * activity subscribes to itself, so the list reloads from the server. The fields devId, devName,
 * ammeterList and pvLinkageBean carry state from the intent and the last parse into the navigation
 * methods.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.GroBoostModeAdapter;
import com.welbedex.shinephone.bean.eventbus.FreshLinkageMsg;
import com.welbedex.shinephone.bean.eventbus.ShineBoostEditMsg;
import com.welbedex.shinephone.bean.smarthome.AllSmartDeviceBean;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.bean.smarthome.GroBoostModeBean;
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
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热水器模式
 */
public class GroBoostModeActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.rv_mode)
    RecyclerView rvMode;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    /**
     * 模式标题
     */
    private List<String> titles = new ArrayList<>();

    /**
     * Parallel to titles: index i in both lists belongs to mode i+1, so 0 is PV linkage, 1 fixed
     * and 2 manual; paserJson reads these indexes directly.
     */
    private List<String> des = new ArrayList<>();

    /**
     * Holds exactly three rows in mode order 1, 2, 3, so the position given to the click handlers
     * indexes straight into its data.
     */
    private GroBoostModeAdapter modeAdapter;

    /**
     * Read from the intent; sent in the getBoostMode and saveBoostMode requests and forwarded to
     * the mode detail screen.
     */
    private String devId;
    private String devName;

    /**
     * 联动传递数据
     */
    private List<AmmeterBean> ammeterList;

    //光伏联动实体
    private PvLinkageBean pvLinkageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gro_boost_mode);
        // Views must be bound before initViews uses them.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so edit messages are received only while
        // this screen exists.
        EventBus.getDefault().register(this);
        // initViews must run before initIntent: paserJson reads titles, des and modeAdapter, which
        // initViews fills and creates.
        initViews();
        initIntent();
    }


    private void initIntent() {
        devId = getIntent().getStringExtra("devId");
        devName = getIntent().getStringExtra("devName");
        // May be null when the extra is absent; it is forwarded to the linkage screens, and the
        // serial of its first element becomes "ammeterId".
        ammeterList = getIntent().getParcelableArrayListExtra("ammeterlist");

        String listJson = getIntent().getStringExtra("listJson");
        // When a list JSON is passed, the rows are replaced at once with no request; otherwise the
        // defaults stay until a ShineBoostEditMsg triggers getModeList.
        if (!TextUtils.isEmpty(listJson)) {//如果传递json字符串直接进行展示
            paserJson(listJson);
        }
    }

    //获取页面数据
    private void getModeList() {
        Mydialog.Show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // Request fields are cmd, uid, devId and lan; the reply has the same shape as the
            // intent's listJson, so both go through paserJson.
            jsonObject.put("cmd", "getBoostMode");
            jsonObject.put("uid", SmartHomeUtil.getUserName());
            jsonObject.put("devId", devId);
            jsonObject.put("lan", getLanguage());
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.synchronizeBoostList(), jsonRequest, new PostJsonListener() {

                @Override
                public void success(String json) {
                    paserJson(json);
                }

                @Override
                public void error(String err) {

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //解析数据
    private void paserJson(String json) {
        // A parse failure leaves jsonObject null, so nothing changes; rows are replaced only when
        // code is "0".
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject != null) {
            String code = jsonObject.optString("code");
            //成功
            if ("0".equals(code)) {
                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                // No modes set: the default rows are shown (a mode just deleted goes from the list).
                if (jsonObject1 == null) {//返回空话 展示默认数据
                    jsonObject1 = new JSONObject();
                }
                JSONObject linkageObject = jsonObject1.optJSONObject("linkageconf");
                JSONObject fixedObject = jsonObject1.optJSONObject("fixedconf");
                JSONObject manualObject = jsonObject1.optJSONObject("manualconf");
                // Each of the three blocks below adds exactly one row, either configured or
                // default, so newList always has three entries in mode order 1, 2, 3.
                List<GroBoostModeBean> newList = new ArrayList<>();
                //------------------------------------------
                //光伏联动
                if (linkageObject != null && linkageObject.length() > 0) {
                    // Kept in the field for toLinakgeDetail; it is only replaced when linkageconf
                    // is non-empty, so an earlier bean stays after a later reply without one.
                    pvLinkageBean = new Gson().fromJson(linkageObject.toString(), PvLinkageBean.class);

                    GroBoostModeBean groBoostModeBean = new GroBoostModeBean();
                    groBoostModeBean.setMode("1");
                    groBoostModeBean.setItemType(0);
                    groBoostModeBean.setTitile(titles.get(0));
                    groBoostModeBean.setDes(des.get(0));
                    groBoostModeBean.setStatus(pvLinkageBean.getStatus());
                    if (pvLinkageBean != null) {
                        List<PvLinkageBean.DeviceBean> conf = pvLinkageBean.getConf();
                        if (conf != null && conf.size() > 0) {
                            // The row becomes type 1 only when conf has at least one device, and
                            // only the first device's conditions are shown; otherwise it stays
                            // type 0 but still gets status and jsonData.
                            groBoostModeBean.setItemType(1);
                            PvLinkageBean.DeviceBean deviceBean = conf.get(0);
                            List<LinkageTaskBean> condition = deviceBean.getCondition();
                            groBoostModeBean.setCondition(condition);

                            groBoostModeBean.setLoopType(pvLinkageBean.getLoopType());
                            groBoostModeBean.setLoopValue(pvLinkageBean.getLoopValue());
                            groBoostModeBean.setStartTime(pvLinkageBean.getStartTime());
                            groBoostModeBean.setEndTime(pvLinkageBean.getEndTime());
                        }

                    }
                    // The raw linkage object is stored. onItemChildClick treats empty jsonData as
                    // "not configured", and upLinkageData sends this object back with a new
                    // status.
                    groBoostModeBean.setJsonData(linkageObject.toString());
                    newList.add(groBoostModeBean);

                } else {//使用默认模式数据
                    GroBoostModeBean bean = new GroBoostModeBean();
                    bean.setItemType(0);
                    bean.setTitile(titles.get(0));
                    bean.setDes(des.get(0));
                    bean.setMode("1");
                    newList.add(bean);
                }
                //------------------------------------------
                //固定模式
                if (fixedObject != null && fixedObject.length() > 0) {
                    // Fixed and manual rows with a config are always type 1 and get no
                    // description; only the default rows below set one.
                    GroBoostModeBean groBoostModeBean = createBean(fixedObject);
                    groBoostModeBean.setItemType(1);
                    groBoostModeBean.setTitile(getString(R.string.固定模式));
                    groBoostModeBean.setMode("2");
                    // setBoost later resends this stored object with only its status replaced.
                    groBoostModeBean.setJsonData(fixedObject.toString());
                    newList.add(groBoostModeBean);

                } else {//使用默认模式数据
                    GroBoostModeBean bean = new GroBoostModeBean();
                    bean.setItemType(0);
                    bean.setTitile(titles.get(1));
                    bean.setDes(des.get(1));
                    bean.setMode("2");
                    newList.add(bean);
                }
                //------------------------------------------
                //手动模式
                if (manualObject != null && manualObject.length() > 0) {
                    GroBoostModeBean groBoostModeBean = createBean(manualObject);
                    groBoostModeBean.setItemType(1);
                    groBoostModeBean.setTitile(getString(R.string.手动模式));
                    groBoostModeBean.setMode("3");
                    groBoostModeBean.setJsonData(manualObject.toString());
                    newList.add(groBoostModeBean);

                } else {//使用默认模式数据
                    GroBoostModeBean bean = new GroBoostModeBean();
                    bean.setItemType(0);
                    bean.setTitile(titles.get(2));
                    bean.setDes(des.get(2));
                    bean.setMode("3");
                    newList.add(bean);
                }
                //------------------------------------------
                modeAdapter.replaceData(newList);
            }

        }
    }

    //创建条目bean
    private GroBoostModeBean createBean(JSONObject jsonObject) {
        // optString returns "" for missing keys, so absent fields become empty strings, never
        // null.
        GroBoostModeBean groBoostModeBean = new GroBoostModeBean();
        groBoostModeBean.setStatus(jsonObject.optString("status"));//状态
        groBoostModeBean.setTemp(jsonObject.optString("temp"));//温度
        groBoostModeBean.setPower(jsonObject.optString("power"));//功率

        groBoostModeBean.setIsTime(jsonObject.optString("isTime"));//是否设置运行时间
        groBoostModeBean.setStartTime(jsonObject.optString("startTime"));//启动时间
        groBoostModeBean.setEndTime(jsonObject.optString("endTime"));//关闭时间
        groBoostModeBean.setLoopType(jsonObject.optString("loopType"));//重复模式
        groBoostModeBean.setLoopValue(jsonObject.optString("loopValue"));//重复值
        return groBoostModeBean;
    }

    private void initViews() {
        tvTitle.setText(R.string.m模式);
        titles.add(getString(R.string.光伏联动模式));
        titles.add(getString(R.string.固定模式));
        titles.add(getString(R.string.手动模式));

        des.add(getString(R.string.根据光伏发电功率自动调节烧水));
        des.add(getString(R.string.设置热水器固定工作功率烧水));
        des.add(getString(R.string.手动触发开关));

        List<GroBoostModeBean> initList = new ArrayList<>();
        // Default rows take their mode from i+1; for example, i = 2 gives mode "3" with the manual
        // title and description.
        for (int i = 0; i < titles.size(); i++) {
            GroBoostModeBean bean = new GroBoostModeBean();
            bean.setItemType(0);
            bean.setTitile(titles.get(i));
            bean.setDes(des.get(i));
            bean.setMode(String.valueOf(i + 1));
            initList.add(bean);
        }

        rvMode.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        modeAdapter = new GroBoostModeAdapter(initList);
        // The same dimension is used for both divider sizes, drawn in white.
        int div = getResources().getDimensionPixelSize(R.dimen.xa30);

        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(
                ContextCompat.getColor(this, R.color.white), div, div);

        rvMode.addItemDecoration(defaultItemDecoration);

        rvMode.setAdapter(modeAdapter);

        modeAdapter.setOnItemClickListener(this);
        modeAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's three rows directly.
        GroBoostModeBean groBoostModeBean = modeAdapter.getData().get(position);
        String mode = groBoostModeBean.getMode();
        int itemType = groBoostModeBean.getItemType();
        // The row is serialized with Gson for the fixed/manual editor; the mode 1 branch does not
        // use it.
        String json = new Gson().toJson(groBoostModeBean);
        switch (mode) {
            case "1":
                // For PV linkage, type 0 means no linkage device config was parsed, so the user
                // goes to set one up; type 1 opens the existing linkage.
                if (itemType == 0) {//去设置
                    setLinkageRunDevice();
                } else {
                    toLinakgeDetail();
                }
                break;
            case "2":
            case "3":
                toSetmode(mode, json);
                break;
        }

    }

    /**
     * 去设置光伏联动
     */
    private void setLinkageRunDevice() {
        // Describes this device for the next screen; its devType is also sent as deviceType in the
        // query below.
        AllSmartDeviceBean.DataBean dataBean = new AllSmartDeviceBean.DataBean();
        dataBean.setDevType("shineBoot");
        dataBean.setDevId(devId);
        dataBean.setName(devName);
        //判断是否可以进行 Load 设置
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", "deviceLoadList");
            jsonObject.put("deviceType", dataBean.getDevType());
            jsonObject.put("lan", getLanguage());
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        // getInt throws if "code" is missing; the catch below then skips
                        // navigation.
                        int code = object.getInt("code");
                        if (code == 0) {
                            JSONArray dataArray = object.optJSONArray("data");
                            // Only the first element of data counts. isHaveLoad 1 opens
                            // LinakgeLoadActivity; any other value, or a missing array or object,
                            // opens AddLinkageActivity (optInt yields 0 when the key is absent).
                            JSONObject dataObject = dataArray == null ? null : dataArray.optJSONObject(0);
                            Class clazz ;
                            if (dataObject != null) {
                                int isHaveLoad = dataObject.optInt("isHaveLoad");
                                if (isHaveLoad == 1) {//可以进行 load 设置
                                    clazz = LinakgeLoadActivity.class;
                                } else {
                                    clazz = AddLinkageActivity.class;
                                }
                            }else {
                                clazz = AddLinkageActivity.class;
                            }
                            Intent intent = new Intent(GroBoostModeActivity.this, clazz);
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("ammeterlist", new ArrayList<>(ammeterList));
                            if (ammeterList != null) {
                                // ammeterId is the serial of the first meter in the list.
                                bundle.putString("ammeterId", ammeterList.get(0).getDeviceSn());
                            }
                            bundle.putParcelable("settingBean", dataBean);
                            intent.putExtras(bundle);
                            jumpTo(intent, false);
                        }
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

    //查询详情
    private void toLinakgeDetail() {
        // Does nothing until a non-empty linkageconf has been parsed into pvLinkageBean.
        if (pvLinkageBean != null) {
            List<PvLinkageBean.DeviceBean> conf = pvLinkageBean.getConf();
            Intent intent = new Intent(GroBoostModeActivity.this, LinkageDetailV2Activity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("ammeterlist", new ArrayList<>(ammeterList));
            // At least one meter is required; with none, a toast is shown instead of navigating.
            if (ammeterList.size() > 0) {
                bundle.putString("ammeterId", ammeterList.get(0).getDeviceSn());
                bundle.putParcelable("pvLinkageBean", pvLinkageBean);
                if (conf != null && conf.size() > 0) {
                    PvLinkageBean.DeviceBean deviceBean = conf.get(0);
                    bundle.putParcelable("deviceBean", deviceBean);
                    // Only the first device's conditions are passed, cast to ArrayList so the
                    // Bundle can hold them.
                    bundle.putParcelableArrayList("linkageTaskBeans", (ArrayList) deviceBean.getCondition());
                }
                intent.putExtras(bundle);
                jumpTo(intent, false);
            } else {
                toast(R.string.m506暂不满足使用此功能的要求);
            }

        }
    }

    /**
     * Used for modes "2" and "3"; bean is the Gson form of the row and devId is forwarded so the
     * editor can save.
     */
    private void toSetmode(String mode, String bean) {
        Intent intent = new Intent(this, GroBoostModeDetailActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("bean", bean);
        intent.putExtra("devId", devId);
        jumpTo(intent, false);
    }


    @OnClick(R.id.ivLeft)
    public void onViewClicked(View view) {
        // Only the back arrow is bound, and it closes the screen.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLinkageBean(ShineBoostEditMsg bean) {
        if (bean != null) {
            getModeList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Same position-to-row mapping as onItemClick.
        GroBoostModeBean groBoostModeBean = modeAdapter.getData().get(position);
        if (groBoostModeBean == null) {
            return;
        }
        try {
            switch (view.getId()) {
                case R.id.ll_onoff:
                    String jsonData = groBoostModeBean.getJsonData();
                    String mode = groBoostModeBean.getMode();

                    // Empty jsonData means no config came from the server for this mode, so the
                    // switch opens setup instead of toggling. Mode 1 goes to setLinkageRunDevice
                    // here without the itemType check used in onItemClick.
                    if (TextUtils.isEmpty(jsonData)) {//没设置 直接去编辑
                        String json = new Gson().toJson(groBoostModeBean);
                        switch (mode) {
                            case "1":
                                setLinkageRunDevice();
                                break;
                            case "2":
                            case "3":
                                toSetmode(mode, json);
                                break;
                        }
                        return;
                    }

                    // "0" means off and sends "1"; any other status, including "", sends "0". For
                    // example, status "1" sends "0".
                    String status = groBoostModeBean.getStatus();
                    switch (mode) {
                        case "1"://光伏
                            if ("0".equals(status)) {//关
                                upLinkageData("1", groBoostModeBean);
                            } else {
                                upLinkageData("0", groBoostModeBean);
                            }


                            break;
                        case "2"://固定模式
                        case "3"://手动模式

                            if ("0".equals(status)) {//关
                                setBoost("1", groBoostModeBean);
                            } else {
                                setBoost("0", groBoostModeBean);
                            }
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void upLinkageData(String status, GroBoostModeBean groBoostModeBean) throws Exception {
        Mydialog.Show(this);
        // The caller only gets here with non-empty jsonData; if it does not parse, JSONObject
        // throws to onItemChildClick's catch.
        String jsonData = groBoostModeBean.getJsonData();
        JSONObject jsonObject = new JSONObject(jsonData);

        String updateKey = SmartTaskEnum.UPDATELINKAGE.getKey();
        String updateVaule = SmartTaskEnum.UPDATELINKAGE.getValue();
        // The stored linkage object is resent with the enum's key/value pair added, status
        // overwritten and version set to "2.0".
        jsonObject.put(updateKey, updateVaule);
        jsonObject.put("status", status);

        jsonObject.put("version", "2.0");

        // JSONObject.toString escapes "/" as "\/"; this turns them back, so "a/b" is sent as
        // "a/b", not "a\/b".
        String jsonRequest = jsonObject.toString().replace("\\/", "/");
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    // On success, FreshLinkageMsg goes to other subscribers and ShineBoostEditMsg
                    // makes this screen reload its rows.
                    if (code == 0) {
                        FreshLinkageMsg bean = new FreshLinkageMsg();
                        EventBus.getDefault().post(bean);
                        ShineBoostEditMsg msg = new ShineBoostEditMsg();
                        EventBus.getDefault().post(msg);
                    }
                    // The data text is shown whatever the code; getString throws when it is
                    // missing, and the catch swallows that.
                    String data = object.getString("data");
                    T.make(data, GroBoostModeActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String err) {

            }
        });
    }

    private void setBoost(String status, GroBoostModeBean groBoostModeBean) throws Exception {
        String mode = groBoostModeBean.getMode();
        // The envelope carries cmd, uid and devId; the mode config is nested under the key named
        // by setModeType.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cmd", "saveBoostMode");
        jsonObject.put("uid", SmartHomeUtil.getUserName());
        jsonObject.put("devId", devId);

        String toJson = groBoostModeBean.getJsonData();
        // A copy of the stored config with only its status replaced; for example, a fixed row at
        // "1" is sent as fixedconf {..., "status":"0"}.
        JSONObject beanJsonObject = new JSONObject(toJson);
        beanJsonObject.put("status", status);

        // Only modes "2" and "3" reach this method, so one of these cases always fills
        // setModeType.
        switch (mode) {
            case "2"://固定模式
                jsonObject.put("setModeType", "fixedconf");
                jsonObject.put("fixedconf", beanJsonObject);
                break;
            case "3"://手动模式
                jsonObject.put("setModeType", "manualconf");
                jsonObject.put("manualconf", beanJsonObject);
                break;
        }
        String jsonRequest = jsonObject.toString();
        // Same endpoint as getModeList, with a different cmd.
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.synchronizeBoostList(), jsonRequest, new PostJsonListener() {
            @Override
            public void success(String json) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    String code = jsonObject.optString("code");
                    String data = jsonObject.optString("data");
                    // The data text is toasted whatever the code; it is "" when missing.
                    toast(data);
                    // Only a success posts the message that reloads the list, so a failed toggle
                    // leaves the row's status unchanged.
                    if ("0".equals(code)) {//成功
                        ShineBoostEditMsg msg = new ShineBoostEditMsg();
                        EventBus.getDefault().post(msg);
                    }
                }
            }

            @Override
            public void error(String err) {

            }

        });
    }
}
