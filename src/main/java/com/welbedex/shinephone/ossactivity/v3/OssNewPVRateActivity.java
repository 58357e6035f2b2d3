/*
 * Lets the user pick one of eight power-factor or reactive-power modes, type a number for modes
 * that need one, and send the choice to the server. A sticky OssNewSetJumpBean from EventBus
 * supplies the device serial, setting id, server type and device bean. Saving and opening the
 * custom curve both read that bean, so it must arrive first. initString fills the labels and
 * hints, selectItem reshapes the input for the chosen mode, and setOssTlx either forwards to the
 * custom curve screen or posts three parameters.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OssNewPVRateActivity extends DemoBase {

    @BindView(R.id.swTurn)
    Switch mSwTurn;
    @BindView(R.id.etParam2)
    EditText mEtParam2;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.tvParam1)
    TextView mTvParam1;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;

    /**
     * Row 0 holds the eight mode labels for the picker. Row 1 holds, at the same index, the fixed
     * value for mode 0 or a range hint for the other modes, and is empty where the mode takes no
     * number.
     */
    private String[][] items;
    private String defaultJson;
    private OssNewSetJumpBean mBean;
    /**
     * Set by selectItem to 2 for modes 2, 3 and 6, whose input field is hidden, and to 3 for all
     * other modes.
     */
    private int paramsCount = 3;
    //0：PF固定为1；1：设置PF；2：默认PF曲线；3：自定义PF曲线；4：感性无功百分比；5：容性无功百分比；6：Qv模式；7：设置无功百分比率
    private int mPositon = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_new_pvrate);
        ButterKnife.bind(this);
        // Binding must come first: registering on the main thread delivers any pending sticky
        // OssNewSetJumpBean at once, and its handler writes to the bound title views.
        EventBus.getDefault().register(this);
        // Runs after registration, so if the event was already pending, mTvTitle ends with the
        // settings text set here while mTvTitle2 keeps the event's title.
        initString();
        initIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull OssNewSetJumpBean bean) {
        this.mBean = bean;
        mTvTitle.setText(bean.getTitle());
        mTvTitle2.setText(bean.getTitle());
    }

    private void initIntent() {
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                if (jsonObject.getInt("result") == 1) {
                    JSONObject objct = jsonObject.getJSONObject("obj");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts a new sticky descriptor with a fixed id plus the current device bean and server type,
     * then opens the custom PF screen; mBean must already be set.
     */
    public void jumpPFCustom() {
        OssNewSetJumpBean bean = new OssNewSetJumpBean();
        bean.setTitle(getString(R.string.m自定义PF曲线));
        bean.setId("tlx_custom_pf_curve");
        bean.setBean(mBean.getBean());
        bean.setServerType(mBean.getServerType());
        EventBus.getDefault().postSticky(bean);
        jumpTo(OssTLXCustomPFActivity.class, false);
    }

    @OnClick({R.id.ivLeft, R.id.tvParam1, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvParam1:
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.m225请选择))
                        .setGravity(Gravity.CENTER)
                        .setMaxHeight(0.5f)
                        .setWidth(0.8f)
                        .setNegative(getString(R.string.all_no), null)
                        .setItems(items[0], (parent, view1, position, id) -> {
                            selectItem(position);
                        })
                        .show(getSupportFragmentManager());
                break;
            case R.id.tvRight:
                setOssTlx();
                break;
        }
    }

    public void selectItem(int position) {
        mTvParam1.setText(items[0][position]);
        mPositon = position;
        String[] strings = items[1];
        // Modes 2, 3 and 6 take no number, so the field is hidden; picking 6 leaves paramsCount at
        // 2.
        if (position == 2 || position == 3 || position == 6) {
            paramsCount = 2;
            MyUtils.hideAllView(View.GONE, mEtParam2);
        } else {
            paramsCount = 3;
            MyUtils.showAllView(mEtParam2);
        }
        // Mode 0 shows the fixed "1" and locks the field. Any other mode clears the text and, if
        // the field is visible, unlocks it and uses the range as a hint, e.g. "0~100" for mode 4.
        if (position == 0) {
            mEtParam2.setText(strings[position]);
            setEditFocus(mEtParam2, false);
        } else {
            mEtParam2.setText("");
            if (mEtParam2.getVisibility() == View.VISIBLE) {
                setEditFocus(mEtParam2, true);
                mEtParam2.requestFocus();
                mEtParam2.setHint(strings[position]);
            }
        }
        if (mPositon == 3) {
            jumpPFCustom();
        }
    }

    /**
     * With focus off the field still shows its text but cannot be typed into; with focus on, focus
     * also moves there.
     */
    private void setEditFocus(EditText etParam2, boolean b) {
        etParam2.setFocusableInTouchMode(b);
        etParam2.setFocusable(b);
        if (b) {
            etParam2.requestFocus();
        }
    }

    private void initString() {
        this.mTvTitle.setText(R.string.action_settings);
        mTvRight.setText(R.string.m182保存);
        items = new String[][]{
                {
                        getString(R.string.mPF固定为1),
                        getString(R.string.m设置PF),
                        getString(R.string.m默认PF曲线),
                        getString(R.string.m自定义PF曲线),
                        getString(R.string.m感性无功百分比),
                        getString(R.string.m容性无功百分比),
                        getString(R.string.mQv模式),
                        getString(R.string.m设置无功百分比率)
                },
                {
                        "1",
                        "-0.8~-1/+0.8~+1",
                        "",
                        "",
                        "0~100",
                        "0~100",
                        "",
                        "-100~+100"
                }
        };
        mTvParam1.setText(items[0][0]);
        mEtParam2.setText(items[1][0]);
        setEditFocus(mEtParam2, false);
    }

    private void setOssTlx() {
        if (mPositon == 3) {
            jumpPFCustom();
        } else if ((mPositon != 1 && mPositon != 4 && mPositon != 5 && mPositon != 7) || !isEmpty(mEtParam2)) {
            OssSetNew1Bean bean = new OssSetNew1Bean(this);
            bean.setSerialNum(mBean.getDeviceSn());
            bean.setType(mBean.getId());
            bean.setDeviceType(mBean.getBean().getDeviceTypeZone());
            // Fixed order: field text, mode index, switch as "1" or "0". For example, mode 4 with
            // 50 typed and the switch on gives ["50", "4", "1"].
            List<String> list = new ArrayList<>();
            list.add(String.valueOf(mEtParam2.getText()));
            list.add(String.valueOf(mPositon));
            list.add(mSwTurn.isChecked() ? "1" : "0");
            bean.setParams(list);
            // Only server type 1 has a request path, so for other types saving does nothing.
            if (mBean.getServerType() == 1) {
                OssUtils.ossSetNew1(bean, (result, msg) -> {
                    MyControl.circlerDialog(OssNewPVRateActivity.this, result == 1 ? getString(R.string.all_success) : msg, result, true);
                });
            }
        }
    }
}
