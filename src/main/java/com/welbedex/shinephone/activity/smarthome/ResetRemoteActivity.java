/*
 * Runs air-conditioner remote code matching for one device handle through the shared OpenSdkKit
 * and reports the outcome. onStart registers this activity as the kit's event handler for the
 * handle and starts matching. onStop unregisters it, cancels pending retries and stops matching.
 * Progress, success and failure arrive in callback. On success the user is sent to
 * SmartConfigFinishActivity. If the caller passes isTofunction false, an AirConditionMatchBean is
 * posted on EventBus and the screen closes instead. A failed match is retried after three seconds,
 * up to three times, before the refresh icon is offered for a manual restart.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.wukit.kits.WukitEventHandler;
import com.ixnezo.wukit.support_devs.hi_sets.OpenSdkKit;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.bean.smarthome.AirConditionMatchBean;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.T;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class ResetRemoteActivity extends DemoBase implements WukitEventHandler {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.clParent)
    RelativeLayout clParent;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_fresh)
    ImageView ivFresh;
    @BindView(R.id.tv_fresh)
    TextView tvFresh;
    /**
     * Device handle from the extras, -1 if missing; every kit call and the event registration use
     * it.
     */
    private int handle;
    /**
     * 是否跳转到设备功能页面
     */
    private boolean isTofunction = false;
    private String devSn;
    private int mRoomId;
    private String mRoomName;

    private OpenSdkKit acKit;
    private AlertDialog dialog;
    /**
     * Counts the automatic retries since the last start; the refresh icon resets it, and so does
     * the code that gives up after the retries.
     */
    private int count = 0;
    /**
     * Created with the activity on the main thread, so retry runnables run there and can update
     * views; onStop cancels them through removeCallbacksAndMessages.
     */
    private final Handler retryHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_remote_new);
        ButterKnife.bind(this);
        //隐藏ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        ButterKnife.bind(this);
        initViews();
        initIntent();
        initTittle();
        initHiSetSkit();
    }

    private void initViews() {
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.title_bg_white));
        tvRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        GlideUtils.getInstance().setImageBackground(this, R.drawable.analysis_bg, clParent);
        tvTips.setText(R.string.m462未启动);
        tvTips.setVisibility(View.VISIBLE);
        ivFresh.setImageResource(R.drawable.fresh_blue);
        ivFresh.setVisibility(View.GONE);
        tvFresh.setVisibility(View.GONE);

        // Mydialog.Show is called at open; it is dismissed when event 301 arrives or when the
        // retries give up.
        Mydialog.Show(this);
    }

    private void initTittle() {
        tvTitle.setText(R.string.m457重置遥控器);
    }

    private void initHiSetSkit() {
        // The kit comes from ShineApplication and outlives this screen, so the handler registered
        // in onStart must be removed in onStop.
        acKit = ShineApplication.getKit();
    }


    private void initIntent() {
        handle = getIntent().getIntExtra("handle", -1);
        // Defaults to true, so a caller that omits the extra gets SmartConfigFinishActivity after
        // a successful match.
        isTofunction = getIntent().getBooleanExtra("isTofunction", true);
        devSn = getIntent().getStringExtra("devSn");
        mRoomId = getIntent().getIntExtra("roomId", -1);
        mRoomName = getIntent().getStringExtra("roomName");
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册空调重置事件监听
        acKit.registerEvent(300, 399, handle, this);
        // Matching starts on every onStart, so coming back to this screen restarts it.
        acKit.acStartCodeMatch(handle, 120);
    }

    @OnClick({R.id.ivLeft, R.id.iv_fresh})
    public void onclickListener(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.iv_fresh:
                // A manual restart clears the retry count, so three automatic retries are
                // available again.
                count = 0;
                Mydialog.Show(this);
                acKit.acStartCodeMatch(handle, 120);
                break;
            default:
                break;
        }
    }


    /**
     * 重置进度显示
     */
    private void showProgress(int progress) {
        // One dialog is reused for every progress update. Each update inflates a fresh layout and
        // replaces the dialog's view; an err_no of 45 shows "45%".
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.myDialogStyle).create();
        }
        View view = View.inflate(this, R.layout.progress_dialog_layout, null);
        TextView tvProgress = view.findViewById(R.id.tv_progress);
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        tvProgress.setText(progress + "%");
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        //注销空调重置事件监听
        acKit.unRegisterEvent(300, 399, handle, this);
        // Pending retries are removed so that matching does not restart after the screen has
        // stopped.
        retryHandler.removeCallbacksAndMessages(null);
        acKit.acStopCodeMatch(handle);
        acKit.acStopCodeMatch(handle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void callback(int skdEvent, int obj_handle, int err_no) {
        switch (skdEvent) {
            case 302://重置中
                // For this event the third argument carries the progress percentage, which
                // showProgress displays.
                showProgress(err_no);
                break;
            case 303://重置完成
                if (dialog != null) {
                    dialog.dismiss();
                }
                T.make(R.string.m468重置成功, this);
                if (isTofunction) {
                    deviceTofunction();
                } else {
                    EventBus.getDefault().post(new AirConditionMatchBean());
                    finish();
                }

                break;
            case 305://重置失败
                if (dialog != null) {
                    dialog.dismiss();
                }
                resetRemote();
                break;
            // Dismisses the loading dialog and shows the instruction to press the remote's power
            // button toward the socket.
            case 301:
                Mydialog.Dismiss();
                tvTips.setVisibility(View.VISIBLE);
                ivFresh.setVisibility(View.GONE);
                tvFresh.setVisibility(View.GONE);
                tvTips.setText(R.string.m464设备准备就绪请拿起你的空调遥控器对着空调插座按一下开关按钮);
                break;
            default:
                LogUtil.d("回调事件：" + skdEvent);
                break;
        }
    }

    private void resetRemote() {
        LogUtil.d("回调事件：resetRemote");
        // If the first failure arrives with count 0, it schedules a retry that sets count to 1,
        // and failures at 1 and 2 schedule two more. The fourth failure finds count at 3 and gives
        // up.
        if (count < 3) {
            retryHandler.postDelayed(() -> {
                acKit.acStartCodeMatch(handle, 120);
                // count rises when the retry actually runs, not when it is scheduled, so a retry
                // cancelled in onStop does not use up an attempt.
                count++;
            }, 3000);
        } else {
            // Giving up stops matching and replaces the tip with the refresh icon and its text.
            acKit.acStopCodeMatch(handle);
            count = 0;
            tvTips.setVisibility(View.GONE);
            ivFresh.setVisibility(View.VISIBLE);
            tvFresh.setVisibility(View.VISIBLE);
            Mydialog.Dismiss();
        }
    }

    private void deviceTofunction() {
        Intent intent = new Intent(this, SmartConfigFinishActivity.class);
        intent.putExtra("devType", "wukong");
        intent.putExtra("handle", handle);
        intent.putExtra("devSn", devSn);
        // The device serial is sent again as airName.
        intent.putExtra("airName", devSn);
        intent.putExtra("roomId", mRoomId);
        intent.putExtra("roomName", mRoomName);
        startActivity(intent);
        finish();
    }
}
