/*
 * Lets the user pick a load type for a linkage and set its power, then passes the choice on to
 * AddLinkageActivity. The first tap on the type row asks the server for the load types of the
 * device from the "settingBean" extra, caches them in loadBeans and opens a picker; later taps
 * reuse the cache. Picking an entry stores it in currentBean and shows its power, either read-only
 * or editable. Confirming sends the power to the server and, on code 0, forwards the selected bean
 * together with the original extras. A FreshLinkageMsg on the event bus closes the screen, and
 * onDestroy unregisters from the bus.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.FreshLinkageMsg;
import com.welbedex.shinephone.bean.smarthome.AllSmartDeviceBean;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.bean.smarthome.LinkageLoadBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomPickView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 联动负载界面
 */
public class LinakgeLoadActivity extends DemoBase {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.gp_power)
    Group gpPower;
    @BindView(R.id.et_power)
    EditText etPower;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_type_value)
    TextView tvTypeValue;

    /**
     * Extras of the launching intent, kept so toSetLinkage can forward them with the chosen load
     * added; null when the intent had no extras.
     */
    private Bundle bundle;
    private AllSmartDeviceBean.DataBean deviceBean;
    private List<AmmeterBean> ammeterList;
    /**
     * Cache filled by getLoadTypeList. Entries are only ever added, so after one non-empty reply
     * the server is not asked again.
     */
    private List<LinkageLoadBean> loadBeans = new ArrayList<>();
    /**
     * Entry chosen in the picker; it stays null until the user picks one, and the confirm button
     * checks for that.
     */
    private LinkageLoadBean currentBean;
    private String ammeterId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linakge_load);
        // Registration happens before the views are built and is undone in onDestroy; without it
        // onEventLinkage would never run.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // initViews does not read the extras, so it can run before initIntent.
        initViews();
        initIntent();
    }

    private void initIntent() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceBean = bundle.getParcelable("settingBean");
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.负载设置);
        tvRight.setText(R.string.all_ok);
        // The power group and both power views start hidden; only setViews shows them, after a
        // type is picked.
        gpPower.setVisibility(View.GONE);
        etPower.setVisibility(View.GONE);
        tvPower.setVisibility(View.GONE);
    }

    @OnClick({R.id.ivLeft, R.id.v_device_type, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.v_device_type:
                // An empty cache means the list was never loaded or the last reply had no entries,
                // so it is fetched again and the picker opens from the fetch callback.
                if (loadBeans == null || loadBeans.size() == 0) {
                    getLoadTypeList();
                } else {
                    showLoadType();
                }
                break;
            case R.id.tvRight:
                if (currentBean == null) {
                    toast(R.string.请选择负载类型);
                } else {
                    // Reads etPower even when the read-only tvPower is showing instead; setViews
                    // writes the same power text into both.
                    String power = etPower.getText().toString();
                    if (!TextUtils.isEmpty(power)) {
                        setLoadPower();
                    } else {
                        toast(R.string.功率未设置);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showLoadType() {
        // The picker shows loadBeans as a single column; only the first selected index is used, as
        // an index into loadBeans.
        CustomPickView.showPickView(this, getString(R.string.负载类型), loadBeans, null, null, 0, 0, 0, new CustomPickView.IOnPickViewSelectListener() {
            @Override
            public void onTimeSelectedListener(Date date) {

            }

            @Override
            public void onSelectedListener(int options1, int options2, int options3) {
                setViews(loadBeans.get(options1));
            }
        });
    }

    /**
     * Builds a request with cmd "loadTypeList", the device type when a device bean was passed, the
     * user id and the language code, and posts it as a JSON body.
     */
    private void getLoadTypeList() {
        Mydialog.Show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", "loadTypeList");
            if (deviceBean != null) {
                jsonObject.put("deviceType", deviceBean.getDevType());
            }

            jsonObject.put("uid", SmartHomeUtil.getUserName());
            jsonObject.put("lan", getLanguage());

            String json = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostJsonListener() {
                @Override
                public void success(String result) {
                    Mydialog.Dismiss();
                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("code");
                        if (code == 0) {
                            JSONArray jsonArray = object.optJSONArray("data");
                            // Each array element becomes one LinkageLoadBean; blank or missing
                            // fields are left unset on the bean rather than stored as empty
                            // strings.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object1 = jsonArray.optJSONObject(i);
                                    LinkageLoadBean linkageLoadBean = new LinkageLoadBean();
                                    String deviceName = object1.optString("deviceName");
                                    String devicePower = object1.optString("devicePower");
                                    String loadType = object1.optString("loadType");
                                    if (!TextUtils.isEmpty(deviceName)) {
                                        linkageLoadBean.setDeviceName(deviceName);
                                    }
                                    if (!TextUtils.isEmpty(devicePower)) {
                                        linkageLoadBean.setDevicePower(devicePower);
                                    }
                                    if (!TextUtils.isEmpty(loadType)) {
                                        linkageLoadBean.setLoadType(loadType);
                                    }
                                    loadBeans.add(linkageLoadBean);
                                }
                            }
                            // Runs on any reply with code 0, even one with no data, so the picker
                            // opens with whatever the cache holds.
                            showLoadType();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String result) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the trimmed power text with cmd "setLoadPower", the user id and the language; the
     * selected type is not part of this request.
     */
    private void setLoadPower() {
        Mydialog.Show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", "setLoadPower");
            jsonObject.put("uid", SmartHomeUtil.getUserName());
            jsonObject.put("loadPower", etPower.getText().toString().trim());
            jsonObject.put("lan", getLanguage());

            String json = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostJsonListener() {
                @Override
                public void success(String result) {
                    Mydialog.Dismiss();
                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("code");
                        // A non-zero code leaves the user on this screen without a message; only
                        // the error callback shows the "power not set" toast.
                        if (code == 0) {
                            toSetLinkage();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String result) {
                    toast(R.string.功率未设置);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the chosen bean and fills the name and power views from it. If the bean leaves a
     * field blank, the matching view keeps whatever text it already had.
     */
    private void setViews(LinkageLoadBean bean) {
        currentBean = bean;
        if (!TextUtils.isEmpty(bean.getDeviceName())) {
            tvTypeValue.setText(bean.getDeviceName());
        }
        if (!TextUtils.isEmpty(bean.getDevicePower())) {
            String power = bean.getDevicePower();
            etPower.setText(power);
            tvPower.setText(power);
        }
        gpPower.setVisibility(View.VISIBLE);
        // A blank loadType shows the power as read-only text. Any other loadType makes it
        // editable, with the cursor placed after the existing text.
        if (TextUtils.isEmpty(bean.getLoadType())) {
            etPower.setVisibility(View.GONE);
            tvPower.setVisibility(View.VISIBLE);
        } else {
            tvPower.setVisibility(View.GONE);
            etPower.setVisibility(View.VISIBLE);
            etPower.setSelection(etPower.getText().toString().length());
        }
    }

    /**
     * Copies the trimmed power and the displayed type name back into currentBean, so the next
     * screen gets what the user saw and edited. It then puts the bean into the launching bundle
     * under "LinkageLoadBean", next to "settingBean".
     */
    private void toSetLinkage(){
        Intent intent = new Intent(this, AddLinkageActivity.class);
        currentBean.setDevicePower(etPower.getText().toString().trim());
        currentBean.setDeviceName(tvTypeValue.getText().toString());
        bundle.putParcelable("LinkageLoadBean", currentBean);
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }

    /**
     * Closes this screen when any FreshLinkageMsg is posted, and runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLinkage(FreshLinkageMsg msg) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
