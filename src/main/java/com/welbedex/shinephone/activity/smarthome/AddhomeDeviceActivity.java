/*
 * Shows the add-device screen with five device tiles and, on creation, makes sure the user is
 * signed in to the Tuya home SDK. onCreate binds views, reads the isRoom extra and fills the tiles
 * from two parallel arrays. It then calls initTuya, which posts the user to the server; the
 * reply's isTuya flag picks one of three paths: reuse an existing login, log in, or register and
 * then log in. After a login the home list is checked, and a default home is created if the list
 * is empty. Failures in reply parsing, registration or login open showLoginError, whose button
 * restarts initTuya. Tile clicks go through onClick to toAddDevice or addChargingPile; these open
 * room-specific setup screens when isRoom is true, and HomeRoomAddDeviceActivity otherwise.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MD5andKL;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class AddhomeDeviceActivity extends DemoBase {


    @BindView(R.id.rootView)
    ConstraintLayout rootView;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.iv_socket)
    ImageView ivSocket;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.iv_aircondition)
    ImageView ivAircondition;
    @BindView(R.id.iv_thermostat)
    ImageView ivThermostat;
    @BindView(R.id.iv_charging)
    ImageView ivCharging;
    @BindView(R.id.tv_socket)
    AutofitTextViewThree tvSocket;
    @BindView(R.id.tv_switch)
    AutofitTextViewThree tvSwitch;
    @BindView(R.id.tv_aircondition)
    AutofitTextViewThree tvAircondition;
    @BindView(R.id.tv_thermostat)
    AutofitTextViewThree tvThermostat;
    @BindView(R.id.tv_charging)
    AutofitTextViewThree tvCharging;
    /**
     * Parallel to mDevName: index 0 to 4 are socket, switch, air conditioner, thermostat and
     * charger. iniViews reads both arrays by fixed index, so both must keep five entries in this
     * order.
     */
    private int[] mIcons;
    private String[] mDevName;
    /**
     * Set only from the "isRoom" intent extra. When true, toAddDevice and jumpToAddCharge also
     * read the "roomId" and "roomName" extras and pass them on.
     */
    private boolean isRoom;
    /**
     * Created lazily on the first failure and reused afterwards; showLoginError swaps in a freshly
     * inflated content view each time.
     */
    private AlertDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addhome_device);
        // Must run before initHeader and iniViews, because the bound view fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        initIntent();
        initHeader();
        // Fills mIcons and mDevName, which iniViews indexes on the next line, so the two calls
        // cannot swap order.
        initResource();
        iniViews();
        initTuya();
        // Paired with the unregister in onDestroy; onEventDevList can receive messages only
        // between these two calls.
        EventBus.getDefault().register(this);
    }


    /**
     * Starts the login chain. It shows Mydialog, posts userId and lan as JSON to the
     * get-all-devices URL, and hands the reply's isTuya flag to loginTuyaProcess.
     */
    private void initTuya() {
        Mydialog.Show(this);
        // A LinkedHashMap keeps userId before lan in the JSON text; the HashMap in
        // registerTuyaToServer gives no such order.
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("userId", SmartHomeUtil.getUserName());
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postSmartHomeGetAllDev(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }
            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    // getBoolean throws if isTuya is missing or not a boolean, and that lands in
                    // the catch below, which shows the login-failure dialog.
                    boolean isTuya = object.getBoolean("isTuya");
                    loginTuyaProcess(isTuya);
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoginError();
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }


    /**
     * Picks the account from Cons.isflag: getTuyaBrowseAccount when it is set, otherwise the
     * logged-in account name. The password is computed from that name by MD5andKL.encryptPassword
     * and passed to both registration and login.
     */
    private void loginTuyaProcess(boolean isTuya) {
        String userName;
        if (Cons.isflag) {
            userName = SmartHomeUtil.getTuyaBrowseAccount();
        } else {
            userName = Cons.userBean.getAccountName();
        }
        String password = MD5andKL.encryptPassword(userName);
        if (isTuya) {
            // If SmartHomeUtil.isLoginTuya reports this user as already signed in, the network
            // login is skipped. The same three post-login steps run as in loginTuya's onSuccess.
            if (SmartHomeUtil.isLoginTuya(userName)) {
                SmartHomeConstant.setIsTuyaLogin(true);
                updataTuyaUser();
                isNeedCreateHome();
            } else {
                // needRegister is false here because the server already reported the account as
                // known, so nothing is reported back.
                loginTuya(userName, password,false);
            }
        } else {
           // The server reported no account, so one is registered; registerTuya then logs in on
           // success.
           registerTuya(userName,password);
        }
    }

    private void registerTuya(String userName,String password) {
        SmartHomeUtil.registerTuya(this, userName, password, new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                LogUtil.d("注册涂鸦成功");
                loginTuya(userName, password, true);
            }

            @Override
            public void onError(String code, String message) {
                // An error whose code or message matches either of these two values is handled
                // like a successful registration. Login then runs with needRegister true, so the
                // server still receives the uid.
                if ("IS_EXISTS".equals(code) || "账户已存在".equals(message)) {
                    loginTuya(userName, password, true);
                } else {
                    showLoginError();
                }
            }
        });
    }

    /**
     * Creates a home named "MyHome" with one room, "bedroom". Both outcomes are only logged, so a
     * failed creation is not retried or shown to the user.
     */
    private void createHome() {
        ArrayList<String> rooms = new ArrayList<>();
        rooms.add("bedroom");
        SmartHomeUtil.createHome("MyHome", rooms, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                LogUtil.d("创建家庭成功");
            }

            @Override
            public void onError(String code, String message) {
                LogUtil.d("创建家庭失败");
            }
        });
    }

    private void loginTuya(String tuyaUserName, String tuyaPassword, boolean needRegister) {
        SmartHomeUtil.loginTuya(this, tuyaUserName, tuyaPassword, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                LogUtil.d("涂鸦登录成功");
                if (needRegister) {//涂鸦注册成功之后,上报注册成功。
                    registerTuyaToServer(user);
                }
                // These three steps match the already-logged-in branch of loginTuyaProcess. Any
                // new post-login step must be added in both places.
                SmartHomeConstant.setIsTuyaLogin(true);
                updataTuyaUser();
                isNeedCreateHome();
            }

            @Override
            public void onError(String code, String error) {
                showLoginError();
            }
        });
    }

    /**
     * Fetches the user's homes and creates the default home only when the list is empty. On error
     * nothing is created.
     */
    private void isNeedCreateHome() {
        SmartHomeUtil.getHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                if (SmartHomeUtil.isEmpty(homeBeans)) {
                    createHome();
                }
            }

            @Override
            public void onError(String errorCode, String error) {

            }
        });
    }

    /**
     * 更新涂鸦用户
     */
    private void updataTuyaUser() {
        // Upgrades the account only when checkVersionUpgrade returns true. Only success is logged;
        // errors are dropped.
        boolean checkVersionUpgrade = TuyaHomeSdk.getUserInstance().checkVersionUpgrade();
        if (checkVersionUpgrade) {
            TuyaHomeSdk.getUserInstance().upgradeVersion(new IResultCallback() {
                @Override
                public void onError(String code, String error) {

                }

                @Override
                public void onSuccess() {
                    LogUtil.d("涂鸦账户升级成功");
                }
            });
        }
    }

    /**
     * 涂鸦登录失败提示框
     */
    private void showLoginError() {
        if (loginDialog == null) {
            loginDialog = new AlertDialog.Builder(this, R.style.myDialogStyle).create();
        }
        // A new view is inflated on every call, so the click listener set below always belongs to
        // the button currently on screen.
        View view = View.inflate(this, R.layout.dialog_layout_linkage, null);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        Button btnNext = view.findViewById(R.id.btn_next);
        GlideUtils.getInstance().showImageAct(this, R.drawable.linkage_notadd_dialog, ivPic);
        tvTitle.setText(R.string.m1149家庭能源账号登录失败_ios);
        tvContent.setText(R.string.m1150请点击重新登录_ios);
        btnNext.setText(R.string.login);
        loginDialog.setView(view);
        // Touching outside only closes the dialog; only the button restarts the login chain.
        loginDialog.setCanceledOnTouchOutside(true);
        loginDialog.show();
        // The button reruns the whole initTuya chain, not just the failed step, and the server
        // reply decides the path again.
        btnNext.setOnClickListener(v -> {
            initTuya();
            loginDialog.dismiss();
        });
    }

    /**
     * 调用服务器接口,通知服务器注册涂鸦成功
     */
    private void registerTuyaToServer(User user) {
        // uid uses the same SmartHomeUtil.getUserName value sent as userId in initTuya, paired
        // with the uid of the Tuya user just logged in. The reply is only logged.
        Map<String, Object> hashmap = new HashMap<>();
        hashmap.put("uid", SmartHomeUtil.getUserName());
        hashmap.put("tuyaId", user.getUid());
        hashmap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(hashmap);
        LogUtil.i(json);
        PostUtil.postJson(SmartHomeUrlUtil.postRegistTuyaSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                LogUtil.d("注册服务器成功");
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }


    /**
     * Runs on the main thread, so it may call finish directly. Only type 2 closes the screen;
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        if (msg.getType() == 2) {
            finish();
        }
    }

    /**
     * Loads the background image, then each tile image and label from fixed indices 0 to 4 of the
     * arrays built in initResource.
     */
    private void iniViews() {
        GlideUtils.getInstance().setImageBackground(this, R.drawable.add_device_bg, rootView);
        GlideUtils.getInstance().showImageAct(this, mIcons[0], ivSocket);
        GlideUtils.getInstance().showImageAct(this, mIcons[1], ivSwitch);
        GlideUtils.getInstance().showImageAct(this, mIcons[2], ivAircondition);
        GlideUtils.getInstance().showImageAct(this, mIcons[3], ivThermostat);
        GlideUtils.getInstance().showImageAct(this, mIcons[4], ivCharging);
        tvSocket.setText(mDevName[0]);
        tvSwitch.setText(mDevName[1]);
        tvAircondition.setText(mDevName[2]);
        tvThermostat.setText(mDevName[3]);
        tvCharging.setText(mDevName[4]);

    }

    private void initIntent() {
        // Defaults to false when the extra is absent, which sends every tile to
        // HomeRoomAddDeviceActivity.
        isRoom = getIntent().getBooleanExtra("isRoom", false);
    }

    private void initHeader() {
        tvTitle.setText(getString(R.string.m添加设备));
    }

    /**
     * Called with "socket", "switch", "thermostat" or "wukong". In room mode, the first three need
     * a Tuya login and show the failure dialog without one. "wukong" skips that check, and any
     * other value does nothing. Outside room mode, every type goes to HomeRoomAddDeviceActivity.
     */
    private void toAddDevice(final String type) {
        String userName;
        if (Cons.isflag) {
            userName = SmartHomeUtil.getTuyaBrowseAccount();
        } else {
            userName = Cons.userBean.getAccountName();
        }
        if (isRoom) {
            // roomId becomes -1 when the caller gave no "roomId" extra; it is forwarded unchanged.
            int roomId = getIntent().getIntExtra("roomId", -1);
            String roomName = getIntent().getStringExtra("roomName");
            switch (type) {
                case "socket": //涂鸦插座
                case "switch": //涂鸦开关
                case "thermostat": //涂鸦温控器
                    if (SmartHomeUtil.isLoginTuya(userName)) {
                        toAddDeviceSkipRoom(roomId, type, roomName);
                    } else {
                        showLoginError();
                    }
                    break;
                case "wukong"://悟空空调
                    wukongDeviceConnet(roomId, type, roomName);
                    break;
            }
        } else {
            Intent intent = new Intent(this, HomeRoomAddDeviceActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }


    /**
     * When Cons.isflag is set, only T.toast runs and no screen opens. Otherwise WiFiConfigActivity
     * opens with the room and type extras, with isRenew set to false.
     */
    private void toAddDeviceSkipRoom(int roomId, String addType, String roomName) {
        if (Cons.isflag) {
            T.toast(R.string.m7);
        } else {
            Intent intent = new Intent(this, WiFiConfigActivity.class);
            intent.putExtra("roomId", roomId);
            intent.putExtra("roomName", roomName);
            intent.putExtra("type", addType);
            intent.putExtra("isRenew", false);
            startActivity(intent);
        }
    }

    /**
     * Same gate on Cons.isflag as toAddDeviceSkipRoom, but it opens AddWukongDeviceECActivity.
     */
    private void wukongDeviceConnet(int roomId, String addType, String roomName) {
        if (Cons.isflag) {
            T.toast(R.string.m7);
        } else {
            Intent intent = new Intent(this, AddWukongDeviceECActivity.class);
            intent.putExtra("type", addType);
            intent.putExtra("roomId", roomId);
            intent.putExtra("roomName", roomName);
            intent.putExtra("isRenew", false);
            startActivity(intent);
        }
    }

    /**
     * 添加充电桩
     */
    private void addChargingPile() {
        // With Cons.isflag set, an input dialog asks for a code first. The code is posted with the
        // charging user name, and only a reply code of 0 continues to jumpToAddCharge. The
        // negative button does nothing more.
        if (Cons.isflag) {
            new CircleDialog.Builder()
                    .setTitle(getString(R.string.温馨提示))
                    .setInputHint(getString(R.string.请输入密码))
                    .setInputHeight(100)
                    .configInput(params -> {
                        params.gravity = 17;
                        params.textSize = 45;
                    }).setPositiveInput(getString(R.string.all_ok), new OnInputClickListener() {
                @Override
                public void onClick(String text, View v) {
                    Mydialog.Show(AddhomeDeviceActivity.this);
                    Map<String, Object> params = new HashMap<>();
                    params.put("code", text);
                    params.put("userId", SmartHomeUtil.getChargingUserName());
                    params.put("lan", getLanguage());
                    String json = SmartHomeUtil.mapToJsonString(params);
                    PostUtil.postJson(SmartHomeUrlUtil.postGetDemoCode(), json, new PostUtil.postListener() {
                        @Override
                        public void Params(Map<String, String> params) {

                        }

                        @Override
                        public void success(String json) {
                            Mydialog.Dismiss();
                            // A reply that fails to parse is only printed. The progress dialog is
                            // already dismissed, so the screen simply stays put.
                            try {
                                JSONObject object = new JSONObject(json);
                                int code = object.getInt("code");
                                if (code == 0)
                                    jumpToAddCharge();
                                else {
                                    // For any nonzero code, the reply's data string goes to
                                    // T.make.
                                    String data = object.getString("data");
                                    T.make(data, AddhomeDeviceActivity.this);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void LoginError(String error) {

                        }
                    });
                }
            }).setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());

        } else {
            // Without Cons.isflag, no code is asked for.
            jumpToAddCharge();
        }
    }


    /**
     * In room mode it opens AddChargingActivity with the room extras. Otherwise it passes type
     * "charger" to HomeRoomAddDeviceActivity, a value the other tiles never use.
     */
    private void jumpToAddCharge() {
        if (isRoom) {
            int roomId = getIntent().getIntExtra("roomId", -1);
            String roomName = getIntent().getStringExtra("roomName");
            Intent intent = new Intent(this, AddChargingActivity.class);
            intent.putExtra("roomId", roomId);
            intent.putExtra("roomName", roomName);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, HomeRoomAddDeviceActivity.class);
            intent.putExtra("type", "charger");
            startActivity(intent);
        }
    }


    private void initResource() {
        // The string order must match the drawable order on the next line and the fixed indices
        // used in iniViews.
        mDevName = new String[]{getResources().getString(R.string.m插座), getResources().getString(R.string.m366面板开关), getResources().getString(R.string.m空调), getResources().getString(R.string.m温控器), getResources().getString(R.string.m充电桩)};
        mIcons = new int[]{R.drawable.add_socket, R.drawable.add_switch, R.drawable.add_aircondition, R.drawable.add_thermostat, R.drawable.add_charger};
    }

    @OnClick({R.id.ivLeft, R.id.ll_add_socket, R.id.ll_add_switch, R.id.ll_add_aircondition, R.id.rl_add_thermostat, R.id.ll_add_charging})
    public void onClick(View view) {
        // Putting default first does not change matching; ids not listed below fall through to it
        // and do nothing. The air-conditioner tile maps to type "wukong".
        switch (view.getId()) {
            default:
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_add_socket:
                toAddDevice("socket");
                break;
            case R.id.ll_add_switch:
                toAddDevice("switch");
                break;
            case R.id.ll_add_aircondition:
                toAddDevice("wukong");
                break;
            case R.id.rl_add_thermostat:
                toAddDevice("thermostat");
                break;
            case R.id.ll_add_charging:
                addChargingPile();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
