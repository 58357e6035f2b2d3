/*
 * Screen that sets one device option from three modes, with a numeric value and a unit, and sends
 * them as one set command. The device and title arrive as a sticky OssNewSetJumpBean event on the
 * main thread, delivered at registration if it was posted earlier. Picking a mode in a dialog
 * updates the stored mode code and shows or hides the value group; picking a unit stores its
 * index. Tapping save builds an OssSetNew1Bean from the event's device data plus the three values,
 * sends it and reports the outcome in a dialog.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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

public class OssBackFlowActivity extends DemoBase {

    @BindView(R.id.tvParam1)
    TextView mTvParam1;
    @BindView(R.id.etParam2)
    EditText mEtParam2;
    @BindView(R.id.vContainer)
    View mVContainer;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.groupParam2)
    View mGroupParam2;

    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.tvUnit)
    TextView mTvUnit;
    /**
     * Device and title for the command; it stays null until the sticky event arrives, and save
     * does nothing while it is null.
     */
    private OssNewSetJumpBean mBean;
    /**
     * Mode code sent as the first parameter: 0 for the first item, 1 for the second and 3 for the
     * third, as mapped in selectItem.
     */
    private int mPosition;

    private String defaultJson;
    /**
     * Mode labels, indexed by dialog position 0 to 2.
     */
    private String[] items;
    private String[] mUnits;
    /**
     * Index into mUnits sent as the third parameter; 1 selects the watt label and 0 the percentage
     * label.
     */
    private int nowUnitPos = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_back_flow);
        // Views are bound before registering because a sticky event that was already posted is
        // delivered during register and writes to the title views.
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

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull OssNewSetJumpBean ossNewSetJumpBean) {
        mBean = ossNewSetJumpBean;
        mTvTitle.setText(mBean.getTitle());
        mTvTitle2.setText(mBean.getTitle());
    }

    private void initIntent() {
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                int result = jsonObject.getInt("result");
                if (result == 1) {
                    jsonObject.getJSONObject("obj");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initString() {
        mTvRight.setText(R.string.m182保存);
        items = new String[]{getString(R.string.m关闭), getString(R.string.m使能电表1), getString(R.string.m使能CT)};
        mUnits = new String[]{getString(R.string.m306功率百分比) + "(%)", getString(R.string.all_power_w)};
        mTvParam1.setText(items[0]);
        // the unit a value is sent in until one is picked
        setUnit(nowUnitPos);
        // mPosition is still 0 here, so the value group starts hidden next to the first mode
        // label.
        setVisibleEtParam(mPosition);
    }

    private void setVisibleEtParam(int position) {
        // Only mode 0 hides the value group; codes 1 and 3 both show it.
        if (position == 0) {
            MyUtils.hideAllView(View.GONE, mGroupParam2);
        } else {
            MyUtils.showAllView(mGroupParam2);
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvParam1, R.id.tvRight, R.id.vUnit})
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
                        .setItems(items, (parent, view1, position, id) -> {
                            // Type 2 is the mapping this dialog uses, so position 2 becomes code
                            // 3.
                            selectItem(position, 2);
                        })
                        .show(getSupportFragmentManager());
                break;
            case R.id.tvRight:
                if (mBean != null) {
                    setOssTlx();
                }
                break;
            case R.id.vUnit:
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.m225请选择))
                        .setGravity(Gravity.CENTER)
                        .setMaxHeight(0.5f)
                        .setWidth(0.8f)
                        .setNegative(getString(R.string.all_no), null)
                        .setItems(mUnits, (parent, view1, position, id) -> {
                            setUnit(position);
                        })
                        .show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * position must be 0 or 1, the indexes of mUnits.
     */
    public void setUnit(int position) {
        nowUnitPos = position;
        mTvUnit.setText(mUnits[position]);
    }

    /**
     * Turns a dialog position into the mode code. Type 1 maps position 2 to 1 and type 2 maps it
     * to 3, and both keep other positions as they are; any other type leaves mPosition unchanged.
     * Example with type 2: position 2 gives mPosition 3, the label items[2] and a visible value
     * group.
     */
    private void selectItem(int position, int type) {
        switch (type) {
            case 1:
                mPosition = position;
                if (position == 2) {
                    mPosition = 1;
                }
                break;
            case 2:
                mPosition = position;
                if (position == 2) {
                    mPosition = 3;
                }
                break;
            default:
                break;
        }

        // Switching to mode 0 clears the value so an old number is not sent with it.
        if (mPosition == 0) {
            mEtParam2.setText("");
        }

        // The label index is capped at 2 so it stays inside items.
        mTvParam1.setText(items[position > 2 ? 2 : position]);
        setVisibleEtParam(mPosition);
    }

    /**
     * Sends the mode code, the value text and the unit index, in that order, as the command
     * parameters.
     */
    private void setOssTlx() {
        // The value field is checked only when the mode is not 0.
        if (mPosition > 0) {
            if (isEmpty(mEtParam2)) {
                return;
            }
        }

        OssSetNew1Bean bean = new OssSetNew1Bean(this);
        bean.setSerialNum(mBean.getDeviceSn());
        bean.setType(mBean.getId());
        bean.setDeviceType(mBean.getBean().getDeviceTypeZone());

        List<String> params = new ArrayList<>();
        params.add(String.valueOf(mPosition));
        params.add(String.valueOf(mEtParam2.getText()));
        params.add(String.valueOf(nowUnitPos));
        bean.setParams(params);
        // The command is sent only when the server type is 1; otherwise save has no effect.
        if (mBean.getServerType() == 1) {
            OssUtils.ossSetNew1(bean, (result, msg) -> {
                // Result 1 shows the success text; any other result shows the message that came
                // with it.
                String content = result == 1 ? getString(R.string.all_success) : msg;
                MyControl.circlerDialog(this, content, result, true);
            });
        }

    }
}
