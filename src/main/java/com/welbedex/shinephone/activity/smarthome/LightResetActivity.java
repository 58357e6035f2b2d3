/*
 * Shows the three-step guide for the default pairing mode, then hands the Wi-Fi and room details
 * it received on to DeviceConfigActivity. onCreate binds the views, reads the incoming extras into
 * fields, and builds the step labels and pictures. The stored extras are only read back when the
 * next button is pressed, where toEcbindConfig copies them into a new intent. The back icon closes
 * the screen and the right icon does nothing.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.SpanableStringUtils;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * 默认配网模式
 */
public class LightResetActivity extends DemoBase {


    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_step_one)
    TextView tvStepOne;
    @BindView(R.id.tv_content_step1)
    TextView tvContentStep1;
    @BindView(R.id.iv_config_one)
    ImageView ivConfigOne;
    @BindView(R.id.tv_step_two)
    TextView tvStepTwo;
    @BindView(R.id.tv_content_step2)
    TextView tvContentStep2;
    @BindView(R.id.iv_config_two)
    ImageView ivConfigTwo;
    @BindView(R.id.tv_step_three)
    TextView tvStepThree;
    @BindView(R.id.tv_content_step3)
    TextView tvContentStep3;
    @BindView(R.id.iv_config_three)
    ImageView ivConfigThree;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.v_bottom_margin)
    View vBottomMargin;

    /**
     * Wi-Fi name and password from the previous screen, passed on unchanged; neither is shown or
     * checked here.
     */
    private String ssid, password;
    private boolean isRenew;
    private String addType;
    private String token;
    /**
     * Room id from the "roomId" extra, or -1 when the caller sent none.
     */
    private int mRoomId;
    private String roomName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_reset);
        // Binding must come before initViews, because every view field is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        initIntent();
        initViews();
    }

    private void initViews() {
        tvTitle.setText(R.string.默认模式配网标题);
        tvContent.setText(R.string.默认模式配网内容);

        // Each label is the localized step word plus its number in bold, followed by "/3" at 0.8
        // of the size, so step two reads as the step word and "2", then a smaller "/3".
        String step1 = getString(R.string.步骤) + "1";
        SpannableStringBuilder spannable = SpanableStringUtils.getSpanableBuilder(step1).setBold(true).append("/3").setProportion(0.8f).create();
        tvStepOne.setText(spannable);

        GlideUtils.getInstance().showImageAct(this, R.drawable.image_course_01, ivConfigOne);

        String step2 = getString(R.string.步骤) + "2";
        spannable = SpanableStringUtils.getSpanableBuilder(step2).setBold(true).append("/3").setProportion(0.8f).create();
        tvStepTwo.setText(spannable);

        GlideUtils.getInstance().showImageAct(this, R.drawable.image_course_02, ivConfigTwo);

        String step3 = getString(R.string.步骤) + "3";
        spannable = SpanableStringUtils.getSpanableBuilder(step3).setBold(true).append("/3").setProportion(0.8f).create();
        tvStepThree.setText(spannable);
        // When getLanguage() returns 0 the plain third picture is used, and any other value picks
        // the _en variant. Only step three switches; steps one and two use the same picture in
        // every language.
        if (getLanguage() == 0) {
            GlideUtils.getInstance().showImageAct(this, R.drawable.image_course_03, ivConfigThree);
        } else {
            GlideUtils.getInstance().showImageAct(this, R.drawable.image_course_03_en, ivConfigThree);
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
                toEcbindConfig();
                break;
            default:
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
     * Rebuilds the intent from the stored fields, using the same keys initIntent read, so the next
     * screen sees the values this one received; a string extra that was missing is passed on as
     * null.
     */
    private void toEcbindConfig() {
        Intent intent = new Intent(this, DeviceConfigActivity.class);
        intent.putExtra("isRenew", isRenew);
        intent.putExtra("type", addType);
        intent.putExtra("roomId", mRoomId);
        intent.putExtra("roomName", roomName);
        intent.putExtra("ssid", ssid);
        intent.putExtra("password", password);
        // config_mode 1 marks the default pairing mode for DeviceConfigActivity.
        intent.putExtra("config_mode", 1);//代表默认配网
        jumpTo(intent, true);
    }

}
