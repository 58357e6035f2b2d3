/*
 * Lets the user rename a device or edit its remark, and delete it, through one edit endpoint. The
 * device arrives as a sticky OssDeviceAllBean event. onOssEditEvent stores it, uses it to choose
 * alias or remark mode, and prefills the text field. Saving sends the field text with updateType
 * equal to editType. Deleting asks for confirmation first and then sends updateType 2. When the
 * server returns result 1, a success dialog callback broadcasts a name, remark or deletion event
 * with the device serial number and closes the screen, so other screens can update their rows
 * without reloading.
 */
package com.welbedex.shinephone.ossactivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.OssDeviceAllBean;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditRemarkSucessMsg;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OssDeviceEditActivity extends DemoBase {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.etNameValue)
    EditText mEtNameValue;
    @BindView(R.id.tvName)
    TextView mTvName;


    /**
     * Besides choosing the label and the prefill, this value is sent unchanged as updateType in
     * editOSSDevice, so 0 and 3 must match the server's codes; deletion sends its own code 2.
     */
    private int editType = 0; // 0 编辑名称, 3 编辑备注

    private OssDeviceAllBean mOssDeviceEditBean;
    /**
     * Only 0 is ever assigned, and the save and delete switches act only on case 0.
     */
    private int jumpType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_device_edit);
        ButterKnife.bind(this);
        // When called on the main thread, registering delivers a pending sticky OssDeviceAllBean
        // to onOssEditEvent at once, so editType is already decided when the switch below picks
        // the field label.
        EventBus.getDefault().register(this);

        mTvTitle.setText(R.string.fragment1_edit);
        mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvRight.setText(R.string.m182保存);
        mTvRight.setVisibility(View.VISIBLE);

        switch (editType) {
            case 3:
                mTvName.setText(R.string.备注);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onOssEditEvent(@NonNull OssDeviceAllBean eventBean) {
        jumpType = 0;
        mOssDeviceEditBean = eventBean;
        // Remark mode needs jumpType 1 and zone 1 or 2. For example, jumpType 1 with zone 2 gives
        // 3 (remark), while jumpType 1 with zone 3, or jumpType 0 with any zone, gives 0 (alias).
        if (eventBean.getJumpType() == 1 && (eventBean.getZone() == 1 || eventBean.getZone() == 2))
            editType = 3;//备注
        else
            editType = 0;

        if (editType == 3) {//备注
            // A null or empty remark leaves the field as it was.
            if (!TextUtils.isEmpty(eventBean.getRemark())) {
                mEtNameValue.setText(eventBean.getRemark());
                // Puts the cursor after the last character so typing appends; a 6-character remark
                // puts it at 6.
                mEtNameValue.setSelection(eventBean.getRemark().length());
            }
        } else {
            if (!TextUtils.isEmpty(eventBean.getAlias())) {
                mEtNameValue.setText(eventBean.getAlias());
                mEtNameValue.setSelection(eventBean.getAlias().length());
            }
        }

    }


    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.tvDelete,R.id.tvCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // jumpType is 0 both by default and after any received bean, so this always saves.
                // With no bean received, editOSSDevice returns early because mOssDeviceEditBean is
                // null.
                switch (jumpType) {
                    case 0:
                        editOSSDevice();
                        break;
                }
                break;

            case R.id.tvDelete:
                // 删除设备
                switch (jumpType) {
                    case 0:
                        // Only the positive button calls deleteOSSDevice; the negative button has
                        // no listener.
                        new CircleDialog.Builder()
                                .setWidth(0.7f)
                                .setTitle(getString(R.string.警告))
                                .setText(getString(R.string.dataloggers_declte_prompt))
                                .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteOSSDevice();
                                    }
                                })
                                .setNegative(getString(R.string.all_no), null)
                                .show(getSupportFragmentManager());
                        break;
                }
        }
    }


    private void deleteOSSDevice() {
        // Without a received bean nothing is sent and no progress dialog appears.
        if (mOssDeviceEditBean != null) {
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssDeviceEditV2(), new PostUtil.postListener() {

                @Override
                public void Params(Map<String, String> map) {
                    map.put("language", String.valueOf(getLanguage()));
                    map.put("serverAddr", OssUrls.ossCRUDUrl);
                    // Code 2 selects deletion on the shared edit endpoint, so no content field is
                    // sent.
                    map.put("updateType", String.valueOf(2));
                    map.put("deviceSn", mOssDeviceEditBean.getSerialNum());
                    map.put("deviceType", String.valueOf(mOssDeviceEditBean.getDeviceTypeZone()));
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // optInt yields 0 when "result" is absent, so a missing field falls into
                        // the error branch.
                        final int result = jsonObject.optInt("result");
                        if (result == 1) {
                            OssUtils.showOssDialog(OssDeviceEditActivity.this, getString(R.string.m103操作成功), result, false, () -> {
                                // Broadcasts the serial number so subscribers can drop that
                                // device, then closes this screen.
                                EventBus.getDefault().post(new DeleteDiviceMsg(mOssDeviceEditBean.getSerialNum()));
                                finish();
                            });
                        } else {
                            // getString throws if "msg" is missing; the catch below swallows it,
                            // so no dialog is shown.
                            final String msg = jsonObject.getString("msg");
                            OssUtils.showOssDialog(OssDeviceEditActivity.this, msg, result, false, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void LoginError(String msg) {
                }
            });
        }
    }

    private void editOSSDevice() {
        if (mOssDeviceEditBean != null) {

            // The same text is sent as content whether it is an alias or a remark, and it is also
            // the value carried by the success event.
            final String alias = mEtNameValue.getText().toString();

            // An empty field is rejected with a toast before any request is made, so blank content
            // is never sent.
            if (TextUtils.isEmpty(alias)) {
                toast(R.string.all_blank);
                return;
            }
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssDeviceEditV2(), new PostUtil.postListener() {

                @Override
                public void Params(Map<String, String> map) {
                    map.put("language", String.valueOf(getLanguage()));
                    map.put("serverAddr", OssUrls.ossCRUDUrl);
                    // Sends 0 for an alias edit or 3 for a remark edit, which matches the event
                    // type chosen on success below.
                    map.put("updateType", String.valueOf(editType));
                    map.put("deviceSn", mOssDeviceEditBean.getSerialNum());
                    map.put("content", alias);
                    map.put("deviceType", String.valueOf(mOssDeviceEditBean.getDeviceTypeZone()));
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        final int result = jsonObject.optInt("result");
                        if (result == 1) {
                            OssUtils.showOssDialog(OssDeviceEditActivity.this, getString(R.string.all_success), result, false, () -> {
                                // editType is read when the callback runs, not when the request
                                // was sent.
                                if (editType == 3) {
                                    DeviceEditRemarkSucessMsg eventBean = new DeviceEditRemarkSucessMsg(alias);
                                    eventBean.setSn(mOssDeviceEditBean.getSerialNum());
                                    EventBus.getDefault().post(eventBean);
                                } else {
                                    DeviceEditNameSucessMsg eventBean = new DeviceEditNameSucessMsg(alias);
                                    eventBean.setSn(mOssDeviceEditBean.getSerialNum());
                                    EventBus.getDefault().post(eventBean);
                                }
                                finish();
                            });
                        } else {
                            final String msg = jsonObject.getString("msg");
                            OssUtils.showOssDialog(OssDeviceEditActivity.this, msg, result, false, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void LoginError(String msg) {
                }
            });
        }
    }
}
