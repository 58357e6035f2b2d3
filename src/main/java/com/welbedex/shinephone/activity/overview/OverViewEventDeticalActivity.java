/*
 * Shows the details of one device event that arrives as a JSON string under EVENT_JSON; initIntent
 * reads it and initData parses it with Gson into mEventBean. initView shows the address icon, the
 * customer-question row and the online-question row depending on the language code and the Cons
 * flags. The click handlers then use mEventBean. The address icon opens a Baidu or Google map with
 * the same JSON, or offers to edit the plant when coordinates are missing. The device entry is
 * visible only for the zones listed in initData, and toDeviceDetail sends it to a detail screen
 * chosen from deviceTypeZone and type2.
 */
package com.welbedex.shinephone.activity.overview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.AddPlantV2Activity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.GoogleMap2Activity;
import com.welbedex.shinephone.activity.InverterDetailActivity;
import com.welbedex.shinephone.activity.MixDetailActivity;
import com.welbedex.shinephone.activity.PutinV2Activity;
import com.welbedex.shinephone.activity.Spa3000DetailActivity;
import com.welbedex.shinephone.activity.StorageDetailActivity;
import com.welbedex.shinephone.activity.TLXDNBDCetailActivity;
import com.welbedex.shinephone.activity.TLXDetailActivity;
import com.welbedex.shinephone.activity.TLXHDetailActivity;
import com.welbedex.shinephone.activity.TLXHUsDetailActivity;
import com.welbedex.shinephone.activity.TlxhUsNoBdcDetialActivity;
import com.welbedex.shinephone.activity.UserdataActivity;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;
import com.welbedex.shinephone.map.BaiduMap2Activity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

public class OverViewEventDeticalActivity extends DemoBase {
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    private String eventTitle = "";
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.tvAlias)
    TextView mTvAlias;
    @BindView(R.id.tvTitleError)
    TextView mTvTitleError;
    @BindView(R.id.tvDeviceType)
    TextView mTvDeviceType;
    @BindView(R.id.tvDeviceSn)
    TextView mTvDeviceSn;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tvPlantName)
    TextView mTvPlantName;
    @BindView(R.id.tvErrorContent)
    TextView mTvErrorContent;
    @BindView(R.id.tvDel)
    TextView mTvDel;
    @BindView(R.id.ivAddress)
    ImageView mIvAddress;
    @BindView(R.id.tvAddress)
    TextView mTvAddress;
    @BindView(R.id.llCustomer)
    LinearLayout mLlCustomer;
    @BindView(R.id.llOnlineQ)
    LinearLayout mLlOnlineQ;
    @BindView(R.id.clViewDevice)
    ConstraintLayout clViewDevice;
    public static String EVENT_JSON = "event_json";
    private String mEventJson;
    /**
     * Parsed once in initData and read by the click handlers; it stays null if parsing produced
     * nothing or threw.
     */
    private OVUserCenterDataBean.EventMessBeanListBean mEventBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_view_event_detical);
        ButterKnife.bind(this);
        // initIntent must run before initData, because initData parses the mEventJson that
        // initIntent reads.
        initIntent();
        initView();
        initData();
    }

    private void initView() {
        // The address icon is shown for language code 0 or when Google services are available, the
        // two cases that pick a map screen in onViewClicked.
        if (getLanguage() == 0 || MyUtils.isGoogleAvailability(this)) {
            MyUtils.showAllView(mIvAddress);
        }
        if (Cons.addQuestion) {
            MyUtils.showAllView(mLlCustomer);
        }
        if (getLanguage() == 0) {
            MyUtils.showAllView(mLlOnlineQ);
        }
        // mLine is shown only when both llCustomer and llOnlineQ are shown.
        if (Cons.addQuestion && getLanguage() == 0) {
            MyUtils.showAllView(mLine);
        }
    }

    private void initData() {
        mTvRight.setText(R.string.userdata_title_common);
        try {
            // Any exception while parsing or reading the bean is caught at the end of the method,
            // leaving the later views as the layout set them.
            mEventBean = new Gson().fromJson(mEventJson, OVUserCenterDataBean.EventMessBeanListBean.class);
            mTvAlias.setText(mEventBean.getDeviceAlias());
            // Example: event code 25 with description X gives "(<错误 text>:25) X".
            mTvTitleError.setText(String.format("(%s:%s) %s",
                    getString(R.string.错误), mEventBean.getEventCode(), mEventBean.getDescription()));
            mTvDeviceType.setText(mEventBean.getDeviceType());
            mTvDeviceSn.setText(mEventBean.getDeviceSerialNum());
            mTvTime.setText(mEventBean.getOccurTime());
            mTvPlantName.setText(mEventBean.getPlantName());
            // When the event field is non-empty, the body adds it after " --- ", so the body
            // differs from the title only in that case.
            if (TextUtils.isEmpty(mEventBean.getEvent())) {
                mTvErrorContent.setText(String.format("(%s:%s) %s",
                        getString(R.string.错误), mEventBean.getEventCode(), mEventBean.getDescription()));
            } else {
                mTvErrorContent.setText(String.format("(%s:%s) %s --- %s",
                        getString(R.string.错误), mEventBean.getEventCode(), mEventBean.getDescription(), mEventBean.getEvent()));
            }
            mTvDel.setText(mEventBean.getSolution());
            // The parts are joined with no separator; the address view keeps its layout text only
            // when all three parts are empty strings.
            String address = mEventBean.getCountry() + mEventBean.getCity() + mEventBean.getPlantAddress();
            if (!TextUtils.isEmpty(address))
                mTvAddress.setText(address);
            // Only zones that toDeviceDetail maps to a screen belong here.
            int deviceTypeZone = mEventBean.getDeviceTypeZone();
            // Eleven zones show the device entry and every other zone hides it, so toDeviceDetail
            // is only reachable for a zone it handles.
            switch (deviceTypeZone) {
                case 101:
                case 102:
                case 103:
                case 105:
                case 106:
                case 1001:
                case 1002:
                case 1003:
                case 1004:
                case 1005:
                case 1006:
                    clViewDevice.setVisibility(View.VISIBLE);
                    break;
                default:
                    clViewDevice.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initIntent() {
        eventTitle = getString(R.string.m309故障详情);
        Intent intent = getIntent();
        mEventJson = intent.getStringExtra(EVENT_JSON);
        mIvLeft.setImageResource(R.drawable.ov_back);//设置左图标
        mTvTitle.setText(eventTitle);
    }

    public static void jumpActivity(Activity act, String eventJson) {
        Intent intent = new Intent(act, OverViewEventDeticalActivity.class);
        intent.putExtra(EVENT_JSON, eventJson);
        act.startActivity(intent);
    }

    @OnClick({R.id.ivLeft, R.id.llCustomer, R.id.llOnlineQ, R.id.tvRight, R.id.ivAddress, R.id.clViewDevice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.llCustomer:
                // Checks Cons.addQuestion again and asks for confirmation before opening
                // PutinV2Activity; cancelling does nothing.
                if (Cons.addQuestion) {
                    AlertDialog dialog = new AlertDialog.Builder(OverViewEventDeticalActivity.this)
                            .setIcon(android.R.drawable.ic_menu_info_details)
                            .setTitle(R.string.reminder)
                            .setMessage(R.string.userdata_dialog_title)
                            .setNegativeButton(R.string.all_no, null)
                            .setPositiveButton(R.string.all_ok, (dialogInterface, i) -> {
                                jumpTo(PutinV2Activity.class, false);
                            })
                            .create();
                    dialog.show();
                }
                break;
            case R.id.llOnlineQ:
                jumpTo(OnlineCustomerActivity.class, false);
                break;
            case R.id.tvRight:
                // Opens UserdataActivity with type 1 from the right-hand title label that initData
                // set.
                Intent intent = new Intent(this, UserdataActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ivAddress:
                // If either coordinate is empty, a dialog offers to edit the plant through
                // editPlant. With both present, the whole event JSON goes to the Baidu map screen
                // for language code 0 and to the Google map screen otherwise.
                if (TextUtils.isEmpty(mEventBean.getPlant_lat()) || TextUtils.isEmpty(mEventBean.getPlant_lng())) {
                    new CircleDialog.Builder()
                            .setTitle(getString(R.string.温馨提示))
                            .setText(getString(R.string.m554您尚未填写位置信息))
                            .setNegative(getString(R.string.all_no), null)
                            .setPositive(getString(R.string.m522编辑电站), view1 -> {
                                editPlant(mEventBean.getPlantId());
                            })
                            .show(getSupportFragmentManager());
                } else {
                    if (getLanguage() == 0) {
                        BaiduMap2Activity.jumpActivity(this, mEventJson);
                    } else {
                        GoogleMap2Activity.jumpActivity(this, mEventJson);
                    }
                }
                break;
            case R.id.clViewDevice:
                toDeviceDetail();
                break;
        }
    }

    /**
     * Works in two steps. The first switch turns deviceTypeZone into deviceType, a subtype
     * (invertType, storageType or tlxBDC) and deviceStatus, and the if-chain after it builds the
     * Intent from those. A zone not in the switch leaves deviceType null, so nothing is started.
     */
    private void toDeviceDetail() {
        try {
            assert mEventBean != null;
            String deviceType = null;
            String invertType = null;
            int storageType = 0;
            int deviceStatus = 0;
            // type2 only matters for the tlx zones 103 and 1005.
            int tlxType = mEventBean.getType2();
            int tlxBDC = 0;
            // Inverter zones set deviceStatus 4; storage, mix and spa3000 zones set 3; tlx zones
            // get their status in the second step.
            switch (mEventBean.getDeviceTypeZone()) {
                case 101:
                    deviceType = "inverter";
                    invertType = "0";
                    deviceStatus = 4;
                    break;
                case 102:
                    deviceType = "inverter";
                    invertType = "1";
                    deviceStatus=4;
                    break;
                case 103:
                    deviceType = "tlx";
                    tlxBDC = 0;
                    break;
                case 105:
                    deviceType = "inverter";
                    invertType = "4";
                    deviceStatus=4;
                    break;
                case 106:
                    deviceType = "inverter";
                    invertType = "2";
                    deviceStatus=4;
                    break;
                case 1001:
                    deviceType = "storage";
                    storageType = 1;
                    deviceStatus=3;
                    break;
                case 1002:
                    deviceType = "storage";
                    storageType = 2;
                    deviceStatus=3;
                    break;
                case 1003:
                    deviceType = "storage";
                    storageType = 3;
                    deviceStatus=3;
                    break;
                case 1004:
                    deviceType = "mix";
                    deviceStatus=3;
                    break;
                case 1005:
                    deviceType = "tlx";
                    tlxBDC = 1;
                    break;
                case 1006:
                    deviceType = "spa3000";
                    deviceStatus=3;
                    break;
            }
            if (!TextUtils.isEmpty(deviceType)) {
                Intent intent = null;
                // The inverter subtype is passed on as invType. Zone 101 has invertType "0" and
                // goes to the final else, which also sends "0".
                if ("inverter".equals(deviceType)) {
                    intent = new Intent(mContext, InverterDetailActivity.class);
                    if ("1".equals(invertType)) {
                        intent.putExtra("invType", "1");
                    } else if ("2".equals(invertType)) {
                        intent.putExtra("invType", "2");
                    } else if ("4".equals(invertType)) {
                        intent.putExtra("invType", "4");
                    } else {
                        intent.putExtra("invType", "0");
                    }
                } else if ("storage".equals(deviceType)) {
                    intent = new Intent(mContext, StorageDetailActivity.class);
                    if (storageType == 3) {
                        intent.putExtra("storageType", 3);
                    } else if (storageType == 2) {
                        intent.putExtra("storageType", 2);
                    } else {
                        intent.putExtra("storageType", 1);
                    }
                } else if ("mix".equals(deviceType)) {
                    intent = new Intent(mContext, MixDetailActivity.class);
                } else if ("spa3000".equals(deviceType.toLowerCase())) {
                    intent = new Intent(mContext, Spa3000DetailActivity.class);

                } else if ("tlx".equals(deviceType.toLowerCase())) {
                    // Example: zone 1005 sets tlxBDC 1, so type2 2 opens TLXHUsDetailActivity and
                    // any other type2 opens TLXHDetailActivity. For zone 103, type2 0 opens
                    // TLXDetailActivity with invType "4", 2 opens TlxhUsNoBdcDetialActivity, and 1
                    // or any other value opens TLXDNBDCetailActivity. Every tlx target gets
                    // deviceStatus 3.
                    switch (tlxBDC) {
                        case 0:
                            switch (tlxType) {
                                case 0:
                                    //tlx
                                    deviceStatus = 3;
                                    intent = new Intent(mContext, TLXDetailActivity.class);
                                    intent.putExtra("invType", "4");
                                    break;
                                case 2:
                                    //tlx usa
                                    deviceStatus = 3;
                                    intent = new Intent(mContext, TlxhUsNoBdcDetialActivity.class);
                                    break;
                                case 1:

                                default:
                                    deviceStatus = 3;
                                    intent = new Intent(mContext, TLXDNBDCetailActivity.class);
                                    break;
                            }
                            break;
                        case 1:
                            deviceStatus = 3;
                            switch (tlxType) {
                                case 2:
                                    //TLXHUs
                                    intent = new Intent(mContext, TLXHUsDetailActivity.class);
                                    break;
                                case 0:
                                default:
                                    intent = new Intent(mContext, TLXHDetailActivity.class);
                                    break;
                            }
                            break;
                    }
                }
                // Every target receives the same extras: alias, serial number as "id", datalog
                // serial and model in a bundle, plus deviceType, plantId, lost set to false and
                // the deviceStatus chosen above.
                if (intent != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceAilas", mEventBean.getDeviceAlias());
                    bundle.putString("id", mEventBean.getDeviceSerialNum());
                    bundle.putString("datalogSn", mEventBean.getDatalogSn());
                    bundle.putString("model", mEventBean.getModel());
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("plantId", mEventBean.getPlantId());
                    intent.putExtra("lost",false);
                    intent.putExtra("deviceStatus", deviceStatus);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When Cons.isflag is set, only a toast is shown. Otherwise AddPlantV2Activity opens with
     * addOrEdit 2 for plant pId, along with the account name and password taken from
     * Cons.userBean.
     */
    private void editPlant(String pId) {
        if (Cons.isflag) {
            T.toast(R.string.all_experience);
        } else {
            Intent intent = new Intent(this, AddPlantV2Activity.class);
            intent.putExtra("pId", pId);
            intent.putExtra("addOrEdit", 2);
            intent.putExtra("accountName", Cons.userBean.realmGet$accountName());
            intent.putExtra("password", Cons.userBean.getPassword());
            startActivity(intent);
        }
    }
}
