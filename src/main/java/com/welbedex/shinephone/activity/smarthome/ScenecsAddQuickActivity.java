/*
 * Lets the user build a one-tap scene from a name, an icon and a list of device settings, then
 * posts it to the server as a single JSON update request. Device entries come from intent extras
 * at startup and from MessageScenesLinkageBean events received while registered, each merged by
 * device id through setRvDevice. The icon round-trips through SceneAddIconActivity and comes back
 * in onActivityResult. onCreate binds the views before initViews creates the adapter, and
 * initListeners needs that adapter. The EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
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
import android.widget.RelativeLayout;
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
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.DividerItemDecoration;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the adapter's child-click listener so that the delete and edit controls inside each
 * device row are handled by onItemChildClick.
 */
public class ScenecsAddQuickActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.rv_task_device)
    RecyclerView rvTaskDevice;
    /**
     * Holds the scene's device settings; its data list is what upScenesData serializes into the
     * "conf" array.
     */
    private ScenesDeviceAdapter mScenesDeviceAdapter;
    /**
     * Key into SmartHomeConstant.getmScenesPickIcons(); it starts as the first name from
     * getIconNames() and is sent as the request's "icon" field.
     */
    private String iconName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_quick_scenecs);
        ButterKnife.bind(this);
        // Registration lets onEventScenesBean receive device settings posted by the device and
        // settings screens; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initViews();
        initListeners();
    }


    /**
     * MAIN thread mode keeps adapter mutations on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScenesBean(@NonNull MessageScenesLinkageBean bean) {
        final SceneLinkageDevSettingBean deviceBean = bean.getBean();
        setRvDevice(deviceBean);
    }

    // Replaces the entry with the same device id, or appends the device if it is not listed yet
    private void setRvDevice(final SceneLinkageDevSettingBean deviceBean) {
        final String devIdBack = deviceBean.getDevId();
        List<SceneLinkageDevSettingBean> data = mScenesDeviceAdapter.getData();
        // An empty list and a device id with no match both end in addData, so the list only grows
        // when the device id is new.
        if (data.size() > 0) {
            int index = -1;
            for (int i = 0; i < data.size(); i++) {
                String devId = data.get(i).getDevId();
                if (devIdBack.equals(devId)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // data is the adapter's own list, so setting an element in place needs
                // notifyDataSetChanged. For example, with [A, B] an incoming B' gives index 1 and
                // replaces B, while an incoming C is appended as the third row.
                data.set(index, deviceBean);
                mScenesDeviceAdapter.notifyDataSetChanged();
            } else {
                mScenesDeviceAdapter.addData(deviceBean);
            }
        } else {
            mScenesDeviceAdapter.addData(deviceBean);
        }
    }

    private void initListeners() {
        mScenesDeviceAdapter.setOnItemChildClickListener(this);
    }

    private void initViews() {
        tvTitle.setText(R.string.一键执行);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rvTaskDevice.setLayoutManager(new LinearLayoutManager(this));
        mScenesDeviceAdapter = new ScenesDeviceAdapter(R.layout.item_scenes_device, new ArrayList<SceneLinkageDevSettingBean>());

        rvTaskDevice.setAdapter(mScenesDeviceAdapter);

        // The adapter shows this view when its list is empty; the add icon is hidden so only the
        // "no device" text appears.
        View view = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvTaskDevice, false);
        TextView tvEmptyAdd = view.findViewById(R.id.tvEmptyAdd);
        tvEmptyAdd.setText(R.string.m297暂无设备);
        view.findViewById(R.id.ivEmptyAdd).setVisibility(View.GONE);
        mScenesDeviceAdapter.setEmptyView(view);


        // The divider thickness comes from the xa1 dimension in pixels.
        int div = getResources().getDimensionPixelSize(R.dimen.xa1);
        DividerItemDecoration defaultItemDecoration = new DividerItemDecoration(this, 1, false, R.color.grid_bg_white, div);
        rvTaskDevice.addItemDecoration(defaultItemDecoration);


        // The default icon is the first configured name, resolved to a drawable through the
        // pick-icon map.
        String[] iconNames = SmartHomeConstant.getIconNames();
        iconName = iconNames[0];
        Integer iconRes = SmartHomeConstant.getmScenesPickIcons().get(iconName);
        ivIcon.setImageResource(iconRes);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final SceneLinkageDevSettingBean sceneLinkageDevSettingBean = bundle.getParcelable("SceneLinkageDevSettingBean");
            // The single parcelable device is merged first. If beanJson also carries a non-null
            // conf, replaceData then swaps in the whole list, so the parcelable entry stays only
            // when it is the sole source.
            if (sceneLinkageDevSettingBean != null) {
                setRvDevice(sceneLinkageDevSettingBean);
            }
            String beanJsons = getIntent().getStringExtra("beanJson");
            if (!TextUtils.isEmpty(beanJsons)) {
                // beanJson is a Gson-serialized ScenesBean.DataBean whose conf list preloads an
                // existing scene's devices.
                ScenesBean.DataBean dataBean = new Gson().fromJson(beanJsons, ScenesBean.DataBean.class);
                List<SceneLinkageDevSettingBean> conf = dataBean.getConf();
                if (conf != null) {
                    mScenesDeviceAdapter.replaceData(conf);
                }
            }

        }

    }

    /**
     * Routes header and form clicks: back closes the screen, while icon, add-device and save each
     * open their flow.
     */
    @OnClick({R.id.cl_icon, R.id.btn_save, R.id.v_add_device, R.id.ivLeft})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.cl_icon:
                selectIcon();
                break;
            case R.id.v_add_device:
                toAddDevice();
                break;
            case R.id.btn_save:
                upScenesData();
                break;
        }
    }


    private void selectIcon() {
        // The trimmed name and the current icon go to the picker; the result returns under
        // REQUEST_ICON_CODE.
        Intent intent = new Intent(this, SceneAddIconActivity.class);
        String sceneName = etName.getText().toString().trim();
        intent.putExtra("sceneName", sceneName);
        intent.putExtra("iconName", iconName);
        startActivityForResult(intent, REQUEST_ICON_CODE);
    }

    private void toAddDevice() {
        Intent intent = new Intent(this, MyAllDeviceActivity.class);
        // The untrimmed name is stored in scenesName so that toEditConfig can pass it on later.
        scenesName = etName.getText().toString();
        intent.putExtra("sceneName", scenesName);
        // addType 2 and the activity class name are passed to MyAllDeviceActivity as extras.
        intent.putExtra("addType", 2);
        intent.putExtra("activity", ScenecsAddConditionActivity.class.getName());
        jumpTo(intent, false);
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        // position indexes the adapter's data; the bean is read before the switch but only the
        // edit branch uses it.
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

    private void toEditConfig(final SceneLinkageDevSettingBean bean) {
        Intent intent = new Intent(this, DevSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("settingBean", bean);
        // scenesName holds whatever toAddDevice or upScenesData last read, and stays null if
        // neither has run yet.
        bundle.putString("sceneName", scenesName);
        bundle.putInt("addType", 2);
        // Unlike toAddDevice, which names ScenecsAddConditionActivity, this passes
        // CustomSceneActivity as the activity name.
        bundle.putString("activityName", CustomSceneActivity.class.getName());
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }


    /**
     * The row is removed only when the user confirms; pos is the position captured when the delete
     * control was clicked.
     */
    private void deleteDevice(final int pos) {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.dataloggers_declte_prompt))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> mScenesDeviceAdapter.remove(pos))
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * Validation runs in order, name first and then the device list, and each failure shows its
     * own toast without sending anything.
     */
    private void upScenesData() {
        scenesName = etName.getText().toString();
        if (TextUtils.isEmpty(scenesName)) {
            toast(R.string.m393场景名称未设置);
        } else {
            List<SceneLinkageDevSettingBean> conf = mScenesDeviceAdapter.getData();
            if (conf.isEmpty()) {
                toast(R.string.m设备不能为空);
            } else {
                // A progress dialog is shown before the request is built and sent.
                Mydialog.Show(this);
                JSONObject jsonObject = new JSONObject();
                try {
                    // The key/value pair from SmartTaskEnum.UPDATESCENE tells the endpoint which
                    // operation the request performs.
                    String updateKey = SmartTaskEnum.UPDATESCENE.getKey();
                    String updateVaule = SmartTaskEnum.UPDATESCENE.getValue();
                    jsonObject.put(updateKey, updateVaule);
                    jsonObject.put("userId", SmartHomeUtil.getUserName());
                    // The fixed fields mark this scene as a condition-free scene with onoff set to
                    // 1 and status 0, alongside the user id and the app language.
                    jsonObject.put("status", 0);
                    jsonObject.put("name", scenesName);
                    jsonObject.put("icon", iconName);
                    jsonObject.put("onoff", 1);
                    jsonObject.put("isCondition", 0);
                    jsonObject.put("lan", getLanguage());


                    JSONArray jsonArray = new JSONArray();
                    // This check always passes here, because an empty list was already rejected
                    // above.
                    if (conf.size() > 0) {
                        for (SceneLinkageDevSettingBean bean : conf) {
                            // Each bean is converted to Gson JSON and reparsed as a JSONObject, so
                            // it nests as an object and not as a quoted string.
                            String json = new Gson().toJson(bean);
                            JSONObject deviceJson = new JSONObject(json);
                            jsonArray.put(deviceJson);
                        }
                        jsonObject.put("conf", jsonArray);
                    }
                    // JSONObject.toString() escapes forward slashes as "\/"; the replace restores
                    // plain "/" in values such as paths.
                    String jsonRequest = jsonObject.toString().replace("\\/", "/");
                    PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                        @Override
                        public void success(final String json) {
                            try {
                                final JSONObject object = new JSONObject(json);
                                int code = object.getInt("code");
                                // Code 0 means the save succeeded; FreshScenesMsg tells
                                // subscribers to reload their scenes before this screen closes.
                                if (code == 0) {
                                    FreshScenesMsg bean = new FreshScenesMsg();
                                    EventBus.getDefault().post(bean);
                                    ScenecsAddQuickActivity.this.finish();
                                }
                                // The server's "data" text is toasted whatever the code, so the
                                // user sees both success and failure messages.
                                String data = object.getString("data");
                                T.make(data, ScenecsAddQuickActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Network errors are not handled here.
                        @Override
                        public void error(final String err) {

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Request code that onActivityResult matches to recognize the icon picker's reply.
     */
    public static final int REQUEST_ICON_CODE = 1;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to the icon request changes iconName and the preview; other
        // results leave the current icon unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ICON_CODE) {
            iconName = data.getStringExtra("iconName");
            Integer iconRes = SmartHomeConstant.getmScenesPickIcons().get(iconName);
            ivIcon.setImageResource(iconRes);
        }
    }

    /**
     * Shared by toAddDevice, toEditConfig and upScenesData; it is filled from the name field just
     * before each of the first and last uses it.
     */
    private String scenesName;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to this destroyed activity and releases the bus's
        // reference to it.
        EventBus.getDefault().unregister(this);
    }
}
