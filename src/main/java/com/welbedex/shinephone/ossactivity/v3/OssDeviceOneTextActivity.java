/*
 * Screen that shows one device option's title and range text and, once the user confirms, sends
 * that option's set command with no parameters. The option arrives as a sticky OssNewSetJumpBean
 * on the main thread, delivered at registration if it was already posted. The finish button does
 * nothing until it has arrived. The confirm dialog repeats the title and note text and calls
 * setTlxOss from its positive button, which shows the server's answer in a dialog.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.ossv3.OssNewSetJumpBean;
import com.welbedex.shinephone.bean.ossv3.OssSetNew1Bean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.OssUtils;
import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OssDeviceOneTextActivity extends DemoBase {
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvLine)
    TextView mTvLine;
    @BindView(R.id.tvNote)
    TextView tvNote;

    private OssNewSetJumpBean mBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_oss_device_one_text);
        // Binding comes before registering so the sticky event can fill the views it writes to.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull OssNewSetJumpBean ossNewSetJumpBean) {
        mBean = ossNewSetJumpBean;
        mTvTitle.setText(mBean.getTitle());
        mTvLine.setText(mBean.getTitle());
        // The range text is shown as the note and is later reused as the confirm dialog's body.
        tvNote.setText(mBean.getRange());
    }

    @OnClick({R.id.ivLeft, R.id.btnFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnFinish:
                if (mBean != null) {
                    new CircleDialog.Builder()
                            .setWidth(0.7f)
                            .setTitle(mBean.getTitle())
                            .setText(tvNote.getText().toString())
                            .setPositive(getString(R.string.all_ok), v -> setTlxOss())
                            .setNegative(getString(R.string.all_no), null)
                            .show(getSupportFragmentManager());
                }
                break;
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    /**
     * Only serial number, option id and device type are set, and the command is sent only when the
     * server type is 1.
     */
    private void setTlxOss() {
        OssSetNew1Bean bean = new OssSetNew1Bean(this);
        bean.setSerialNum(mBean.getDeviceSn());
        bean.setType(mBean.getId());
        bean.setDeviceType(mBean.getBean().getDeviceTypeZone());
        if (mBean.getServerType() == 1) {
            OssUtils.ossSetNew1(bean, (result, msg) -> {
                String content = result == 1 ? getString(R.string.all_success) : msg;
                MyControl.circlerDialog(this, content, result, true);
            });
        }
    }
}
