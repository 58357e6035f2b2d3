/*
 * Lets the user enter a value and an on/off flag and send them as a two-item parameter list for a
 * device. Device details arrive as a sticky OssNewSetJumpBean event, which also supplies the
 * title. Pressing the right-hand text button builds an OssSetNew1Bean from that event and the two
 * inputs. It submits the bean through OssUtils and shows the result in a dialog.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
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
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OssPVRateMemoryActivity extends DemoBase {

    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.tvParam1)
    TextView mTvParam1;
    @BindView(R.id.etParam2)
    EditText mEtParam2;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.swTurn)
    Switch mSwTurn;

    /**
     * Latest device event; it stays null until one is delivered, and saving is skipped while it is
     * null.
     */
    private OssNewSetJumpBean mBean;
    private String defaultJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_pvrate_memory);
        // Views are bound before registering because a pending sticky event is delivered during
        // register and its handler writes to mTvTitle.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initString();
        initIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky in MAIN mode: an event posted before this screen opened is still delivered on
     * registration, and on the main thread, so the title view can be set directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull OssNewSetJumpBean bean) {
        mBean = bean;
        mTvTitle.setText(bean.getTitle());
    }

    private void initIntent() {
        // Parsing runs only for non-empty text; a missing key or malformed JSON throws, and the
        // exception is printed and swallowed, leaving the screen as it was.
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                int result = jsonObject.getInt("result");
                if (result == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void initString() {
        mTvRight.setText(R.string.m182保存);
    }

    @OnClick({R.id.ivLeft, R.id.tvRight, 2131233925})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:   //保存
                // Nothing is sent unless the edit field passes the isEmpty check and a device
                // event has arrived.
                if (!isEmpty(mEtParam2) && mBean != null) {
                    OssSetNew1Bean bean = new OssSetNew1Bean(OssPVRateMemoryActivity.this);
                    bean.setSerialNum(mBean.getDeviceSn());
                    bean.setType(mBean.getId());
                    bean.setDeviceType(mBean.getBean().getDeviceTypeZone());
                    List<String> params = new ArrayList<>();
                    //第1个参数
                    params.add(String.valueOf(mEtParam2.getText()));
                    //第2个参数
                    params.add(mSwTurn.isChecked() ? "1" : "0");
                    bean.setParams(params);
                    // The request is sent only for server type 1; any other type falls through
                    // without feedback to the user.
                    if (mBean.getServerType() == 1) {
                        OssUtils.ossSetNew1(bean, (result, msg) -> {
                            // Result 1 shows the localized success text, while any other result
                            // shows the message returned by the call; the raw result is passed to
                            // the dialog too.
                            MyControl.circlerDialog(OssPVRateMemoryActivity.this, result == 1 ? getString(R.string.all_success) : msg, result, true);
                        });
                    }
                }
                break;
        }
    }

}
