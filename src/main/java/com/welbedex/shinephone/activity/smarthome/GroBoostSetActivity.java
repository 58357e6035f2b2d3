/*
 * Shows the settings of one device whose id comes in the "devId" intent extra. onCreate binds the
 * views and reads that id, then getInfo posts a "boostinfo" request; on success it fills the
 * device fields, and refreshInfoView copies the non-empty ones onto the screen. onViewClicked
 * routes clicks to renaming, room transfer or removal, and these actions read the fields getInfo
 * filled. Room transfer therefore does nothing until a reply has set roomId. Rename and removal
 * post to the server, and on a zero code they publish an EventBus event for other screens and
 * close the activity. Room transfer hands its data over as a sticky event before opening
 * HomeRoomTransferActivity.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.HomeRoomTransBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.mylhyl.circledialog.CircleDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class GroBoostSetActivity extends DemoBase {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.tv_name_value)
    AutofitTextViewThree tvNameValue;
    @BindView(R.id.tv_room_value)
    TextView tvRoomValue;
    @BindView(R.id.tv_status_value)
    TextView tvStatusValue;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_sn_value)
    AutofitTextViewThree tvSnValue;
    @BindView(R.id.tv_address_value)
    AutofitTextViewThree tvAddressValue;
    @BindView(R.id.tv_version_value)
    AutofitTextViewThree tvVersionValue;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.tv_name)
    TextView tvName;


    /**
     * The fields below stay null until the info reply fills them in getInfo. optString gives an
     * empty string for a missing key, and refreshInfoView skips empty values.
     */
    private String roomName;
    /**
     * Starts as the intent extra, then is overwritten by the reply's devId. Rename, transfer and
     * removal all send whichever value is current.
     */
    private String devId;
    private String devType;
    private String address;
    /**
     * "1" shows the normal status text; any other value, including null before the reply, shows
     * the lost text.
     */
    private String online;
    private String devName;
    private String version;
    /**
     * Must hold an integer string, because transferDevice parses it with Integer.parseInt.
     */
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gro_boost_set);
        ButterKnife.bind(this);
        initViews();
        // getInfo runs after initViews because the request sends devId, which initViews reads from
        // the intent.
        getInfo();
    }

    private void initViews() {
        tvTitle.setText(R.string.action_settings);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ivLeft.setImageResource(R.drawable.ov_back);
        devId = getIntent().getStringExtra("devId");
    }


    private void getInfo() {
        Mydialog.Show(this);
        JSONObject json = new JSONObject();
        try {
            // The body looks like {"cmd":"boostinfo","devId":...,"uid":...,"lan":...}. The error
            // callback below ignores failures, so the views keep their layout defaults.
            json.put("cmd", "boostinfo");
            json.put("devId", devId);
            json.put("uid", SmartHomeUtil.getUserName());
            json.put("lan", getLanguage());
            String jsonStr = json.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.synchronizeBoostList(), jsonStr, new PostJsonListener() {
                @Override
                public void success(String json) {
                    JSONObject jsonObject = null;
                    try {
                        // A body that is not valid JSON leaves jsonObject null, and the reply is
                        // then ignored.
                        jsonObject = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        String resultCode = jsonObject.optString("code");
                        // Only code "0" with a data object updates the fields. optString turns a
                        // numeric 0 into "0" as well, so both forms pass.
                        if ("0".equals(resultCode)) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null) {
                                devType = data.optString("devType");
                                devId = data.optString("devId");
                                address = data.optString("address");
                                online = data.optString("online");
                                devName = data.optString("devName");
                                version = data.optString("version");
                                roomName = data.optString("roomName");
                                roomId = data.optString("roomId");
                                refreshInfoView();
                            }
                        }
                    }
                }
                @Override
                public void error(String err) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshInfoView() {
        // Each text is set only when its value is non-empty, so a missing field leaves whatever
        // the view already shows.
        if (!TextUtils.isEmpty(devName)) {
            this.tvNameValue.setText(devName);
        }

        if (!TextUtils.isEmpty(roomName)) {
            this.tvRoomValue.setText(roomName);
        }

        // Status is the one value set in every case, because it is chosen from two fixed strings
        // rather than copied.
        if ("1".equals(online)) {
            tvStatusValue.setText(R.string.all_Normal);
        } else {
            tvStatusValue.setText(R.string.all_Lost);
        }

        if (!TextUtils.isEmpty(devId)) {
            this.tvSnValue.setText(devId);
        }

        if (!TextUtils.isEmpty(address)) {
            tvAddressValue.setText(address);
        }

        if (!TextUtils.isEmpty(version)) {
            tvVersionValue.setText(version);
        }
    }

    /**
     * One handler serves four clickable views; the switch tells them apart by view id.
     */
    @OnClick({R.id.ll_name, R.id.ll_room, R.id.btnDelete, R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_name:
                editName();
                break;
            case R.id.ll_room:
                // 房间转移
                transferDevice();
                break;
            case R.id.btnDelete:
                // 移除设备
                deleteDevice();
                break;
            default:
                break;
        }
    }

    private void transferDevice() {
        // Transfer needs the room id from the info reply. Before that reply arrives, or when it
        // has no roomId, the click does nothing.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        // The lambda runs only when the confirmation dialog is accepted.
        OssUtils.circlerDialog(this, true, getString(R.string.m转移设备), -1, false, () -> {
            HomeRoomTransBean transBean = new HomeRoomTransBean();
            // A non-numeric roomId such as "abc" makes parseInt throw NumberFormatException.
            transBean.setRoomId(Integer.parseInt(roomId));
            transBean.setDevId(devId);
            transBean.setDevType("shineBoot");
            // postSticky keeps the bean stored in EventBus, so a subscriber that registers after
            // the next activity starts still receives it. A plain post would be lost if nothing
            // were registered yet.
            EventBus.getDefault().postSticky(transBean);
            jumpTo(HomeRoomTransferActivity.class, false);
        });

    }

    /**
     * Opens an input dialog; on OK the typed text is sent as the device's new name.
     */
    private void editName() {
        new CircleDialog.Builder()
                .setTitle(getString(R.string.温馨提示))
                .setInputHint(getString(R.string.请输入设备别名))
                .setInputHeight(100)
                .configInput(params -> {
                    params.gravity = Gravity.CENTER;
                    params.textSize = 45;
                    params.strokeColor = ContextCompat.getColor(this, R.color.iphone_background);
                })
                .setPositiveInput(getString(R.string.all_ok), (text, v) -> {

                    JSONObject json = new JSONObject();
                    try {
                        json.put("devId", devId);
                        json.put("devType", "shineBoot");
                        // The typed text is sent as entered; nothing here checks it for emptiness.
                        json.put("name", text);
                        json.put("lan", getLanguage());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String jsonObj = json.toString();
                    // The body looks like
                    // {"devId":...,"devType":"shineBoot","name":...,"lan":...}. Params and
                    // LoginError do nothing, so only success affects the screen.
                    PostUtil.postJson(SmartHomeUrlUtil.postAmeterEdit(), jsonObj, new PostUtil.postListener() {
                        @Override
                        public void Params(Map<String, String> map) {

                        }

                        @Override
                        public void success(String json) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                String code = jsonObject.optString("code");

                                // On code "0" the local name and label update first, then
                                // DevEditNameBean tells subscribers the new name, and the activity
                                // finishes last. Any other code only shows the failure message.
                                if ("0".equals(code)) {
                                    devName = text;
                                    tvNameValue.setText(devName);
                                    T.make(R.string.修改成功, GroBoostSetActivity.this);
                                    DevEditNameBean nameBean = new DevEditNameBean();
                                    nameBean.setName(devName);
                                    nameBean.setDevId(devId);
                                    EventBus.getDefault().post(nameBean);
                                    finish();
                                } else {
                                    T.make(R.string.m修改失败, GroBoostSetActivity.this);
                                }
                            }
                        }

                        @Override
                        public void LoginError(String str) {

                        }
                    });

                })
                .setNegative(getString(R.string.all_no), v -> {
                })
                .show(getSupportFragmentManager());
    }

    private void deleteDevice() {
        // While Cons.isflag is set, removal is refused with a message and no request is sent.
        if (Cons.isflag) {
            T.make(R.string.m7, this);
            return;
        }
        // An empty devId, whether before the reply or from a reply without one, skips the request
        // without any message.
        if (!TextUtils.isEmpty(devId)) {
            Mydialog.Show(this);
            Map<String, Object> jsonMap = new HashMap<>();
            jsonMap.put("devId", devId);
            jsonMap.put("devType", "shineBoot");
            jsonMap.put("userId", SmartHomeUtil.getUserName());
            jsonMap.put("lan", getLanguage());
            // The map is turned into a JSON body with keys devId, devType, userId and lan.
            String jsonStr = SmartHomeUtil.mapToJsonString(jsonMap);
            LogUtil.i(jsonStr);
            PostUtil.postJson(SmartHomeUrlUtil.postDeleteDeviceSuccess(), jsonStr, new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> map) {
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject response = new JSONObject(json);
                        // getInt throws when "code" is missing or not numeric. The catch swallows
                        // that, and the screen stays open.
                        int code = response.getInt("code");
                        if (code == 0) {
                            T.make(R.string.all_success, GroBoostSetActivity.this);
                            DeviceAddOrDelMsg msg = new DeviceAddOrDelMsg();
                            // Type 1 plus the device type and id tells subscribers which device
                            // was removed. The activity closes only after the event is posted.
                            msg.setType(1);
                            msg.setDevType("shineBoot");
                            msg.setDevId(GroBoostSetActivity.this.devId);
                            EventBus.getDefault().post(msg);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void LoginError(String str) {
                }
            });
        }

    }

}
