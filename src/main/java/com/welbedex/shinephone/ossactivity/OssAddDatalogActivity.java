/*
 * Registers for a sticky OssAddDatalogV2Bean that names the target server and plant, then waits
 * for the header's OK. add checks the typed serial and check code locally and, only when a bean
 * has arrived, posts them with the bean's serverId and plant id; the server's result and message
 * go to OssUtils for display. A progress dialog covers the request and is dismissed on success or
 * login error.
 */
package com.welbedex.shinephone.ossactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.OssAddDatalogV2Bean;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.Map;

/** Adds a datalogger (serial and check code) to the plant of the sticky OssAddDatalogV2Bean. */
public class OssAddDatalogActivity extends DemoBase {
    private OssAddDatalogV2Bean mBean;
    private EditText mEtSerial;
    private EditText mEtCheckCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_add_datalog);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.添加采集器));
        // The right header text is the only way add is reached.
        setHeaderTvRight(headerView, getString(R.string.all_ok), v -> add());
        mEtSerial = findViewById(R.id.etSerialNumber);
        mEtCheckCode = findViewById(R.id.etCheckCode);
        // Registering after the fields are found is enough, since the bean is only read when add
        // runs; a bean posted sticky earlier is delivered at once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OssAddDatalogV2Bean bean) {
        mBean = bean;
    }

    private void add() {
        String sn = mEtSerial.getText().toString().trim();
        String code = mEtCheckCode.getText().toString().trim();
        // Checks run in order, and the first failure shows its toast and stops: empty serial,
        // empty code, then wrong code.
        if (TextUtils.isEmpty(sn)) {
            toast(R.string.ShineWifiSet_sn);
        } else if (TextUtils.isEmpty(code)) {
            toast(R.string.ShineWifiSet_code);
        } else if (!code.equals(AppUtils.validateWebbox(sn))) {
            toast(R.string.请输入正确采集器校验码);
        } else if (mBean != null) {
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssAddDevice(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("serverId", String.valueOf(mBean.getServerId()));
                    params.put("pId", mBean.getPlantId());
                    params.put("datalog", sn);
                    params.put("validCode", code);
                }

                @Override
                public void success(String json) {
                    Mydialog.Dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("result");
                        OssUtils.showOssToastOrDialog(OssAddDatalogActivity.this, jsonObject.getString("msg"), result, 1, result == 1, null);
                    } catch (Exception e) {
                        // Bad or incomplete JSON is only logged; the dialog was already dismissed
                        // above.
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
}
