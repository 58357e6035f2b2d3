/*
 * Parses the event JSON passed under EVENT_JSON with Gson and fills the detail views from it,
 * keeping the raw string to pass unchanged to a map screen. The views are bound by ButterKnife,
 * and onViewClicked routes taps on the back icon, the customer rows, the header's right text and
 * the map icon by view id. If parsing fails, the remaining views keep their layout text and
 * mEventBean may stay null, which the map tap checks first.
 */
package com.welbedex.shinephone.ossactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.GoogleMap2Activity;
import com.welbedex.shinephone.activity.PutinV2Activity;
import com.welbedex.shinephone.activity.UserdataActivity;
import com.welbedex.shinephone.activity.overview.OnlineCustomerActivity;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;
import com.welbedex.shinephone.map.BaiduMap2Activity;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.view.AutoFitTextView;

/** One of the installer's alarm events (EVENT_JSON): device, plant, fault and its solution. */
public class OssOverViewEventDeticalActivity extends DemoBase {
    LinearLayout mLlCustomer;
    View mLine;
    LinearLayout mLlOnlineQ;
    AutoFitTextView mTvRight;
    TextView mTvAlias;
    ImageView mIvAddress;
    TextView mTvTitleError;
    TextView mTvDeviceType;
    TextView mTvDeviceSn;
    TextView mTvTime;
    TextView mTvPlantName;
    TextView mTvAddress;
    TextView mTvErrorContent;
    TextView mTvDel;
    AutoFitTextView mTvTitle;
    ImageView mIvLeft;
    /**
     * Intent key for the event JSON; jumpActivity fills it.
     */
    public static String EVENT_JSON = "event_json";
    /**
     * The raw string, so the map screen receives exactly the JSON this screen was given.
     */
    private String mEventJson;
    private OVUserCenterDataBean.EventMessBeanListBean mEventBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_view_event_detical);
        ButterKnife.bind(this);
        mIvLeft.setImageResource(R.drawable.ov_back);
        mTvTitle.setText(R.string.m309故障详情);
        mTvRight.setText(R.string.userdata_title_common);
        // The address icon is shown when getLanguage() is 0 or Google services are available, the
        // same split the map tap uses to choose the Baidu or the Google map.
        if (getLanguage() == 0 || MyUtils.isGoogleAvailability(this)) MyUtils.showAllView(mIvAddress);
        mEventJson = getIntent().getStringExtra(EVENT_JSON);
        try {
            mEventBean = new Gson().fromJson(mEventJson, OVUserCenterDataBean.EventMessBeanListBean.class);
            mTvAlias.setText(mEventBean.getDeviceAlias());
            // Example: event code 102 with description D gives "(error label:102) D"; the same
            // text also heads the fault content below.
            String error = String.format("(%s:%s) %s", getString(R.string.错误), mEventBean.getEventCode(), mEventBean.getDescription());
            mTvTitleError.setText(error);
            mTvDeviceType.setText(mEventBean.getDeviceType());
            mTvDeviceSn.setText(mEventBean.getDeviceSerialNum());
            mTvTime.setText(mEventBean.getOccurTime());
            mTvPlantName.setText(mEventBean.getPlantName());
            // With a non-empty event text the content reads the error, " --- ", then the event;
            // otherwise just the error.
            mTvErrorContent.setText(TextUtils.isEmpty(mEventBean.getEvent()) ? error : error + " --- " + mEventBean.getEvent());
            mTvDel.setText(mEventBean.getSolution());
            // Country, city and plant address are joined with no separator, and the address view
            // is set only when the joined text is not empty.
            String address = mEventBean.getCountry() + mEventBean.getCity() + mEventBean.getPlantAddress();
            if (!TextUtils.isEmpty(address)) mTvAddress.setText(address);
        } catch (Exception e) {
            // A failure leaves the later views unset; a bean parsed before the failure stays in
            // mEventBean.
            e.printStackTrace();
        }
    }

    /**
     * Starts this screen with the raw event JSON, which must fit EventMessBeanListBean for the
     * views to fill.
     */
    public static void jumpActivity(Activity act, String eventJson) {
        act.startActivity(new Intent(act, OssOverViewEventDeticalActivity.class).putExtra(EVENT_JSON, eventJson));
    }

    /**
     * Routes taps by view id; ids not listed do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.llCustomer:
                jumpTo(PutinV2Activity.class, false);
                break;
            case R.id.llOnlineQ:
                jumpTo(OnlineCustomerActivity.class, false);
                break;
            case R.id.tvRight:
                startActivity(new Intent(this, UserdataActivity.class).putExtra("type", 1));
                break;
            case R.id.ivAddress:
                // A map needs the plant's coordinates.
                if (mEventBean != null && !TextUtils.isEmpty(mEventBean.getPlant_lat()) && !TextUtils.isEmpty(mEventBean.getPlant_lng())) {
                    // Language 0 opens the Baidu map and any other the Google map; both receive
                    // the raw JSON.
                    if (getLanguage() == 0) BaiduMap2Activity.jumpActivity(this, mEventJson);
                    else GoogleMap2Activity.jumpActivity(this, mEventJson);
                }
                break;
        }
    }
}
