/*
 * Registration step where the user types or scans a datalogger serial number and check code and
 * adds the datalogger to a plant. Intent extras set plantId, userId, isLogin and jumType, and
 * isLogin picks which of two add requests is posted. After a successful add, the screen either
 * hands off to a Wi‑Fi setup helper or, when that helper returns false, auto-logs in with the
 * registration credentials or simply finishes. A scan returns through onActivityResult with
 * request code 105, fills both fields and runs the same check. Any AddThirdDataloggerMsg received
 * on EventBus closes the screen, so the register call in onCreate and the unregister call in
 * onDestroy must stay paired.
 */
package com.welbedex.shinephone.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.eventbus.AddThirdDataloggerMsg;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class RegisterAddlloggerV2Activity extends DemoBase {

    /**
     * The views below are injected by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.et_input_sn)
    EditText etInputSn;
    @BindView(R.id.et_component_power)
    EditText etComponentPower;
    /**
     * plantId and userId are copied from the launching intent and sent with the logged-in add
     * request; either can be null if the extra is absent.
     */
    private String plantId;
    private String userId;
    private Unbinder bind;
    /**
     * isLogin defaults to true when the extra is missing. When it is false, the skip action is
     * hidden, the back arrow is shown, and adds go through the second request.
     */
    private boolean isLogin = true;
    /**
     * jumType is only forwarded to the third-party datalogger screen.
     */
    private int jumType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_add_dataloggers);
        // Binding must happen before initViews and initIntent, since both touch bound views.
        // initIntent runs second so its visibility changes override the defaults set by initViews.
        bind = ButterKnife.bind(this);
        initViews();
        initIntent();


        //注册Eventbus
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread for any AddThirdDataloggerMsg posted while this screen is
     * registered, and closes it without reading the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDeviceStatus(AddThirdDataloggerMsg msg) {
        finish();
    }

    private void initIntent() {
        plantId = getIntent().getStringExtra("plantId");
        userId = getIntent().getStringExtra("userId");
        isLogin = getIntent().getBooleanExtra("isLogin", true);
        jumType = getIntent().getIntExtra("jumType", 1);
        // Not logged in: hide the skip action while keeping its layout space (INVISIBLE), and
        // reveal the back arrow that initViews hid.
        if (!isLogin) {
            MyUtils.hideAllView(View.INVISIBLE, tvRight);
            MyUtils.showAllView(ivLeft);
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.Register_add_collector);
        // The back arrow starts hidden; initIntent shows it only when isLogin is false.
        ivLeft.setVisibility(View.INVISIBLE);
        tvRight.setText(R.string.m504跳过);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate; without it the default EventBus would keep a
        // reference to this destroyed activity.
        super.onDestroy();
        //解绑Eventbus
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btnAddThirdDev,R.id.btnNext,R.id.ivLeft, R.id.ll_scan,R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddThirdDev://添加第三方通信设备
                Intent intent2 = new Intent();
                intent2.setClass(RegisterAddlloggerV2Activity.this, AddThirdDataLoggerActivity.class);
                intent2.putExtra("plantId", plantId);
                intent2.putExtra("jumType", jumType);
                // SINGLE_TOP reuses an AddThirdDataLoggerActivity that is already on top of the
                // stack instead of stacking another one.
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent2);
                break;
            case R.id.btnNext:
                toConfigDataLogCheck();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_scan: {
                Intent intent = new Intent();
                intent.setClass(RegisterAddlloggerV2Activity.this, MipcaActivityCapture.class);
                // Request code 105 is the code onActivityResult matches to read the scanned
                // serial.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 105);
            }
            break;
            case R.id.tvRight://跳过
                // Skipping logs in with the user name and password stored in Cons.regMap during
                // registration.
                MyControl.autoLogin(RegisterAddlloggerV2Activity.this, Cons.regMap.getRegUserName(), Cons.regMap.getRegPassword());
                break;

        }
    }

    /**
     * Validates the input, then posts one of two add requests. Both fields must be non-empty after
     * trimming, otherwise only the verification toast is shown. With isLogin true it posts to
     * postAddDataLogger with userId and plantId; otherwise it posts to addDatalog with Cons.plant
     * and then continues in AddToSetWifi.
     */
    private void toConfigDataLogCheck() {
        // When Cons.isflag is set and the server is not OSS2, the add is refused with the m7
        // message before any input is read.
        if (Cons.isflag && !Constant.isOss2Server) {
            toast(R.string.m7);
            return;
        }
        String sn = etInputSn.getText().toString().trim();
        String component = etComponentPower.getText().toString().trim();
        if (!TextUtils.isEmpty(sn) && !TextUtils.isEmpty(component)) {
            // The progress dialog is dismissed at the start of each success callback.
            Mydialog.Show(this, "");
            if (isLogin) {
                PostUtil.post(Urlsutil.postAddDataLogger(), new PostUtil.postListener() {
                    @Override
                    public void success(String s) {
                        Mydialog.Dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String msg = jsonObject.optString("msg");
                            // If the success key is absent, toString throws; the catch below only
                            // logs the exception and shows no message.
                            if (jsonObject.opt("success").toString().equals("true")) {
                                // Only msg "200" counts as added; a successful response with any
                                // other msg shows nothing.
                                if (msg.equals("200")) {
                                    toast(R.string.添加成功);
                                    // type and datalogType are stored in fields so
                                    // onPermissionsGranted can resume Wi‑Fi setup with the same
                                    // values after location permission is granted.
                                    addDataloggerType = jsonObject.getInt("type");
                                    addDataloggerDeviceType = jsonObject.getString("datalogType");
                                    //根据设备类型进入配网引导
                                    boolean isWifi = MyUtils.configWifi(RegisterAddlloggerV2Activity.this, addDataloggerType, addDataloggerDeviceType, "1", etInputSn.getText().toString().trim());
                                    // When configWifi returns false, the flow moves on. Inside
                                    // this branch isLogin is true, so it auto-logs in.
                                    if (!isWifi) {
                                        if (isLogin) {
                                            MyControl.autoLogin(RegisterAddlloggerV2Activity.this, Cons.regMap.getRegUserName(), Cons.regMap.getRegPassword());
                                        } else {
                                            finish();
                                        }
                                    }

                                }
                            } else {
                                // Error codes 501 to 507 and 701 map in order to indexes 0 to 7,
                                // and the second switch picks the message. For example, msg "505"
                                // gives i = 4 and the dataloggers_add_no_full toast. Any other
                                // code leaves i at -1 and goes to OssUtils.
                                int i = -1;
                                switch (msg) {
                                    case "501":
                                        i = 0;
                                        break;
                                    case "502":
                                        i = 1;
                                        break;
                                    case "503":
                                        i = 2;
                                        break;
                                    case "504":
                                        i = 3;
                                        break;
                                    case "505":
                                        i = 4;
                                        break;
                                    case "506":
                                        i = 5;
                                        break;
                                    case "507":
                                        i = 6;
                                        break;
                                    case "701":
                                        i = 7;
                                        break;
                                }
                                switch (i) {
                                    case 0:
                                        T.make(R.string.serviceerror, RegisterAddlloggerV2Activity.this);
                                        break;
                                    case 1:
                                        T.make(R.string.dataloggers_add_no_jurisdiction, RegisterAddlloggerV2Activity.this);
                                        break;
                                    case 2:
                                        T.make(R.string.dataloggers_add_no_number, RegisterAddlloggerV2Activity.this);
                                        break;
                                    case 3:
                                        T.make(R.string.dataloggers_add_no_v, RegisterAddlloggerV2Activity.this);
                                        break;
                                    case 4:
                                        T.make(R.string.dataloggers_add_no_full, RegisterAddlloggerV2Activity.this);
                                        break;
                                    case 5:
                                        T.make(R.string.dataloggers_add_no_exist, RegisterAddlloggerV2Activity.this);
                                        break;
                                    case 6:
                                        T.make(R.string.dataloggers_add_no_matching, RegisterAddlloggerV2Activity.this);
                                        break;
                                    case 7:
                                        T.make(R.string.m7, RegisterAddlloggerV2Activity.this);
                                        break;
                                    default:
                                        OssUtils.showOssToastOrDialog(RegisterAddlloggerV2Activity.this, msg, -1, 0, false, null);
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void Params(Map<String, String> params) {
                        // The key names here are dataLogSN and checkCode, while the other request
                        // uses datalogSN and validCode.
                        params.put("dataLogSN", etInputSn.getText().toString().trim());
                        params.put("checkCode", etComponentPower.getText().toString().trim());
                        params.put("userId", userId);
                        params.put("plantId", plantId);
                    }

                    @Override
                    public void LoginError(String s) {

                    }


                });

            } else {
                // Not-logged-in path: the plant comes from Cons.plant, not from the plantId extra.
                PostUtil.post(new Urlsutil().addDatalog, new PostUtil.postListener() {
                    @Override
                    public void success(String s) {
                        Mydialog.Dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // get throws JSONException when success or msg is missing; the catch
                            // logs it and no message is shown.
                            String success = jsonObject.get("success").toString();
                            if (success.equals("true")) {
                                if (jsonObject.get("msg").toString().equals("200")) {
                                    toast(R.string.all_success_reminder);
                                    String mUrl = new Urlsutil().getDatalogInfo;
                                    String s2 = mUrl + "&datalogSn=" + etInputSn.getText().toString().trim();
                                    try {
                                        // On "200", Wi‑Fi setup is started from a follow-up info
                                        // request rather than from this response.
                                        AddToSetWifi(etInputSn.getText().toString().trim(), jsonObject);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Same code-to-message mapping as the logged-in branch, written as
                                // an if chain; unknown codes fall through to OssUtils.
                                String msg = jsonObject.get("msg").toString();
                                if (msg.equals("501")) {
                                    toast(R.string.serviceerror);
                                } else if (msg.equals("502")) {
                                    toast(R.string.dataloggers_add_no_jurisdiction);
                                } else if (msg.equals("503")) {
                                    toast(R.string.dataloggers_add_no_number);
                                } else if (msg.equals("504")) {
                                    toast(R.string.dataloggers_add_no_v);
                                } else if (msg.equals("505")) {
                                    toast(R.string.dataloggers_add_no_full);
                                } else if (msg.equals("506")) {
                                    toast(R.string.dataloggers_add_no_exist);
                                } else if (msg.equals("507")) {
                                    toast(R.string.dataloggers_add_no_matching);
                                } else if ("701".equals(msg)) {
                                    toast(R.string.m7);
                                } else {
                                    OssUtils.showOssToastOrDialog(RegisterAddlloggerV2Activity.this, msg, -1, 0, false, null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void Params(Map<String, String> params) {
                        params.put("plantId", Cons.plant);
                        params.put("datalogSN", etInputSn.getText().toString().trim());
                        params.put("validCode", etComponentPower.getText().toString().trim());

                    }

                    @Override
                    public void LoginError(String s) {

                    }
                });
            }

        } else {
            toast(R.string.datalogcheck_check_no_verification);
        }
    }

    /**
     * 添加到配网流程
     */
    public void AddToSetWifi(String sn, JSONObject jsonObject) throws JSONException {
        // Looks up the datalogger by serial with getDatalogInfoNew through GetUtil.getParams. It
        // then calls MyControl.configWifiServer with the returned obj.type and obj.deviceType,
        // passing "3".
        String url = new Urlsutil().getDatalogInfoNew;
        PostUtil.postListener listener = new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> params) {
                params.put("datalogSn", sn);
            }

            @Override
            public void success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int result = jsonObject.getInt("result");
                    // Any result other than 1 ends quietly, with no message and no navigation.
                    if (result == 1) {
                        JSONObject jsonObjectObj = jsonObject.getJSONObject("obj");
                        boolean isWifi = MyControl.configWifiServer(RegisterAddlloggerV2Activity.this, jsonObjectObj.getInt("type"), jsonObjectObj.getString("deviceType"), "3", sn);
                        // When setup does not start, logged-in users are auto-logged in and
                        // everyone else just leaves this screen.
                        if (!isWifi) {
                            if (isLogin) {
                                MyControl.autoLogin(RegisterAddlloggerV2Activity.this, Cons.regMap.getRegUserName(), Cons.regMap.getRegPassword());
                            } else {
                                finish();
                            }
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String s) {

            }
        };
        GetUtil.getParams(url, listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with no data, or without RESULT_OK, skip handling and go straight to super.
        if (data != null) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 105:
                        // Precondition: the scanner returns an extras bundle holding a result
                        // string. An empty or missing result shows the no-number toast and returns
                        // without calling super.
                        String result = data.getExtras().getString("result");
                        System.out.println("result=" + result);
                        if (TextUtils.isEmpty(result)) {
                            toast(R.string.dataloggers_add_no_number);
                            return;
                        }
                        if (!result.equals("")) {
                            etInputSn.setText(result);
                            // The check code is derived from the scanned serial by
                            // AppUtils.validateWebbox, and the add runs at once without waiting
                            // for a tap on Next.
                            etComponentPower.setText(AppUtils.validateWebbox(result));
                            toConfigDataLogCheck();
                        }

                        break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Set only by a successful logged-in add and read by onPermissionsGranted; they stay 0 and
     * null if no such add has happened.
     */
    private int addDataloggerType;
    private String addDataloggerDeviceType;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            // Request 11005 resumes Wi‑Fi setup with the stored type and device type, passing "2",
            // but only when both location permissions are now held.
            case 11005:
                String[] permsLocation = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                if (EasyPermissions.hasPermissions(RegisterAddlloggerV2Activity.this, permsLocation)) {
                    MyControl.configWifiServer(this, addDataloggerType, addDataloggerDeviceType, "2", etInputSn.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 此处监听返回键,按返回键关闭页面
     *
     * @param keyCode 事件类型
     * @param event   事件
     * @return 真假
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the screen immediately; the event is still passed to super, and super's
        // return value is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
