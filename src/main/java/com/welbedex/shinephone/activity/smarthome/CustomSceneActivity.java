/*
 * Lets the user build a smart-home scene by hand (name, icon, an optional timed trigger and a list
 * of device settings) and submits it as one JSON request. The icon comes back through
 * onActivityResult. Timing values and device settings arrive as EventBus events, which the
 * activity receives between register in onCreate and unregister in onDestroy. Device settings are
 * merged into the adapter by devId. When the server answers with code 0, a FreshScenesMsg is
 * posted and the screen closes.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.welbedex.shinephone.adapter.smarthome.ScenesDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.FreshScenesMsg;
import com.welbedex.shinephone.bean.eventbus.MessageScenesLinkageBean;
import com.welbedex.shinephone.bean.eventbus.SmartTimingMsg;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手动添加场景
 */
public class CustomSceneActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.ivTimging)
    ImageView ivTimging;
    @BindView(R.id.rvDevice)
    RecyclerView rvDevice;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvWeeks)
    TextView tvWeeks;
    /**
     * Request code that marks the icon picker's result in onActivityResult.
     */
    public static final int REQUEST_ICON_CODE = 1;
    /**
     * 0 means the timed trigger is enabled (smarthome_on icon) and 1 means disabled. It decides
     * whether timing is validated and sent in upScenesData.
     */
    private int status;
    /**
     * The three timing strings stay null until a SmartTimingMsg arrives. iconName starts as the
     * first entry of getIconNames.
     */
    private String timeValue, loopType, loopValue, iconName;
    public static final int REQUEST_TIMING_CODE = 2;
    /**
     * Holds the device settings shown in the list and sent as the "conf" array.
     */
    private ScenesDeviceAdapter mScenesDeviceAdapter;
    /**
     * Set from etName only in toAddDevice and upScenesData, so it can lag behind what the user has
     * typed since.
     */
    private String scenesName;
    /**
     * Seven localized day labels; index i labels character i of loopValue.
     */
    private String[] weeks;

    @OnClick({R.id.tvRight,R.id.ivAddDevice, R.id.ivLeft, R.id.clIcon, R.id.clTime, R.id.ivTimging})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.clIcon:
                selectIcon();
                break;
            case R.id.ivAddDevice:
                toAddDevice();
                break;
            case R.id.clTime:
                toSetTiming();
                break;
            case R.id.ivTimging:
                setStatus();
                break;
            case R.id.tvRight:
                // While Cons.isflag is set, saving is refused and message m7 is shown instead of
                // submitting.
                if (Cons.isflag) {
                    com.welbedex.shinephone.util.T.make(R.string.m7, this);
                } else {
                    upScenesData();
                }
                break;
        }
    }

    private void setStatus() {
        // Toggles between 0 and 1 and swaps the icon to match, so the on/off image always reflects
        // what upScenesData will send.
        if (status == 0) {//修改为关闭时，将不再生效
            status = 1;
            ivTimging.setImageResource(R.drawable.smarthome_off);
        } else {
            status = 0;
            ivTimging.setImageResource(R.drawable.smarthome_on);
        }
    }


    private void selectIcon() {
        Intent intent = new Intent(this, SceneAddIconActivity.class);
        // The trimmed current name is passed to the picker together with the current iconName.
        String sceneName = etName.getText().toString().trim();
        intent.putExtra("sceneName", sceneName);
        intent.putExtra("iconName", iconName);
        startActivityForResult(intent, REQUEST_ICON_CODE);
    }

    private void toAddDevice() {
        Intent intent = new Intent(this, MyAllDeviceActivity.class);
        // Stores the untrimmed name, which toEditConfig later forwards unchanged.
        scenesName = etName.getText().toString();
        intent.putExtra("sceneName", scenesName);
        // addType 2 and this class name identify the caller; toEditConfig passes the same pair.
        intent.putExtra("addType", 2);
        intent.putExtra("activity", CustomSceneActivity.class.getName());
        // Device settings reach this screen only through onEventRoomBean, never through
        // onActivityResult.
        jumpTo(intent, false);
    }


    private void toSetTiming() {
        Intent intent = new Intent(this, SmartTimingActivity.class);
        Bundle bundle = new Bundle();
        // Sends the current timing, which is null before the first setting, plus jumptype "1".
        bundle.putString("timeValue", timeValue);
        bundle.putString("loopType", loopType);
        bundle.putString("loopValue", loopValue);
        bundle.putString("jumptype", "1");
        intent.putExtras(bundle);
        // onActivityResult does not read this request code; the chosen timing is taken from
        // SmartTimingMsg in onEventSetTime.
        startActivityForResult(intent, REQUEST_TIMING_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an icon pick with RESULT_OK is handled; a cancelled pick leaves iconName and the
        // image unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ICON_CODE) {
            iconName = data.getStringExtra("iconName");
            // The map goes from icon name to drawable id. The Integer is unboxed, so iconName must
            // be a key of the map.
            Integer integer = SmartHomeConstant.getmScenesPickIcons().get(iconName);
            ivIcon.setImageResource(integer);
        }
    }

    /**
     * Delivered on the main thread so that setRepeatUI can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetTime(@NonNull SmartTimingMsg bean) {
        loopType = bean.getLoopType();
        loopValue = bean.getLoopValue();
        timeValue = bean.getTimeValue();
        setRepeatUI();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scenes);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        initRecyclerView();
        initResource();
        // Must run after initRecyclerView, because it uses the adapter created there.
        initListeners();
    }


    private void initListeners() {
        mScenesDeviceAdapter.setOnItemChildClickListener(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull MessageScenesLinkageBean bean) {
        bean.getType();
        SceneLinkageDevSettingBean deviceBean = bean.getBean();
        setRvDevice(deviceBean);
    }

    /**
     * Replaces the entry with the same devId, or appends the setting. Example: with list [A, B],
     * an event for B overwrites index 1 and the size stays 2, while an event for C appends it and
     * the size becomes 3.
     */
    private void setRvDevice(SceneLinkageDevSettingBean deviceBean) {
        String devIdBack = deviceBean.getDevId();
        List<SceneLinkageDevSettingBean> data = mScenesDeviceAdapter.getData();
        if (data.size() > 0) {
            int index = -1;
            for (int i = 0; i < data.size(); i++) {
                SceneLinkageDevSettingBean sceneLinkageDevSettingBean = data.get(i);
                String devId = sceneLinkageDevSettingBean.getDevId();
                // Calls equals on the incoming id, so a non-empty list needs the event's devId to
                // be non-null.
                if (devIdBack.equals(devId)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                data.set(index, deviceBean);
                // data.set changes the adapter's list in place, so a full notify is needed to
                // redraw the row.
                mScenesDeviceAdapter.notifyDataSetChanged();
            } else {
                mScenesDeviceAdapter.addData(deviceBean);
            }
        } else {
            mScenesDeviceAdapter.addData(deviceBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initResource() {
        // Starts enabled, matching the smarthome_on icon set in initViews.
        status = 0;
        weeks = new String[]{getString(R.string.m35), getString(R.string.m36), getString(R.string.m37),
                getString(R.string.m38), getString(R.string.m39), getString(R.string.m40), getString(R.string.m41)};
    }


    private void initRecyclerView() {
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        mScenesDeviceAdapter = new ScenesDeviceAdapter(R.layout.item_scenes_device, new ArrayList<>());
        rvDevice.setAdapter(mScenesDeviceAdapter);
        // The empty view shows while the list has no devices. Tapping it opens the device picker,
        // like ivAddDevice does.
        View view = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvDevice, false);
        TextView tvEmptyAdd = view.findViewById(R.id.tvEmptyAdd);
        tvEmptyAdd.setText(R.string.m273暂无设备点击添加);
        view.findViewById(R.id.clEmpty).setOnClickListener(v -> {
            toAddDevice();
        });
        mScenesDeviceAdapter.setEmptyView(view);
    }

    private void initViews() {
        tvTitle.setText(R.string.m373自定义);
        tvRight.setText(R.string.about_cache_ok);
        iconName = SmartHomeConstant.getIconNames()[0];
        Integer integer = SmartHomeConstant.getmScenesPickIcons().get(iconName);
        ivIcon.setImageResource(integer);
        ivTimging.setImageResource(R.drawable.smarthome_on);
        tvTime.setText(R.string.m185未设置);
        tvWeeks.setText(R.string.m185未设置);
    }

    /**
     * loopType "-1" means a single run and "0" means every day. "1" reads loopValue as a day mask.
     * Any other value, including null, shows "not set".
     */
    private void setRepeatUI() {
        tvTime.setText(timeValue);
        StringBuilder loopStyle = new StringBuilder();
        if ("-1".equals(loopType)) {
            loopStyle = new StringBuilder(getString(R.string.m384单次));
        } else if ("0".equals(loopType)) {
            loopStyle = new StringBuilder(getString(R.string.m186每天));
        } else if ("1".equals(loopType)) {
            // A full mask of "1111111" is shown as every day rather than as seven day names.
            if (loopValue.equals("1111111")) {
                loopStyle = new StringBuilder(getString(R.string.m186每天));
            } else {
                // Each '1' at position i appends weeks[i] and a comma. Example: "1010000" yields
                // weeks[0] and weeks[2] joined by a comma. The mask must not be longer than seven
                // characters.
                char[] chars = loopValue.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (String.valueOf(chars[i]).equals("1")) {
                        loopStyle.append(weeks[i]).append(",");
                    }
                }
            }
        } else {
            loopStyle = new StringBuilder(getString(R.string.m185未设置));
        }
        String cycleDay = loopStyle.toString();
        // Drops the trailing comma left by the loop. An all-zero mask ends as an empty string.
        if (cycleDay.endsWith(",")) {
            cycleDay = cycleDay.substring(0, cycleDay.length() - 1);
        }
        tvWeeks.setText(cycleDay);
    }


    /**
     * 上传场景数据
     */
    private void upScenesData() {
        // Checks run in order: the name, then the time (only when the trigger is enabled), then at
        // least one device. The first failure shows a toast and stops.
        scenesName = etName.getText().toString();
        if (TextUtils.isEmpty(scenesName)) {
            toast(R.string.m393场景名称未设置);
            return;
        }
        if (status == 0) {//关闭时无需校验
            if (TextUtils.isEmpty(timeValue)) {
                toast(R.string.m394时间未设置);
                return;
            }
        }
        List<SceneLinkageDevSettingBean> conf = mScenesDeviceAdapter.getData();
        if (conf.isEmpty()) {
            toast(R.string.m设备不能为空);
            return;
        }
        Mydialog.Show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // The UPDATESCENE key/value pair names the operation inside the request body.
            String updateKey = SmartTaskEnum.UPDATESCENE.getKey();
            String updateVaule = SmartTaskEnum.UPDATESCENE.getValue();
            jsonObject.put(updateKey, updateVaule);
            jsonObject.put("userId", SmartHomeUtil.getUserName());
            jsonObject.put("name", scenesName);
            jsonObject.put("icon", iconName);
            jsonObject.put("status", status);
            // Timing fields are sent only while the trigger is enabled; when disabled, only status
            // 1 is sent.
            if (status == 0) {//定时开启
                jsonObject.put("loopType", loopType);
                jsonObject.put("loopValue", loopValue);
                jsonObject.put("timeValue", timeValue);
            }
            jsonObject.put("lan", getLanguage());
            JSONArray jsonArray = new JSONArray();
            // Always true here because an empty list returned earlier, so "conf" is always present
            // in the request.
            if (conf.size() > 0) {//如果有设备
                for (SceneLinkageDevSettingBean bean : conf) {
                    // Serializes each bean with Gson and reparses it, so it is embedded as a
                    // nested JSON object rather than a quoted string.
                    String json = new Gson().toJson(bean);
                    JSONObject deviceJson = new JSONObject(json);
                    jsonArray.put(deviceJson);
                }
                jsonObject.put("conf", jsonArray);
            }
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        // On code 0 it tells subscribers to reload scenes and closes the screen.
                        // The server's "data" text is shown whatever the code is.
                        if (code == 0) {
                            FreshScenesMsg bean = new FreshScenesMsg();
                            EventBus.getDefault().post(bean);
                            finish();
                        }
                        // getString throws if "data" is missing; that exception is caught below
                        // and no message is shown.
                        String data = object.getString("data");
                        com.welbedex.shinephone.util.T.make(data, CustomSceneActivity.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void error(String err) {
                    // Transport errors show the error text; the screen stays open with its input
                    // kept.
                    com.welbedex.shinephone.util.T.make(err, CustomSceneActivity.this);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is looked up by the adapter position before dispatching, and only the edit case
        // uses it.
        SceneLinkageDevSettingBean bean = mScenesDeviceAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.rlDelete:
                deleteDevice(position);
                break;
            case R.id.rlEdit:
                toEditConfig(bean);
                break;
        }
    }

    private void deleteDevice(int pos) {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.dataloggers_declte_prompt))
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                .setPositive(getString(R.string.all_ok), v -> {
                    // The row is removed only after the user confirms; the negative button does
                    // nothing.
                    mScenesDeviceAdapter.remove(pos);
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * 跳转至具体设备配置
     */
    private void toEditConfig(SceneLinkageDevSettingBean bean) {
        // The setting goes out as a Parcelable. A returned MessageScenesLinkageBean with the same
        // devId replaces this row in setRvDevice.
        Intent intent = new Intent(this, DevSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("settingBean", bean);
        // Forwards scenesName as it was last read, which is null if neither toAddDevice nor
        // upScenesData has run yet.
        bundle.putString("sceneName", scenesName);
        bundle.putInt("addType", 2);
        bundle.putString("activityName", CustomSceneActivity.class.getName());
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }

}
