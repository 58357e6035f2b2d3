/*
 * Lets the user register a third-party datalogger to a plant, either by typing or scanning its
 * serial number or, for source 1 with the old-user type, by checking a username and password. Two
 * pickers set datalogType and devType, and freshUI derives from those two fields which input panel
 * is visible. Both submit paths post to the server through PostUtil with the plantId taken from
 * the launching intent. On a successful reply, jumType 1 auto-logs in with the registration
 * credentials held in Cons.regMap. Any other jumType toasts success, posts an
 * AddThirdDataloggerMsg on EventBus and closes the screen.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.eventbus.AddThirdDataloggerMsg;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddThirdDataLoggerActivity extends DemoBase{

    /**
     * Labels for the source picker, filled in initSource; the picked index maps to datalogType as
     * index plus one.
     */
    private String[] devSource;
    /**
     * Labels for the type picker; the picked index maps to devType as index plus one, and index 0
     * is the label shown first.
     */
    private String[] devTypes;
    /**
     * Read from the launching intent and sent as the plantId parameter by both server calls; it
     * stays null if the extra is absent.
     */
    private String plantId;
    /**
     * Holds the binder returned by the second ButterKnife.bind call in onCreate.
     */
    private Unbinder bind;
    private int datalogType = 1; //   作为添加第三方数采的类型，1:益邦设备 2：英臻设备
    private int devType = 1; //  作为盈邦设备添加的类型，1：即上传数采号 2：老表格方式添加
    /**
     * Only the value 1 triggers auto-login after a successful reply; any other value reports
     * success and finishes the screen.
     */
    private int jumType =1; //跳转类型，1:注册后跳转 2：设备登录后跳转
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.cl_add_third_dev)
    ConstraintLayout clAddThirdDev;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_input_sn)
    EditText etInputSn;
    @BindView(R.id.cl_verification)
    ConstraintLayout clVerification;
    @BindView(R.id.et_component_password)
    EditText etComponentPassword;
    @BindView(R.id.et_input_username)
    EditText etInputUsername;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_third_data_logger);
        ButterKnife.bind(this);
        bind = ButterKnife.bind(this);

        // initSource must run before initViews, because initViews reads devSource[0] and
        // devTypes[0] to fill the labels.
        initIntent();
        initSource();
        initViews();
    }

    private void initIntent() {
        plantId = getIntent().getStringExtra("plantId");
        jumType = getIntent().getIntExtra("jumType", 1);
    }

    private void initSource() {
        devSource = new String[]{getString(R.string.m益邦), getString(R.string.m英臻)};
        devTypes = new String[]{getString(R.string.m新采集器), getString(R.string.m旧用户)};
    }

    private void initViews(){
        tvTitle.setText(R.string.m添加第三方设备);
        tvSource.setText(devSource[0]);
        tvType.setText(devTypes[0]);
        // These match the defaults datalogType 1 and devType 1: the serial-number panel shows and
        // the credential panel is hidden, the same result freshUI would give.
        clVerification.setVisibility(View.GONE);
        clAddThirdDev.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ivLeft,R.id.tvRight,R.id.ll_select_source,R.id.ll_select_type,R.id.ll_scan
    ,R.id.btnNext,R.id.btnVerification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext: //点击下一步
                MyUtils.hideKeyboard(view);
                    toAddThirdDataLogger();
                break;
            case R.id.btnVerification: //点击验证
                MyUtils.hideKeyboard(view);
                addOtherDatalogCheckUser();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_scan: //扫描跳转
                Intent intent = new Intent();
                intent.setClass(this, MipcaActivityCapture.class);
                // Request code 105 is the one onActivityResult matches to take the scanned serial
                // number.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("activity", "HTML5_Activity");
                startActivityForResult(intent, 105);
                break;
            case R.id.ll_select_source:
                MyUtils.hideKeyboard(view);
                showPickSouceView();
                break;
            case R.id.ll_select_type:
                MyUtils.hideKeyboard(view);
                showPickTypeView();
                break;
            default:
                break;
        }
    }

    /**
     * 弹出选择设备来源窗口
     */
    public void showPickSouceView() {
        List<String> list = Arrays.asList(devSource);
        // On confirm, the picked index 0 or 1 becomes datalogType 1 or 2, the label is updated and
        // freshUI recomputes which panels show; any other index leaves datalogType unchanged.
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            switch (options1) {
                case 0:
                    datalogType = 1;
                    break;
                case 1:
                    datalogType = 2;
                    break;
            }
            tvSource.setText(devSource[options1]);
            freshUI();
        })
                .setCancelText(getString(R.string.all_no))
                .setSubmitText(getString(R.string.all_ok))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(0xff333333)
                .setSubmitColor(0xff009cff)
                .setCancelColor(0xff666666)
                .setBgColor(Color.WHITE)
                .setTitleSize(22)
                .setDividerColor(0xff666666)
                .setTextColorCenter(0xff666666)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }
    /**
     * 弹出选择设备类型窗口
     */
    public void showPickTypeView() {
        List<String> list = Arrays.asList(devTypes);
        // On confirm, index 0 or 1 becomes devType 1 or 2, and freshUI then switches between the
        // serial panel and the credential panel.
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            switch (options1){
                case 0:
                    devType = 1;
                    break;
                case 1:
                    devType = 2;
                    break;
            }
            freshUI();
            tvType.setText(devTypes[options1]);
        })
                .setCancelText(getString(R.string.all_no))
                .setSubmitText(getString(R.string.all_ok))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(0xff333333)
                .setSubmitColor(0xff009cff)
                .setCancelColor(0xff666666)
                .setBgColor(Color.WHITE)
                .setTitleSize(22)
                .setDividerColor(0xff666666)
                .setTextColorCenter(0xff666666)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }


    /**
     * With source 1 the type row shows, and devType 1 shows the serial panel while devType 2 shows
     * the credential panel. Any other source hides the type row and the credential panel and shows
     * the serial panel, so datalogType 2 with devType 2 still shows the serial panel.
     */
    private void freshUI(){
        if (datalogType == 1){
            llSelectType.setVisibility(View.VISIBLE);
            if (devType == 1){
                clVerification.setVisibility(View.GONE);
                clAddThirdDev.setVisibility(View.VISIBLE);
            }else {
                clVerification.setVisibility(View.VISIBLE);
                clAddThirdDev.setVisibility(View.GONE);
            }
        }else {
            llSelectType.setVisibility(View.GONE);
            clVerification.setVisibility(View.GONE);
            clAddThirdDev.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful scan started with request code 105 is handled; every result still
        // reaches the superclass afterwards.
        if (data != null && resultCode == RESULT_OK && requestCode == 105) {
            String result = data.getExtras().getString("result");
            System.out.println("result=" + result);
            // An empty scan result shows the no-number toast and stops here.
            if (TextUtils.isEmpty(result)) {
                toast(R.string.dataloggers_add_no_number);
                return;
            }
            if (!result.equals("")) {
                // The scanned text fills the serial field and registration is submitted at once,
                // without the user tapping next.
                etInputSn.setText(result);
                toAddThirdDataLogger();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 老用户无需上传设备信息，直接校验用户密码
     */
    private void addOtherDatalogCheckUser(){
        // Both fields must be non-empty before any request is made; otherwise a toast is shown and
        // no progress dialog opens.
        final String username = etInputUsername.getText().toString();
        final String password = etComponentPassword.getText().toString();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)){
            toast(R.string.DatalogCheckAct_username_pwd_empty);
            return;
        }
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.getAddThirdDevCheckUser(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // The credentials are sent with the plant id; datalogType is not sent on this
                // path.
                params.put("plantId",plantId);
                params.put("userName",username);
                params.put("password",password);
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optBoolean reads a missing success key as false, so such a reply takes the
                    // error branch and toasts the server's msg text. A body that is not JSON is
                    // caught and only printed.
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        if (jumType == 1){
                            MyControl.autoLogin(AddThirdDataLoggerActivity.this, Cons.regMap.getRegUserName(), Cons.regMap.getRegPassword());
                        }else {
                            toast(R.string.添加成功);
                            EventBus.getDefault().post(new AddThirdDataloggerMsg());
                            finish();
                        }
                    } else {
                        String errormsg = jsonObject.optString("msg");
                        toast(errormsg);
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

    /**
     * 第三方数采器注册
     */
    private void toAddThirdDataLogger() {
        // Called by the next button and by a scan result; an empty serial stops with a toast
        // before any request is made.
        String sn = etInputSn.getText().toString();
        if (TextUtils.isEmpty(sn)) {
            toast(R.string.dataloggers_add_no_number);
            return;
        }
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.getAddThirdDev(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId",plantId);
                // datalogType is read when the parameters are built, so the source picked last is
                // the one sent.
                params.put("datalogType",String.valueOf(AddThirdDataLoggerActivity.this.datalogType));
                params.put("datalogSn",sn);
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        if (jumType == 1){
                            MyControl.autoLogin(AddThirdDataLoggerActivity.this, Cons.regMap.getRegUserName(), Cons.regMap.getRegPassword());
                        }else {
                            toast(R.string.添加成功);
                            EventBus.getDefault().post(new AddThirdDataloggerMsg());
                            finish();
                        }
                    } else {
                        String errormsg = jsonObject.optString("msg");
                        toast(errormsg);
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


}
