/*
 * Shows a four-step illustrated guide before device configuration. The next button asks the Tuya
 * home SDK for an activator token for the current home. On success, it passes that token to
 * ResetDeviceActivity together with every value read from the incoming intent. On failure, a
 * dialog shows the SDK's two error strings. The activity stays registered on EventBus until
 * destroyed and closes itself when a DeviceAddOrDelMsg of type 2 arrives.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.manager.FamilyManager;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.SpanableStringUtils;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HostPostGuideActivity extends DemoBase {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tv_step_one)
    TextView tvStepOne;
    @BindView(R.id.iv_config_one)
    ImageView ivConfigOne;
    @BindView(R.id.tv_step_two)
    TextView tvStepTwo;
    @BindView(R.id.iv_config_two)
    ImageView ivConfigTwo;
    @BindView(R.id.tv_step_three)
    TextView tvStepThree;
    @BindView(R.id.iv_config_three)
    ImageView ivConfigThree;
    @BindView(R.id.iv_config_four)
    ImageView ivConfigFour;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tv_step_four)
    TextView tvStepFour;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    /**
     * These values are read once in initIntent and forwarded unchanged by toApConfig. token is
     * filled only by a successful getActivatorToken call.
     */
    private String ssid;
    private String password;
    private String token;
    private boolean isRenew;
    private String addType;
    /**
     * -1 when the caller supplied no "roomId" extra.
     */
    private int mRoomId;
    private String roomName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_post_guide);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // initIntent runs before initViews, but only toApConfig reads the intent values.
        initIntent();
        initViews();
    }

    private void initViews() {
        tvTitle.setText(R.string.兼容模式配网标题);
        tvContent.setText(R.string.兼容模式配网内容);
        // Each step label is the step string followed by its number, set in bold, then "/4" at 0.8
        // of the text size. For example, step 3 reads as the label, "3", and a smaller "/4".
        String step = getString(R.string.步骤) + "1";
        SpannableStringBuilder grid_tv1 = SpanableStringUtils.getSpanableBuilder(step)
                .setBold(true)
                .append("/4").setProportion(0.8f)
                .create();
        tvStepOne.setText(grid_tv1);
        GlideUtils.getInstance().showImageAct(this, R.drawable.image_course_01, ivConfigOne);
        SpannableStringBuilder grid_tv2 = SpanableStringUtils.getSpanableBuilder(getString(R.string.步骤) + "2")
                .setBold(true)
                .append("/4").setProportion(0.8f)
                .create();
        tvStepTwo.setText(grid_tv2);
        GlideUtils.getInstance().showImageAct(this, R.drawable.image_course_02, ivConfigTwo);
        SpannableStringBuilder grid_tv3 = SpanableStringUtils.getSpanableBuilder(getString(R.string.步骤) + "3")
                .setBold(true)
                .append("/4").setProportion(0.8f)
                .create();
        tvStepThree.setText(grid_tv3);
        // getLanguage() equal to 0 picks image_course_03, and any other value picks the _en image.
        // Steps 1 and 2 use one image for all languages.
        if (getLanguage() == 0) {
            GlideUtils.getInstance().showImageAct(this, R.drawable.image_course_03, ivConfigThree);
        } else {
            GlideUtils.getInstance().showImageAct(this, R.drawable.image_course_03_en, ivConfigThree);
        }

        SpannableStringBuilder grid_tv4 = SpanableStringUtils.getSpanableBuilder(getString(R.string.步骤) + "4")
                .setBold(true)
                .append("/4").setProportion(0.8f)
                .create();
        tvStepFour.setText(grid_tv4);
        if (getLanguage() == 0) {
            GlideUtils.getInstance().showImageAct(this, R.drawable.image_course_04, ivConfigFour);
        } else {
            GlideUtils.getInstance().showImageAct(this, R.drawable.image_course_04_en, ivConfigFour);
        }
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                break;
            case R.id.btn_next:
                getTokenForConfigDevice();
                break;
        }
    }

    private void initIntent() {
        ssid = getIntent().getStringExtra("ssid");
        password = getIntent().getStringExtra("password");
        isRenew = getIntent().getBooleanExtra("isRenew", false);
        addType = getIntent().getStringExtra("type");
        mRoomId = getIntent().getIntExtra("roomId", -1);
        roomName = getIntent().getStringExtra("roomName");
    }

    /**
     * Extra keys here match those read in initIntent, plus "token", so the next screen receives
     * the same room, type and credentials.
     */
    private void toApConfig() {
        Intent intent = new Intent(HostPostGuideActivity.this, ResetDeviceActivity.class);
        intent.putExtra("isRenew", isRenew);
        intent.putExtra("type", addType);
        intent.putExtra("roomId", mRoomId);
        intent.putExtra("roomName", roomName);
        intent.putExtra("ssid", ssid);
        intent.putExtra("password", password);
        intent.putExtra("token", token);
        jumpTo(intent, false);
    }

    //获取配网token，成功后进入AP配网
    private void getTokenForConfigDevice() {
        Mydialog.Show(this);
        // The token is requested for whichever home FamilyManager reports as current at the moment
        // of the tap.
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                // The field must be set before toApConfig, which reads this.token rather than the
                // callback parameter.
                HostPostGuideActivity.this.token = token;
                Mydialog.Dismiss();
                toApConfig();
            }

            @Override
            public void onFailure(String s, String s1) {
                Mydialog.Dismiss();
                // The two failure strings are joined with a colon, e.g. "a" and "b" give "a:b".
                // The user stays on the guide and can tap next again.
                String msg = s + ":" + s1;
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.温馨提示))
                        .setText(msg)
                        .setWidth(0.7f)
                        .setPositive(getString(R.string.all_ok), view -> {
                        })
                        .show(getSupportFragmentManager());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        // Only type 2 closes the guide; every other type is ignored.
        if (msg.getType() == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
