/*
 * A search screen that lets the user filter a device list by access type, device type, one text
 * category (serial number, owning user, plant name or rated power), agent code and city. The
 * previous filter arrives as a sticky EventBus OssJKDeviceSearchBean and fills the form. The
 * search button posts the filter to the device list endpoint and shows the status counts for the
 * chosen device type. Each status tile stores a status string and leaves at once. saveFinish is
 * the single exit: after a search it re-posts the updated bean as a sticky event, otherwise it
 * returns a small bean as the activity result.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.ossv3.OssDeviceManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssJKDeviceSearchBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.v2.OssDeviceManagerUtils;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OssJKDeviceSearchActivity extends DemoBase {


    /**
     * Intent extra key used both for the bean passed in by actionStartForResult and for the bean
     * returned through setResult in saveFinish.
     */
    public static final String OSS_SEARCH_BEAN = "oss_search_bean";
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.llAccessType)
    LinearLayout mLlAccessType;
    @BindView(R.id.tvAccessType)
    AutoFitTextView mTvAccessType;
    @BindView(R.id.llDeviceType)
    LinearLayout mLlDeviceType;
    @BindView(R.id.tvDeviceType)
    AutoFitTextView mTvDeviceType;
    @BindView(R.id.tvOther)
    AutoFitTextView mTvOther;
    @BindView(R.id.llOther)
    LinearLayout mLlOther;
    @BindView(R.id.etOther)
    EditText mEtOther;
    @BindView(R.id.etCity)
    EditText mEtCity;
    @BindView(R.id.btnSearch)
    Button mBtnSearch;
    @BindView(R.id.tvTotalNum)
    TextView mTvTotalNum;
    @BindView(R.id.tvOnlineNumInv)
    AutoFitTextView mTvOnlineNumInv;
    @BindView(R.id.tvOnlineNumStorage)
    AutoFitTextView mTvOnlineNumStorage;
    @BindView(R.id.tvOfflineNumInv)
    AutoFitTextView mTvOfflineNumInv;
    @BindView(R.id.tvOfflineNumStorage)
    AutoFitTextView mTvOfflineNumStorage;
    @BindView(R.id.tvErrNumInv)
    AutoFitTextView mTvErrNumInv;
    @BindView(R.id.tvErrNumStorage)
    AutoFitTextView mTvErrNumStorage;
    @BindView(R.id.tvChargeNumStorage)
    AutoFitTextView mTvChargeNumStorage;
    @BindView(R.id.tvDischargeNumStorage)
    AutoFitTextView mTvDischargeNumStorage;
    @BindView(R.id.tvWaitNumInv)
    AutoFitTextView mTvWaitNumInv;
    @BindView(R.id.invLayout)
    View invLayout;
    @BindView(R.id.storageLayout)
    View storageLayout;
    @BindView(R.id.ll_total)
    LinearLayout mLlTotal;
    @BindView(R.id.ll_onlineInv)
    LinearLayout mLlOnlineInv;
    @BindView(R.id.ll_onlineStorage)
    LinearLayout mLlOnlineStorage;
    @BindView(R.id.ll_offlineInv)
    LinearLayout mLlOfflineInv;
    @BindView(R.id.ll_offlineStorage)
    LinearLayout mLlOfflineStorage;
    @BindView(R.id.ll_waitInv)
    LinearLayout mLlWaitInv;
    @BindView(R.id.ll_chargeStorage)
    LinearLayout mLlChargeStorage;
    @BindView(R.id.ll_disChargeStorage)
    LinearLayout mLlDisChargeStorage;
    @BindView(R.id.ll_errInv)
    LinearLayout mLlErrInv;
    @BindView(R.id.ll_errStorage)
    LinearLayout mLlErrStorage;
    @BindView(R.id.tvChargeNumMix)
    AutoFitTextView mTvChargeNumMix;
    @BindView(R.id.tvDischargeNumMix)
    AutoFitTextView mTvDischargeNumMix;
    @BindView(R.id.tvOnlineNumMix)
    AutoFitTextView mTvOnlineNumMix;
    @BindView(R.id.tvOfflineNumMix)
    AutoFitTextView mTvOfflineNumMix;
    @BindView(R.id.tvErrNumMix)
    AutoFitTextView mTvErrNumMix;
    @BindView(R.id.ll_onlineMix)
    LinearLayout mLlOnlineMix;
    @BindView(R.id.ll_offlineMix)
    LinearLayout mLlOfflineMix;
    @BindView(R.id.ll_errMix)
    LinearLayout mLlErrMix;
    @BindView(R.id.ll_chargeMix)
    LinearLayout mLlChargeMix;
    @BindView(R.id.ll_disChargeMix)
    LinearLayout mLlDisChargeMix;
    @BindView(R.id.mixLayout)
    View mixLayout;
    @BindView(R.id.llAZCode)
    LinearLayout mLlAZCode;
    @BindView(R.id.tvAZCode)
    AutoFitTextView mTvAZCode;
    @BindView(R.id.tvAccessTypeTxt)
    TextView mTvAccessTypeTxt;
    private String[] deviceTypeStr;
    private String[] accessTypeStr;
    private String[] otherStr;
    /**
     * mLineType is a 1-based position in accessTypeStr and mDeviceType a 1-based position in
     * deviceTypeStr; both dialogs store position + 1. The defaults are 2 and 1 until a dialog
     * choice or the sticky bean replaces them.
     */
    private int mLineType = 2, mDeviceType = 1;

    private String mDeviceStatus;
    private String mDeviceSn;

    private String mUserName;
    private String mRatedPower;
    /**
     * Index into otherStr for the chosen text category. -1 means none has been chosen, and
     * onEventSearch falls back to 0 in that case.
     */
    private int otherType = -1;
    private String mCity;
    private String mICode;
    /**
     * newAgentList and agentStr are filled together in initAgentList, so the same index gives a
     * label and its agent map. The agent dialog depends on that pairing when it reads the code for
     * a picked row.
     */
    List<Map<String, String>> newAgentList = new ArrayList<>();
    private List<String> agentStr = new ArrayList<>();
    private String mOrder;
    /**
     * Set by searchNum, and from then on saveFinish posts mSaveBean instead of returning an
     * activity result.
     */
    private boolean isSaveSearch = false;
    /**
     * Comes only from the sticky event; searchNum writes every field of the form into it before
     * the request.
     */
    private OssJKDeviceSearchBean mSaveBean;

    /**
     * Starts this screen for a result; saveFinish sets RESULT_OK with a bean under OSS_SEARCH_BEAN
     * when no search was run and a status has been chosen.
     */
    public static void actionStartForResult(Activity act, OssJKDeviceSearchBean bean, int requestCode) {
        Intent intent = new Intent(act, OssJKDeviceSearchActivity.class);
        intent.putExtra(OSS_SEARCH_BEAN, bean);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_jkdevice_search);
        ButterKnife.bind(this);
        // initString must run before register, because registering delivers any sticky
        // OssJKDeviceSearchBean at once and onEventSearch indexes accessTypeStr, deviceTypeStr and
        // otherStr.
        initString();
        EventBus.getDefault().register(this);
        initHeaderView();
        // Fetches the agent list in the background, so the agent dialog has an empty list until
        // the reply arrives.
        initAgentList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops this instance from receiving later sticky beans after it is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so the last posted bean reaches this screen when it registers in onCreate, on the
     * main thread so the views can be written directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSearch(@NonNull OssJKDeviceSearchBean bean) {
        mSaveBean = bean;
        mLineType = bean.getLineType();
        // mLineType is kept even when it is out of range, but then the label is left unchanged.
        // For example, 3 shows accessTypeStr[2].
        if (mLineType > 0 && mLineType <= accessTypeStr.length) {
            mTvAccessType.setText(accessTypeStr[mLineType - 1]);
        }
        int deviceType = bean.getDeviceType();
        // The device type must be applied before the category below, because
        // initOtherStrByDeviceType replaces otherStr. For example, device type 2 leaves three
        // entries, so a stored otherType of 3 fails the check and the rated power is not restored.
        if (deviceType > 0 && deviceType <= deviceTypeStr.length) {
            mDeviceType = deviceType;
            mTvDeviceType.setText(deviceTypeStr[deviceType - 1]);
            initOtherStrByDeviceType(mDeviceType);
        }


        mDeviceStatus = bean.getDeviceStatus();
        int other = bean.getOtherType();
        // An index of otherStr restores a stored category and its text (0, the serial number, too). Any other
        // value leaves otherType as it was.
        if (other >= 0 && other < otherStr.length) {
            otherType = other;
            mTvOther.setText(otherStr[otherType]);
            switch (otherType) {
                case 0:
                    mDeviceSn = bean.getDeviceSn();
                    mEtOther.setText(mDeviceSn);
                    break;
                case 1:
                case 2:
                    mUserName = bean.getUserName();
                    mEtOther.setText(mUserName);
                    break;
                case 3:
                    mRatedPower = bean.getRatedPower();
                    mEtOther.setText(mRatedPower);
                    break;
            }
        }
        // City and order are restored whatever the device type is; mOrder is only carried back
        // into the bean and is never sent as the order parameter.
        mCity = bean.getCity();
        mEtCity.setText(mCity);
        mOrder = bean.getOrder();
        // When neither the bean nor an earlier choice gave a category, the first entry of otherStr
        // is shown so the text field has a label.
        if (otherType == -1) {
            otherType = 0;
            mTvOther.setText(otherStr[otherType]);
        }
    }

    private void initIntent() {
        OssJKDeviceSearchBean bean = getIntent().getParcelableExtra(OSS_SEARCH_BEAN);
        mLineType = bean.getLineType();
        if (mLineType > 0 && mLineType <= accessTypeStr.length) {
            mTvAccessType.setText(accessTypeStr[mLineType - 1]);
        }


        mDeviceStatus = bean.getDeviceStatus();
        int other = bean.getOtherType();
        if (other >= 0 && other < otherStr.length) {
            otherType = other;
            mTvOther.setText(otherStr[otherType]);
            switch (otherType) {
                case 0:
                    mDeviceSn = bean.getDeviceSn();
                    mEtOther.setText(mDeviceSn);
                    break;
                case 1:
                case 2:
                    mUserName = bean.getUserName();
                    mEtOther.setText(mUserName);
                    break;
                case 3:
                    mRatedPower = bean.getRatedPower();
                    mEtOther.setText(mRatedPower);
                    break;
            }
        }
        mCity = bean.getCity();
        mEtCity.setText(mCity);
        mOrder = bean.getOrder();
    }


    private void initAgentList() {
        // Posts with no parameters, and only a result of 1 is handled. Any other result and any
        // login error leave the agent lists empty.
        PostUtil.post(OssUrls.postOssJKAgentList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        JSONArray obj = jsonObject.getJSONArray("obj");
                        int length = obj.length();
                        // A JSONException stops the loop, so agents parsed before the bad entry
                        // stay in both lists.
                        for (int i = 0; i < length; i++) {
                            JSONObject agent = obj.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("company", agent.getString("company"));
                            map.put("code", agent.getString("code"));
                            newAgentList.add(map);
                            // Builds a label such as "X(7)" from company "X" and code "7"; this
                            // label is what the agent dialog shows.
                            agentStr.add(String.format("%s(%s)", map.get("company"), map.get("code")));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String result) {

            }
        });
    }

    private void initString() {
        // The order of each array matters: deviceTypeStr and accessTypeStr are read with a 1-based
        // type minus one, and the otherStr positions match the cases in onEventSearch and
        // searchNum (0 serial, 1 and 2 user name, 3 rated power).
        deviceTypeStr = new String[]{
                getString(R.string.all_interver),
                getString(R.string.all_storage),
                getString(R.string.混储一体机),
        };
        accessTypeStr = new String[]{
                getString(R.string.未接入),
                getString(R.string.已接入),
                getString(R.string.所有),
        };
        // This first otherStr holds four entries and is replaced as soon as
        // initOtherStrByDeviceType runs for a known device type.
        otherStr = new String[]{
                getString(R.string.m459序列号),
                getString(R.string.所属用户),
                getString(R.string.powerstation_plantname),
                getString(R.string.m组件总功率),
        };
    }

    /**
     * 初始化头部
     */
    private void initHeaderView() {
        // The back arrow goes through saveFinish, like the hardware back key, so both exits return
        // the same data.
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> saveFinish());
        setHeaderTitle(headerView, getString(R.string.m搜索设备));
    }


    @OnClick({R.id.btnSearch, R.id.llAccessType, R.id.llDeviceType, R.id.llOther,
            R.id.ll_total,
            R.id.ll_onlineInv, R.id.ll_offlineInv, R.id.ll_errInv, R.id.ll_waitInv,
            R.id.ll_onlineStorage, R.id.ll_offlineStorage, R.id.ll_errStorage, R.id.ll_chargeStorage, R.id.ll_disChargeStorage,
            R.id.ll_onlineMix, R.id.ll_offlineMix, R.id.ll_errMix, R.id.ll_chargeMix, R.id.ll_disChargeMix,
            R.id.llAZCode})
    public void onViewClicked(View view) {
        // Each status tile only records a status string and leaves through saveFinish. The same
        // string can come from different tiles, for example "3" from all three error tiles,
        // because mDeviceType tells them apart.
        switch (view.getId()) {
            case R.id.ll_chargeMix:
                mDeviceStatus = "0";
                saveFinish();
                break;
            case R.id.ll_chargeStorage:
                mDeviceStatus = "1";
                saveFinish();
                break;
            case R.id.ll_disChargeMix:
                mDeviceStatus = "1";
                saveFinish();
                break;
            case R.id.ll_disChargeStorage:
                mDeviceStatus = "2";
                saveFinish();
                break;
            case R.id.ll_errInv:
                mDeviceStatus = "3";
                saveFinish();
                break;
            case R.id.ll_errMix:
                mDeviceStatus = "3";
                saveFinish();
                break;
            case R.id.ll_errStorage:
                mDeviceStatus = "3";
                saveFinish();
                break;
            case R.id.ll_offlineInv:
                mDeviceStatus = "-1";
                saveFinish();
                break;
            case R.id.ll_offlineMix:
                mDeviceStatus = "-1";
                saveFinish();
                break;
            case R.id.ll_offlineStorage:
                mDeviceStatus = "-1";
                saveFinish();
                break;
            case R.id.ll_onlineInv:
                mDeviceStatus = "1";
                saveFinish();
                break;
            case R.id.ll_onlineMix:
                mDeviceStatus = "5";
                saveFinish();
                break;
            case R.id.ll_onlineStorage:
                mDeviceStatus = "-1";
                saveFinish();
                break;
            case R.id.ll_total:
                // An empty status is not null, so even this tile makes saveFinish return a result
                // when no search has been run.
                mDeviceStatus = "";
                saveFinish();
                break;
            case R.id.ll_waitInv:
                mDeviceStatus = "0";
                saveFinish();
                break;


            case R.id.btnSearch:
                // Runs the count request; the screen stays open unless the server answers with
                // result 1.
                searchNum();
                break;
            case R.id.llAZCode:
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.m225请选择))
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setItems(agentStr, (parent, itemView, position, id) -> {
                            mTvAZCode.setText(agentStr.get(position));
                            // The position indexes agentStr and newAgentList alike, so the label
                            // shown and the code sent as iCode stay in step.
                            mICode = newAgentList.get(position).get("code");
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.llAccessType:
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.请选择接入类型))
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setItems(accessTypeStr, (parent, itemView, position, id) -> {
                            mTvAccessType.setText(accessTypeStr[position]);
                            // Stored 1-based, so picking the first entry gives mLineType 1.
                            mLineType = position + 1;
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.llDeviceType:
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.m选择设备类型))
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setItems(deviceTypeStr, (parent, itemView, position, id) -> {
                            mTvDeviceType.setText(deviceTypeStr[position]);
                            mDeviceType = position + 1;
                            // Rebuilds the category list and swaps the visible count panel;
                            // otherType is not reset here.
                            initOtherStrByDeviceType(mDeviceType);
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.llOther:
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.m225请选择))
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setItems(otherStr, (parent, itemView, position, id) -> {
                            mTvOther.setText(otherStr[position]);
                            otherType = position;
                            mEtOther.setHint(String.format("%s %s", getString(R.string.m255请输入), otherStr[position]));
                            // Clearing all three values means only the newly chosen category
                            // carries text into the next search.
                            mRatedPower = "";
                            mDeviceSn = "";
                            mUserName = "";
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
        }
    }

    private void searchNum() {
        // Set before the request, so saveFinish posts the bean from now on, even if the request
        // later fails.
        isSaveSearch = true;
        mSaveBean.setDeviceType(mDeviceType);
        mSaveBean.setLineType(mLineType);
        mSaveBean.setiCode(mICode);
        mSaveBean.setOtherType(otherType);

        mSaveBean.setDeviceStatus(mDeviceStatus);
        mSaveBean.setOrder(mOrder);

        final String other = String.valueOf(mEtOther.getText()).trim();


        // The typed text goes only to the field of the current category. The other two keep
        // earlier values unless the category dialog has cleared them.
        switch (otherType) {
            case 0:
                mDeviceSn = other;
                break;
            case 1:
            case 2:
                mUserName = other;
                break;
            case 3:
                mRatedPower = other;
                break;
        }
        final String city = String.valueOf(mEtCity.getText()).trim();

        // The bean gets the same values as the request below, so the sticky bean that saveFinish
        // posts matches what was counted.
        mSaveBean.setDeviceSn(mDeviceSn);
        mSaveBean.setUserName(mUserName);
        mSaveBean.setRatedPower(mRatedPower);

        mSaveBean.setCity(city);
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssDeviceManageList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("lineType", String.valueOf(mLineType));
                params.put("page", String.valueOf(1));
                params.put("deviceType", String.valueOf(mDeviceType));
                // Always asks for page 1 with order "1", whatever mOrder holds.
                params.put("order", "1");
                params.put("iCode", mICode);
                params.put("deviceStatus", mDeviceStatus);
                params.put("userName", mUserName);
                params.put("deviceSn", mDeviceSn);
                params.put("city", city);
                params.put("ratedPower", mRatedPower);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");

                    if (result == 1) {
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        Gson gson = new Gson();
                        // The obj object is re-serialised to a string and parsed by Gson into
                        // OssDeviceManagerBean; OssDeviceManagerUtils then collects the counts.
                        OssDeviceManagerBean bean = gson.fromJson(String.valueOf(obj), OssDeviceManagerBean.class);
                        OssDeviceManagerBean.Pager.Nums nums = OssDeviceManagerUtils.getAllNums(bean);
                        // mDeviceType - 1 picks the panel to fill, for example 2 gives case 1 and
                        // the storage counters; any other value fills nothing.
                        switch (mDeviceType - 1) {
                            case 0:
                                mTvTotalNum.setText("" + nums.getTotalNum());
                                mTvOnlineNumInv.setText("" + nums.getOnlineNum());
                                mTvOfflineNumInv.setText("" + nums.getLostNum());
                                mTvErrNumInv.setText("" + nums.getFaultNum());
                                mTvWaitNumInv.setText("" + nums.getWaitNum());
                                break;
                            case 1:
                                mTvTotalNum.setText("" + nums.getTotalNum());
                                mTvOnlineNumStorage.setText("" + nums.getOnlineNum());
                                mTvOfflineNumStorage.setText("" + nums.getLostNum());
                                mTvErrNumStorage.setText("" + nums.getFaultNum());
                                mTvChargeNumStorage.setText("" + nums.getChargeNum());
                                mTvDischargeNumStorage.setText("" + nums.getDischargeNum());
                                break;
                            case 2:
                                mTvTotalNum.setText("" + nums.getTotalNum());
                                mTvOnlineNumMix.setText("" + nums.getOnlineNum());
                                mTvOfflineNumMix.setText("" + nums.getLostNum());
                                mTvErrNumMix.setText("" + nums.getFaultNum());
                                // For the combined type the two extra tiles show the wait count
                                // and the self-check count.
                                mTvChargeNumMix.setText("" + nums.getWaitNum());
                                mTvDischargeNumMix.setText("" + nums.getSelfCheck());
                                break;
                        }
                        OssUtils.showOssToast(mContext, getString(R.string.all_success), result);
                        // After a successful count the updated bean is posted and the screen
                        // closes.
                        saveFinish();
                    } else {
                        // A result other than 1 shows the server message and keeps the form open
                        // for another try.
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Mydialog.Dismiss();
                }
            }

            @Override
            public void LoginError(String result) {

            }
        });
    }

    /**
     * Reads the field mDeviceType, not the parameter, so callers must set mDeviceType first; both
     * callers do. Values other than 1, 2 and 3 change nothing.
     */
    public void initOtherStrByDeviceType(int deviceType) {
        switch (mDeviceType) {
            case 1:
                MyUtils.showAllView(invLayout);
                // INVISIBLE keeps the hidden panels' space in the layout, so the visible panel
                // does not shift.
                MyUtils.hideAllView(View.INVISIBLE, storageLayout, mixLayout);
                // Only the inverter type offers the fourth category, rated power; the storage and
                // combined types offer three.
                otherStr = new String[]{
                        getString(R.string.dataloggers_list_serial),
                        getString(R.string.所属用户),
                        getString(R.string.powerstation_plantname),
                        getString(R.string.m组件总功率),
                };
                break;
            case 2:
                MyUtils.showAllView(storageLayout);
                MyUtils.hideAllView(View.INVISIBLE, invLayout, mixLayout);
                otherStr = new String[]{
                        getString(R.string.dataloggers_list_serial),
                        getString(R.string.所属用户),
                        getString(R.string.powerstation_plantname),
                };
                break;
            case 3:
                MyUtils.showAllView(mixLayout);
                MyUtils.hideAllView(View.INVISIBLE, invLayout, storageLayout);
                otherStr = new String[]{
                        getString(R.string.dataloggers_list_serial),
                        getString(R.string.所属用户),
                        getString(R.string.powerstation_plantname),
                };
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed by returning true; only back has an effect, and it goes through
        // saveFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveFinish();
        }
        return true;
    }

    private void saveFinish() {
        // After a search the stored bean is updated with the latest status and device type,
        // because a tile may have been tapped after searchNum filled it.
        if (isSaveSearch && mSaveBean != null) {
            mSaveBean.setDeviceStatus(mDeviceStatus);
            mSaveBean.setDeviceType(mDeviceType);
            // Sticky, so the list screen receives the bean even if it registers after this post.
            EventBus.getDefault().postSticky(mSaveBean);
            // jumpType 0 returns to the screen that opened this one; any other value opens
            // OssJKDeviceList3Activity instead.
            if (mSaveBean.getJumpType() == 0) {
                finish();
            } else {
                jumpTo(OssJKDeviceList3Activity.class, true);
            }
        } else if (mDeviceStatus != null) {
            // The returned bean carries just status, device type and access type; the other filter
            // fields are not returned this way.
            OssJKDeviceSearchBean bean = new OssJKDeviceSearchBean();
            bean.setDeviceStatus(mDeviceStatus);
            bean.setDeviceType(mDeviceType);
            bean.setLineType(mLineType);
            Intent intent = new Intent();
            intent.putExtra(OSS_SEARCH_BEAN, bean);

            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
