/*
 * Screen for attaching a data logger to a chosen user's plant. The user and plant are picked
 * through OssGetUserOrPlantActivity with request codes 103 and 104. The serial number and check
 * code are typed in or filled by a scan with request code 105, and addDevice checks them before
 * posting the add request. Choosing a new user clears the chosen plant, so the plant shown always
 * belongs to the current user. A scan fills both fields and submits at once, while the header's
 * confirm text submits typed values.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.MipcaActivityCapture;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.ossactivity.OssGetUserOrPlantActivity;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.Map;

import org.json.JSONObject;

public class OssJKDeviceAddActivity extends DemoBase {
    @BindView(R.id.etSerialNumber)
    EditText mEtSerialNumber;
    @BindView(R.id.etCheckCode)
    EditText mEtCheckCode;

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvStation_User)
    AutoFitTextView mTvStationUser;
    @BindView(R.id.llUser)
    LinearLayout mLlUser;
    @BindView(R.id.tvStation_Station)
    AutoFitTextView mTvStationStation;
    @BindView(R.id.llPlant)
    LinearLayout mLlPlant;
    @BindView(R.id.btnScan)
    Button mBtnScan;

    /**
     * Server id of the chosen user and id of the chosen plant; -1 means not chosen yet.
     */
    private int mServerId = -1;
    private int mPid = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_jkdevice_add);
        ButterKnife.bind(this);
        initHeaderView();
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTvTitle(headerView, getString(R.string.all_ok), v -> {
            addDevice();
        });
        setHeaderTitle(headerView, getString(R.string.fragment1_popup_item1));

    }

    /**
     * Checks run in the order user, plant, serial, check code, match, and the first failure shows
     * a toast and stops. The check code must equal AppUtils.validateWebbox of the trimmed serial,
     * so a code for another serial is rejected before any request is made.
     */
    private void addDevice() {
        if (mServerId == -1) {
            toast(getString(R.string.请选择所属用户));
            return;
        }
        if (mPid == -1) {
            toast(getString(R.string.请选择所属电站));
            return;
        }
        final String datalogSn = String.valueOf(mEtSerialNumber.getText()).trim();
        final String checkCode = String.valueOf(mEtCheckCode.getText()).trim();
        if (TextUtils.isEmpty(datalogSn)) {
            toast(R.string.ShineWifiSet_sn);
            return;
        }

        if (TextUtils.isEmpty(checkCode)) {
            toast(R.string.ShineWifiSet_code);
            return;
        }

        if (!checkCode.equals(AppUtils.validateWebbox(datalogSn))) {
            toast(R.string.请输入正确采集器校验码);
            return;
        }

        // The progress dialog is shown only after all checks have passed.
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssAddDevice(), new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> params) {
                // Ids are sent as decimal strings together with the trimmed serial and check code.
                params.put("serverId", String.valueOf(mServerId));
                params.put("pId", String.valueOf(mPid));
                params.put("datalog", datalogSn);
                params.put("validCode", checkCode);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    // The server's msg is shown whatever the result, and the last argument is true
                    // only when result is 1.
                    MyControl.circlerDialog(OssJKDeviceAddActivity.this, jsonObject.getString("msg"), result, result == 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    /**
     * Type 0 asks the picker for a user, and its answer arrives in onActivityResult under 103.
     */
    private void selectUser() {
        Intent intentAdd = new Intent(this, OssGetUserOrPlantActivity.class);
        intentAdd.putExtra("type", 0);
        startActivityForResult(intentAdd, 103);
    }

    /**
     * Type 1 asks for a plant of the chosen user and passes its name and server id, so a user must
     * be chosen first.
     */
    private void selectPlant() {
        if (mServerId == -1) {
            toast(getString(R.string.请选择所属用户));
            return;
        }
        Intent intentAdd = new Intent(this, OssGetUserOrPlantActivity.class);
        intentAdd.putExtra("type", 1);
        intentAdd.putExtra("userName", String.valueOf(mTvStationUser.getText()));
        intentAdd.putExtra("serverId", mServerId);
        startActivityForResult(intentAdd, 104);
    }


    @OnClick({R.id.llUser, R.id.llPlant, R.id.btnScan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llUser:
                selectUser();
                break;
            case R.id.llPlant:
                selectPlant();
                break;
            case R.id.btnScan:
                // Scanning is refused until both user and plant are chosen, since the scan result
                // is submitted right away.
                if (mServerId == -1) {
                    toast(getString(R.string.请选择所属用户));
                    return;
                }
                if (mPid == -1) {
                    toast(getString(R.string.请选择所属电站));
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, MipcaActivityCapture.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 105);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch acts on any returned Intent, whatever the result code.
        if (requestCode == 103 && data != null) {

            Bundle extras = data.getExtras();
            String BuserName = extras.getString("username");
            String sid = extras.getString("serverId");

            // The picker's serverId extra must be a decimal string because it is parsed here; the
            // plant is reset because it may belong to the previous user.
            mServerId = Integer.parseInt(sid);
            mPid = -1;
            mTvStationStation.setText("");
            mTvStationUser.setText(BuserName);
        }

        if (requestCode == 104 && data != null) {

            Bundle extras = data.getExtras();
            String pid = extras.getString("pId");
            // pId is likewise parsed as a decimal integer.
            mPid = Integer.parseInt(pid);
            String plantName = extras.getString("plantName");
            mTvStationStation.setText(plantName);
        }

        if (requestCode == 105 && data != null) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            mEtSerialNumber.setText(result);
            // The check code is computed from the scanned serial, so the match check in addDevice
            // passes for it, and the device is submitted without a further tap.
            mEtCheckCode.setText(AppUtils.validateWebbox(result));
            addDevice();
        }
    }
}
