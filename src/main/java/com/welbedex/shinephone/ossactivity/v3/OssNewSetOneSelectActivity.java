/*
 * Lets the user pick one option for a device setting, then either push it to the device or read
 * back the value the device holds. The setting's description arrives as a sticky EventBus event
 * and is stored in mBean, which every handler reads. Picking an option writes its position back
 * into that bean, and OK turns the position into the value to send. confirmAndSet and readParam
 * are static and package-visible, so the time screen reuses the same confirm-then-send and
 * read-back paths with its own views.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.TextView;

import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.ossv3.OssNewSetJumpBean;
import com.welbedex.shinephone.bean.ossv3.OssSetNew1Bean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * An installer's one-choice setting: the items' row 0 are the labels, an optional row 1 the values
 * sent (else the index is sent) through ossSetNew1; the header's read shows the value the device holds.
 */
public class OssNewSetOneSelectActivity extends DemoBase {
    private TextView mTvTitle;
    private TextView mTvTitle2;
    private TextView mTvTitleNote;
    private TextView mTvContent;
    private TextView mTvReadContent;
    /**
     * Set by onEventNewSet and null until the sticky event is delivered, so onOk and readParam
     * check it for null first.
     */
    private OssNewSetJumpBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_one_select);
        mTvTitle = findViewById(R.id.tvTitle);
        mTvTitle2 = findViewById(R.id.tvTitle2);
        mTvTitleNote = findViewById(R.id.tvTitleNote);
        mTvContent = findViewById(R.id.tvContent);
        mTvReadContent = findViewById(R.id.tvReadContent);
        TextView tvRight = findViewById(R.id.tvRight);
        tvRight.setText(R.string.m370读取);
        // mBean is read when the click happens, not when the listener is made, so the lambda sees
        // the bean delivered after onCreate.
        tvRight.setOnClickListener(v -> readParam(this, mBean, mTvReadContent));
        findViewById(R.id.ivLeft).setOnClickListener(v -> finish());
        // The list is built from mBean at click time. Choosing an entry shows its label and stores
        // its position in the bean, and onOk later uses that position to index the value row.
        mTvContent.setOnClickListener(v -> new CircleDialog.Builder()
                .setWidth(0.7f)
                .setTitle(getString(R.string.m225请选择))
                .setItems(mBean.getItems()[0], (parent, view, position, id) -> {
                    mTvContent.setText(mBean.getItems()[0][position]);
                    mBean.setItemPos(position);
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager()));
        findViewById(R.id.btnOK).setOnClickListener(v -> onOk());
        // Registration comes after the views are found because a sticky event is delivered at
        // registration, and onEventNewSet writes into these views.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus drops its reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull OssNewSetJumpBean bean) {
        mBean = bean;
        mBean.setItemPos(-1);
        mTvTitle.setText(bean.getTitle());
        // Both title lines show the same text, and the note line carries the allowed range.
        mTvTitle2.setText(bean.getTitle());
        mTvTitleNote.setText(bean.getRange());
    }

    private void onOk() {
        // Nothing is sent until an option has been picked, because only the pick dialog gives the
        // content line its text.
        if (mBean == null || isEmpty(mTvContent)) return;
        String[][] items = mBean.getItems();
        // With two rows, the chosen position indexes the value row; with one row, the position
        // itself is the value. Example: items {{"Off","On"},{"0","1"}} with "On" picked gives
        // itemPos 1 and value "1"; with only {{"Off","On"}} the value is also "1", taken from the
        // index.
        String value = items.length == 2 ? items[1][mBean.getItemPos()] : String.valueOf(mBean.getItemPos());
        // The shown label goes into the confirmation text, and the derived value is what gets
        // sent.
        confirmAndSet(this, mBean, String.valueOf(mTvContent.getText()), value);
    }

    /** Asks to confirm "title:shown", then sends value as the setting through ossSetNew1 (new-style servers). */
    static void confirmAndSet(DemoBase act, OssNewSetJumpBean jump, String shown, String value) {
        // Nothing is sent until the warning dialog's positive button is pressed; the negative
        // button only closes the dialog.
        new CircleDialog.Builder()
                .setWidth(0.7f)
                .setGravity(Gravity.CENTER)
                .setTitle(act.getString(R.string.警告))
                .setText(jump.getTitle() + ":" + shown)
                .setPositive(act.getString(R.string.all_ok), v -> {
                    // The request carries the device serial, the setting id as its type, the
                    // device type zone from the jump's nested bean, and the single value as a
                    // one-element params list.
                    OssSetNew1Bean bean = new OssSetNew1Bean(act);
                    bean.setSerialNum(jump.getDeviceSn());
                    bean.setType(jump.getId());
                    bean.setDeviceType(jump.getBean().getDeviceTypeZone());
                    bean.setParams(Collections.singletonList(value));
                    // The request goes out only when the jump's server type is 1; for any other
                    // type, confirming sends nothing.
                    if (jump.getServerType() == 1) {
                        // Result 1 shows the localized success text and any other result shows the
                        // server's own message; the result code is passed along in both cases.
                        OssUtils.ossSetNew1(bean, (result, msg) -> MyControl.circlerDialog(act,
                                result == 1 ? act.getString(R.string.all_success) : msg, result, true));
                    }
                })
                .setNegative(act.getString(R.string.all_no), null)
                .show(act.getSupportFragmentManager());
    }

    /** A select's value in words: the label at the value (items[1]) or at its index (one row); else the value. */
    private static String label(String[][] items, String value) {
        // With no items, the raw value is shown unchanged.
        if (items == null || items.length == 0) return value;
        for (int i = 0; i < items[0].length; i++) {
            // With two or more rows the value is compared against row 1; with one row it is
            // compared against the index as text. Example: value "2" with the single row
            // {"A","B","C"} returns "C". A value that matches nothing falls through to the raw
            // value.
            if (items.length > 1 ? value.equals(items[1][i]) : value.equals(String.valueOf(i))) return items[0][i];
        }
        return value;
    }

    /** Reads the setting's value from the device (readDeviceParam) into the read-value line. */
    static void readParam(DemoBase act, OssNewSetJumpBean bean, TextView tvRead) {
        if (bean == null) return;
        // The wait dialog is dismissed in both success and LoginError.
        Mydialog.Show(act);
        PostUtil.post(Urlsutil.postReadDeviceParam(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // The device is named by its serial number and the setting by its id.
                params.put("serialNum", bean.getDeviceSn());
                params.put("paramId", bean.getId());
                params.put("startAddr", "-1");
                params.put("endAddr", "-1");
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    // Only result 1 shows a value. param1 under obj is mapped through label, so a
                    // select shows its label and a free value, such as a time, shows as read.
                    if (object.optInt("result") == 1) {
                        tvRead.setText(String.format("%s:%s", act.getString(R.string.m369读取值),
                                label(bean.getItems(), object.getJSONObject("obj").optString("param1"))));
                    } else {
                        // Any other result goes to the shared OSS toast-or-dialog helper with the
                        // server's message.
                        OssUtils.showOssToastOrDialog(act, object.optString("msg"), object.optInt("result"), 1, false, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
            }
        });
    }
}
