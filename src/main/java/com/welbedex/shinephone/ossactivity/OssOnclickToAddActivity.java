/*
 * Runs a three-step setup flow: create a user account on a chosen server, create a plant for that
 * user, then attach a datalogger device to that plant. The radio group picks which of the three
 * panels is visible and records the step in addType, and the save button routes to the matching
 * add method, each of which posts a form through PostUtil. Results carry forward: a successful
 * user add fills the plant panel's user fields and moves to the plant tab, and a successful plant
 * add stores pId and moves to the device tab. Pickers for country, user, plant, manual location,
 * agent and barcode scanning are child activities whose answers arrive in onActivityResult under
 * request codes 101 to 106. Plant coordinates come from a single-shot AMap location client or from
 * manual entry, and are kept both in lat/lng and in Cons.regMap.
 */
package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.MipcaActivityCapture;
import com.welbedex.shinephone.activity.v2.ManualLocationActivity;
import com.welbedex.shinephone.adapter.SNAdapter;
import com.welbedex.shinephone.bean.TimeZoneBean;
import com.welbedex.shinephone.bean.ossv3.AddPlantBean;
import com.welbedex.shinephone.bean.ossv3.AddUserBean;
import com.welbedex.shinephone.bean.overview.RegisterEnableBean;
import com.welbedex.shinephone.bean.v2.OssServerListBean;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.mix.MixUtil;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CommonPopupWindow;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 *  一键添加
 */
public class OssOnclickToAddActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener {

    /**
     * Header bar that gets the back button and title in initHeaderView; it has to be bound before
     * that call.
     */
    @BindView(R.id.headerView)
    View headerView;

    /**
     * Tab strip for the three steps; checking a button here, by the user or by code, runs
     * onCheckedChanged and switches panels.
     */
    @BindView(R.id.rgTitle)
    RadioGroup rgTitle;

    @BindView(R.id.rbAdduser)
    RadioButton rbAdduser;
    @BindView(R.id.rbAddPowerStation)
    RadioButton rbAddPowerStation;
    @BindView(R.id.rbAddDevice)
    RadioButton rbAddDevice;

    /**
     * Each of these three panels is shown only while its step is active; rbChecked and rbUnChecked
     * toggle them between VISIBLE and GONE.
     */
    @BindView(R.id.llAddUser)
    LinearLayout llAddUser;
    @BindView(R.id.llAddStation)
    LinearLayout llAddStation;
    @BindView(R.id.llAddDevice)
    LinearLayout llAddDevice;
    @BindView(R.id.llSelectServer)
    LinearLayout llSelectServer;

    /**
     * Bottom bar offering to jump to an existing user or plant; hidden on the device step.
     */
    @BindView(R.id.ll_Bottom)
    LinearLayout ll_Bottom;
    @BindView(R.id.tv_bottom_text)
    TextView bottomText;

    /**
     * Shared save button; cancel() sends its click to addNewUser, addNewStation or addNewDevice
     * according to addType.
     */
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Current step, kept in step with the checked tab by setSeletAddressType; it also decides
     * which time zone label and which country label a picker result updates.
     */
    private int addType = 1;//1.添加用户  2.添加电站  3.添加设备

    /**
     * Account field for the user step; addNewUser checks it untrimmed and sends it trimmed.
     */
    @BindView(R.id.etAccount) // 用戶界面
    EditText etAccount;
    @BindView(R.id.etPassWord)
    EditText etPassWord;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.tvAgent)
    TextView tvAgent;
    @BindView(R.id.tvCountryUser)
    TextView tvCountryUser;
    /**
     * Time zone label on the user step; showPickView and selectTimeZone write here only while
     * addType is 1.
     */
    @BindView(R.id.tvTimeZone1)
    AutoFitTextView tvTimeZone1;
    /**
     * Time zone label on the plant step; written by the pickers on steps 2 and 3, and by
     * addNewUser and passPager1 with the raw offset and no GMT prefix.
     */
    @BindView(R.id.tvTimeZone2)
    AutoFitTextView tvTimeZone2;

    /**
     * Shows the obtained location as city plus coordinates; tapping it starts getMyLocation.
     */
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvCountryStation)
    TextView tvCountryStation;
    /**
     * User name that addNewStation sends; it is filled only after a user is added, or picked while
     * on the plant step.
     */
    @BindView(R.id.tvUser)
    AutoFitTextView tvUser;
    @BindView(R.id.tvServer)
    AutoFitTextView tvServer;
    @BindView(R.id.tvTime)
    AutoFitTextView tvTime;
    @BindView(R.id.tvPlantType)
    TextView mTvPlantType;
    @BindView(R.id.tv_signal_phone)
    TextView tvSignalPhone;
    @BindView(R.id.tv_signal_email)
    TextView tvSignalEmail;
    @BindView(R.id.tvNote1)
    TextView tvNote1;
    @BindView(R.id.tvNote2)
    TextView tvNote2;
    @BindView(R.id.tvAgentNote)
    TextView tvAgentNote;

    // 添加电站界面
    @BindView(R.id.tvStation_User)
    AutoFitTextView tvStation_User;// 自动添加的用户
    @BindView(R.id.etStationName)
    EditText etStationName;// 电站名称
    /**
     * Plant name shown on the device step; cleared whenever a new user is picked, because pId is
     * reset then.
     */
    @BindView(R.id.tvStation_Station)
    AutoFitTextView tvStation_Station; // 自动选择的电站
    @BindView(R.id.etCapacity)
    EditText etCapacity;

    // 添加设备界面
    @BindView(R.id.etSerialNumber)
    EditText etSerialNumber;
    @BindView(R.id.etCheckCode)
    EditText etCheckCode;

    /**
     * Selected or newly created user name, shared by the plant and device steps; selectPlant needs
     * it to list that user's plants.
     */
    private String userName;
    /**
     * Raw text of the last barcode scan; it is sent as the datalogger serial and is also the input
     * for the check code.
     */
    private String barcode;
    /**
     * Id of the chosen server; -1 means none, and several actions refuse to go on while it is -1.
     */
    private int serverId = -1;
    /**
     * URL of the chosen server, sent by getEnableParameter so the server can return the
     * registration rules for that site.
     */
    private String serverUrl = "";
    /**
     * Time zone offset as sent to the server, defaulting to "8"; one value is shared by the user
     * and plant requests.
     */
    private String timeZone = "8";
    /**
     * Built lazily on the first selectTimeZone call and reused after that.
     */
    private CommonPopupWindow timeZonePopup;
    /**
     * Time zone list loaded from the server; it stays null until a load succeeds, so a null value
     * sends the next click to getTimeZoneList and a non-null one opens the picker straight away.
     */
    private  List<String> list;
    /**
     * Calendar popup, created on the first getCalender call and reused on later calls.
     */
    private PopupWindow canlenderPopup;
    /**
     * Id of the target plant; -1 means none, and picking a different user resets it to -1.
     */
    private int pId = -1;
    /**
     * Index into plantTypes, also sent to the server as plantType; it starts at 0, so the first
     * type is preselected.
     */
    private int mPlantType;  // 电站类型下标 0.户用 1.工商业 2.扶贫
    private String mplantName; //用于存储选中的电站名称
    private String[] plantTypes;
    /**
     * Coordinates for the new plant; they stay at -1 until a location is obtained, and are sent as
     * "-1.0" if the user never sets one.
     */
    double lat = -1, lng = -1;

    /**
     * Required-field flags for the user form; initViews sets defaults by language, and
     * getEnableParameter replaces them once a country is chosen.
     */
    private boolean isPhone;
    private boolean isEmail;
    private boolean isInstallCode;

    /**
     * Binding has to come before initHeaderView and initViews, because both use the bound views;
     * the location client is only configured here and is not started until the user asks for a
     * location.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_onclick_to_add);
        ButterKnife.bind(this);
        initHeaderView();
        initViews();
        initLocGaoDe();
    }

    /**
     * Created in initLocGaoDe and released in onDestroy; getLocationReal and the retry in the
     * listener start it again.
     */
    public AMapLocationClient mLocationClient  = null;
    public AMapLocationClientOption mLocationOption  = null;
    /**
     * Sets up a one-shot, address-returning AMap client with its cache off, so each start gives
     * one fresh fix and then stops.
     */
    private void initLocGaoDe() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //单次定位
        mLocationOption.setOnceLocation(true);
        //设置是否等待设备wifi刷新，如果设置为true,会自动变为单次定位，持续定位时不要使用
        mLocationOption.setOnceLocationLatest(true);
        // With the cache off, a retry after a failure does a new lookup instead of returning a
        // stored result.
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Releases the AMap client's resources once the activity goes away; the null check covers the
     * case where it was never created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * Back arrow closes the screen without saving anything.
     */
    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.一键添加));
    }

    /**
     * Localizes the tab labels with step numbers, shows the user panel first and chooses default
     * required fields by language.
     */
    private void initViews() {
        bottomText.setText(getString(R.string.已有用户)+"？");
        rbAdduser.setText("1."+getString(R.string.添加用户));
        rbAddPowerStation.setText("2."+getString(R.string.AddPlantActivity_add_plant));
        rbAddDevice.setText("3."+getString(R.string.m添加设备));

        if (getLanguage() == 0) {
            plantTypes = new String[]{getString(R.string.m户用电站), getString(R.string.m工商业电站), getString(R.string.m扶贫电站)};
        } else {
            plantTypes = new String[]{getString(R.string.m户用电站), getString(R.string.m工商业电站), getString(R.string.m扶贫电站)};
        }
        // mPlantType is 0 at this point, so the label shows the first entry of plantTypes.
        mTvPlantType.setText(plantTypes[mPlantType]);
        llAddUser.setVisibility(View.VISIBLE);
        llAddStation.setVisibility(View.GONE);
        llAddDevice.setVisibility(View.GONE);

        // The listener is attached after the panels are set, so the initial layout does not fire a
        // tab change.
        rgTitle.setOnCheckedChangeListener(this);
        // Language 0 makes phone required and email optional; any other language does the reverse,
        // until getEnableParameter sets the flags from the server.
        if (getLanguage() == 0) {
            tvSignalPhone.setText("*");
            tvSignalEmail.setText("");
            isPhone = true;
        } else {
            tvSignalPhone.setText("");
            tvSignalEmail.setText("*");
            isEmail = true;
        }

    }

    /**
     * Language 0 goes straight to automatic location; other languages get a choice between
     * automatic, manual entry and not getting a location.
     */
    private void getMyLocation() {
        if (getLanguage() != 0) {
            new CircleDialog.Builder()
                    .setWidth(.75f)
                    .setTitle(getString(R.string.m501选择位置获取方式))
                    .setGravity(Gravity.CENTER)
                    .setItems(new String[]{getString(R.string.m498自动获取), getString(R.string.m499手动输入), getString(R.string.m500不获取)}, (parent, view, position, id) -> {
                        // Position 0 locates automatically and position 1 opens manual entry with
                        // request 101; position 2 and the negative button leave the location
                        // unchanged.
                        if (position == 0) {
                            getLocation();//自动获取
                        } else if (position == 1) {
                            startActivityForResult(new Intent(this, ManualLocationActivity.class), 101);
                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
        } else {
            getLocation();
        }
    }

    /**
     * Starts locating only when the location permission is already granted; otherwise it asks for
     * it with request code 11004 and does not locate during this call.
     */
    private void getLocation() {
        if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
            getLocationReal();
        } else {
            EasyPermissions.requestPermissions(this, String.format("%s:%s", getString(R.string.m权限获取某权限说明), getString(R.string.m位置权限)), 11004, PermissionCodeUtil.PERMISSION_LOCATION);
        }
    }

    /**
     * The listener is attached before starting so the single fix is delivered to
     * mLocationListener; the progress dialog shown here is dismissed when that callback runs.
     */
    private void getLocationReal() {
        mLocationClient.setLocationListener(mLocationListener);
        Mydialog.Show(this);
        mLocationClient.startLocation();
    }
    /**
     * Handles the one fix from the AMap client: it dismisses the progress dialog and stops the
     * client, then either records the coordinates or shows a dialog according to the error code.
     */
    public AMapLocationListener mLocationListener = location -> {
        Mydialog.Dismiss();
        mLocationClient.stopLocation();
        // A null location just closes the dialog and leaves lat/lng as they were.
        if (null != location) {
            //errCode等于0代表定位成功，其他的为定位失败
            if (location.getErrorCode() == 0) {
                String city = location.getCity();
                location.getCountry();
                location.getAddress();
                // Stored in both the fields, for the plant request, and Cons.regMap as strings, so
                // the location can be read back like a manual entry.
                lat = location.getLatitude();//获取纬度
                lng = location.getLongitude();//获取经度
                //保存当前的经纬度
                Cons.regMap.setRegLng(lng + "");
                Cons.regMap.setRegLat(lat + "");
                //城市名称为空时只显示经纬度
                if (TextUtils.isEmpty(city) || "null".equals(city)) {
                    tvLocation.setText("(lat:" + lat + ";lng:" + lng + ")");
                } else {
                    Cons.regMap.setRegCity(city);
                    tvLocation.setText(city + "(lat:" + lat + ";lng:" + lng + ")");
                }
            } else {
                //定位失败
                switch (location.getErrorCode()) {
                    // Error codes 12 and 13 offer to open the system location settings through
                    // MyUtils.openLocation instead of retrying.
                    case 12:
                    case 13:
                        new CircleDialog.Builder()
                                .setTitle(getString(R.string.utf_open_gprs))
                                .setText(getString(R.string.是否跳转界面进行设置))
                                .setWidth(.7f)
                                .setNegative(getString(R.string.all_no), null)
                                .setPositive(getString(R.string.all_ok), v -> MyUtils.openLocation(mContext))
                                .show(getSupportFragmentManager());
                        break;
                    // Any other error code offers a retry; the listener set earlier is still
                    // attached, so restarting the client is enough.
                    default:
                        new CircleDialog.Builder()
                                .setTitle(getString(R.string.geographydata_obtain_no))
                                .setText(getString(R.string.geographydata_obtain_again))
                                .setWidth(.7f)
                                .setNegative(getString(R.string.all_no), null)
                                .setPositive(getString(R.string.all_ok), v -> {

                                    Mydialog.Show(this);
                                    mLocationClient.startLocation();
                                })
                                .show(getSupportFragmentManager());
                        break;
                }
            }
        }
    };

    /**
     * Maps the checked tab id to a step number; the programmatic rgTitle.check calls after a
     * successful add also land here, which is how the flow moves forward.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rbAdduser://点击后选中了添加用户
                setSeletAddressType(1);
                break;
            case R.id.rbAddPowerStation://点击后选中了添加电站
                setSeletAddressType(2);
                break;
            case R.id.rbAddDevice://点击后选中了添加设备
                setSeletAddressType(3);
                break;
        }
    }

    /**
     * 根据选中的模块不同加载不同的界面内容，
     * @param type
     */
    private void setSeletAddressType(int type) {
        this.addType = type;
        switch (type) {
            case 1:// 添加用户
                rbChecked(rbAdduser, llAddUser);
                rbUnChecked(rbAddPowerStation, llAddStation);
                rbUnChecked(rbAddDevice, llAddDevice);
                bottomText.setText(getString(R.string.已有用户)+"？");
                ll_Bottom.setVisibility(View.VISIBLE);
                break;
            case 2:// 添加电站
                rbUnChecked(rbAdduser, llAddUser);
                rbChecked(rbAddPowerStation, llAddStation);
                rbUnChecked(rbAddDevice, llAddDevice);
                ll_Bottom.setVisibility(View.VISIBLE);
                bottomText.setText(getString(R.string.已有电站)+"？");
                break;
            // The device step hides the bottom bar and relabels the save button as add.
            case 3:// 添加设备
                rbUnChecked(rbAdduser, llAddUser);
                rbUnChecked(rbAddPowerStation, llAddStation);
                rbChecked(rbAddDevice, llAddDevice);
                ll_Bottom.setVisibility(View.GONE);
                this.btnSave.setText(getString(R.string.DataloggersAct_add));
                break;
        }

    }

    /**
     * Highlights a tab with a larger header-colored label and shows its panel; the size is read as
     * pixels from the dimension resource.
     */
    private void rbChecked(RadioButton rb, View view) {
        rb.setTextColor(getResources().getColor(R.color.headerView_text));
        rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_18));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Dims a tab with a smaller label and removes its panel from layout with GONE.
     */
    private void rbUnChecked(RadioButton rb, View view) {
        rb.setTextColor(getResources().getColor(R.color.note_bg_white));
        rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_14));
        view.setVisibility(View.GONE);
    }

    /**
     * Used when skipping the user step: it clears the server and user choice and puts the time
     * zone back to "8"; the label gets the raw "8" with no GMT prefix.
     */
    private void passPager1() {
        serverId = -1;
        userName = null;
        timeZone = "8";
        tvTimeZone2.setText(timeZone);
    }

    /**
     * Clears the user and server choice but leaves the time zone unchanged.
     */
    private void passPager2() {
        userName = null;
        serverId = -1;
    }


    /**
     * 添加用户界面相关设置
     * @param view
     */
    @OnClick({R.id.llSelectServer, R.id.llSelectTimeZone, R.id.llCountryUser})
    public void addUserOnclick(View view) {
        switch (view.getId()) {
            case R.id.llCountryUser:
                // A server is needed before choosing a country, because the country result calls
                // getEnableParameter, which sends serverUrl.
                if (serverId == -1) {
                    toast(getString(R.string.m选择服务器地址));
                    return;
                }
                // Request 102 is shared with the plant step's country row; onActivityResult tells
                // them apart by addType.
                startActivityForResult(new Intent(this, CountryActivity.class), 102);
                break;
            case R.id.llSelectServer:
                selectServer(llSelectServer);
                break;
            case R.id.llSelectTimeZone:
                if (list == null) {
                    getTimeZoneList();
                } else {
                    showPickView();
                }
                break;
        }

    }

    /** 获取全部支持的时区  用户添加时选择的时区信息
     */
    public void getTimeZoneList() {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.getTimeZoneList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }
            @Override
            public void success(String json) {
                try {
                    TimeZoneBean bean = new Gson().fromJson(json, TimeZoneBean.class);
                    // Only result 1 fills the cache; any other result shows the server message,
                    // and a null list does not open the picker.
                    if (bean.getResult() == 1) {
                        list = bean.getObj().getTimeZone();
                        if (list != null) {
                            showPickView();
                        }
                    } else {
                        toast(bean.getMsg());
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

    /**
     * Builds a one-column picker over list; callers open it only when list is non-null.
     */
    public void showPickView() {
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                timeZone = list.get(options1);
                if (addType == 1) {
                    tvTimeZone1.setText(String.format("GMT%s", timeZone));
                } else {
                    tvTimeZone2.setText(String.format("GMT%s", timeZone));
                }
            }
        }).setTitleText(getString(R.string.geographydata_timezone))
                .setCancelText(getString(R.string.all_no))
                .setSubmitText(getString(R.string.all_ok))
                .setTitleBgColor(0xffffffff)
                .setTitleColor(0xff333333)
                .setSubmitColor(0xff009cff)
                .setCancelColor(0xff666666)
                .setBgColor(0xffffffff)
                .setTitleSize(22)
                .setDividerColor(0xff666666)
                .setTextColorCenter(0xff666666)//设置选中项文字颜色
                .build();

        // The picker reads list directly, so index options1 in the callback lines up with
        // list.get.
        pvOptions.setPicker(list);
        pvOptions.show();
    }


    /**
     * 添加电站界面相关设置
     * @param view
     */
    @OnClick({R.id.llBelongUser, R.id.llTimeZone2, R.id.llCountryStation, R.id.llInstallation, R.id.tvLocation, R.id.flAddUser, R.id.llPlantType})
    public void addPlantOnclick(View view) {
        switch (view.getId()) {
            case R.id.flAddUser:// 切换到添加用户
                // Checking the tab runs onCheckedChanged, which switches back to the user panel.
                rgTitle.check(rbAdduser.getId());
                break;
            case R.id.tvLocation://获取位置信息
                getMyLocation();
                break;
            case R.id.llCountryStation:// 国家选择界面
                startActivityForResult(new Intent(this, CountryActivity.class), 102);
                break;
            case R.id.llBelongUser://选择用户
                selectUser(2);
                break;
            case R.id.llTimeZone2:
                if (list == null) {
                    getTimeZoneList();
                } else {
                    showPickView();
                }
                break;
            case R.id.llInstallation://选择安装日期
                // The picked date is written into tvTime, which addNewStation reads as the install
                // date.
                getCalender(tvTime);
                break;
            case R.id.llPlantType:
                setPlantType();
                break;
        }
    }



    /**
     * 添加设备界面相关设置
     * @param view
     */
    @OnClick({R.id.flAddPlant, R.id.ll_addDevice_adduser, R.id.ll_addDevice_addplant, R.id.flAddUser2,R.id.llAgent})
    public void addDeviceOnclick(View view) {
        switch (view.getId()) {
            case R.id.flAddPlant://切换到添加电站
                rgTitle.check(rbAddPowerStation.getId());
                break;
            case R.id.flAddUser2:
                rgTitle.check(rbAdduser.getId());
                break;
            case R.id.ll_addDevice_adduser:// 选择用户
                selectUser(3);
                break;
            case R.id.ll_addDevice_addplant:
                // Plants are listed per user, so the plant picker is opened only after a user name
                // is known.
                if (TextUtils.isEmpty(userName)) {
                    toast(getString(R.string.请先选择用户));
                } else {
                    selectPlant(userName, serverId);// 选择电站启动
                }
                break;
            case R.id.llAgent://选择代理商
                // The agent picker answers under request 106, and the choice fills tvAgent.
                startActivityForResult(new Intent(this,OssSelectAgentActivity.class),106);
                break;
        }

    }

    /**
     * Cancel closes the screen, save runs the current step's add method, and skip moves one step
     * forward without saving.
     */
    @OnClick({R.id.btnCancel, R.id.btnSave, R.id.tvPass})
    public void cancel(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:// 点击保存 不同界面保存方法不同
                switch (addType) {
                    case 1:
                        addNewUser();
                        break;
                    case 2:
                        addNewStation();
                        break;
                    case 3:
                        addNewDevice();
                        break;
                }
                break;
            case R.id.tvPass:// 跳过
                // Skipping the user step goes to the plant step and clears server, user and time
                // zone; skipping from the plant step goes to the device step and keeps the
                // selections.
                if (addType == 1) {
                    rgTitle.check(rbAddPowerStation.getId());
                    passPager1();
                } else {
                    rgTitle.check(rbAddDevice.getId());
                }
                break;
        }

    }

    /**
     * 跳转到扫描界面
     * @param view
     */
    @OnClick({2131230896})
    public void scan(View view) {
        if (serverId == -1) {
            toast(getString(R.string.请选择用户));
        } else if (pId == -1) {
            toast(getString(R.string.m请选择电站));
        } else {
            Intent intent = new Intent();
            intent.setClass(this, MipcaActivityCapture.class);
            // CLEAR_TOP clears any activities above an existing scanner instance before it is
            // shown.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 105);
        }
    }


    /**
     *  选择服务器地址
     * @param v
     */
    public void selectServer(View v) {
        if (Cons.mOssLoginBean != null) {
            List<OssServerListBean> serverList = Cons.mOssLoginBean.getServerList();
            List<String> items = new ArrayList<>();
            for(OssServerListBean bean:serverList) {
                StringBuilder sb = new StringBuilder();
                if (getLanguage() == 0) {
                    sb.append(bean.getCnName());
                } else {
                    sb.append(bean.getEnName());
                }
                // Each item reads as the localized server name followed by its URL in brackets,
                // for example "Name(url)".
                sb.append("(").append(bean.getUrl()).append(")");
                items.add(sb.toString());
            }
            new CircleDialog.Builder()
                    .setWidth(.7f)
                    .setGravity(Gravity.CENTER)
                    .setMaxHeight(.5f)
                    .setTitle(getString(R.string.m选择服务器地址))
                    .setItems(items, (parent, view, position, id) -> {
                        // position indexes serverList and items alike, because items was built
                        // from serverList in the same order.
                        serverId = serverList.get(position).getId();
                        tvServer.setText(items.get(position));
                        serverUrl = serverList.get(position).getUrl();
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * 显示时区选择弹窗
     * @param v
     */
    public void selectTimeZone(View v) {
        if (timeZonePopup == null) {
            timeZonePopup = new CommonPopupWindow(this, R.layout.dialog_frg1v2_recyclerview, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT) {
                @Override
                protected void initView() {
                    List<String> timezones = new ArrayList<>();
                    // 25 entries from i - 12: i=0 gives "-12", i=12 gives "0" and i=24 gives "12".
                    for (int i = 0; i < 25; i++) {
                        timezones.add(String.valueOf(i - 12));
                    }
                    View view = getContentView();
                    ListView lv = (ListView) view
                            .findViewById(R.id.listView1);
                    View flCon = view.findViewById(R.id.frameLayout);
                    // Tapping the surrounding frame closes the popup without changing the time
                    // zone.
                    flCon.setOnClickListener(v1 -> {
                        if (timeZonePopup != null) {
                            timeZonePopup.getPopupWindow().dismiss();
                        }
                    });
                    lv.setOnItemClickListener((arg0, arg1, position, arg3) -> {
                        timeZonePopup.getPopupWindow().dismiss();
                        timeZone = timezones.get(position);
                        if (addType == 1) {
                            tvTimeZone1.setText(String.format("GMT%s", timeZone));
                        } else {
                            tvTimeZone2.setText(String.format("GMT%s", timeZone));
                        }
                    });
                    SNAdapter spadapter = new SNAdapter(OssOnclickToAddActivity.this, timezones);
                    lv.setAdapter(spadapter);

                }


                @Override
                protected void initEvent() {

                }
            };
        }
        // The popup's top-left corner is placed on the anchor's top-left corner on screen, not
        // below it.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        timeZonePopup.showAtLocation(v, Gravity.NO_GRAVITY, location[0],
                location[1]);
    }

    /**
     * Type 0 asks the picker for users; the chosen user and its server id come back under request
     * 103.
     */
    private void selectUser(int pager) {//传递一个请求码给下个界面
        Intent intent = new Intent(this, OssGetUserOrPlantActivity.class);
        intent.putExtra("type", 0);
        startActivityForResult(intent, 103);
    }

    /**
     * Type 1 asks for the plants of the given user on the given server; the chosen plant comes
     * back under request 104.
     */
    private void selectPlant(String username, int serverId) {//传递一个请求码给下个界面
        Intent intent = new Intent(this, OssGetUserOrPlantActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("userName", username);
        intent.putExtra("serverId", serverId);
        startActivityForResult(intent, 104);
    }

    /**
     * Shows a calendar popup under the anchor and writes the tapped date into tvTime as
     * year-month-day.
     */
    public void getCalender(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.calender_item, null);
        CalendarView calendar = (CalendarView) contentView.findViewById(R.id.calendarView);
        calendar.setBackgroundColor(getResources().getColor(R.color.gray_background));
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView arg0, int arg1, int arg2, int arg3) {//year month day
                // CalendarView months start at 0, so 1 is added, and month and day below 10 get a
                // leading zero; month index 2 and day 7 become "-03-07".
                String dates = arg1 + "-" + ((arg2 + 1) < 10 ? "0" + (arg2 + 1) : (arg2 + 1)) + "-" + (arg3 < 10 ? "0" + arg3 : arg3);
                tvTime.setText(dates);
                canlenderPopup.dismiss();

            }
        });
        // The popup is built only the first time and reused on later calls.
        if (canlenderPopup == null) {
            canlenderPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            canlenderPopup.setTouchable(true);
            canlenderPopup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets the PopupWindow handle the touch itself, so a tap
                    // outside can still dismiss it.
                    return false;
                    // 这里如果返回true的话，touch事件将被拦截
                    // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                }
            });
            // A background drawable is set so the popup can react to touches outside it and close.
            canlenderPopup.setBackgroundDrawable(new ColorDrawable(0));
        }
        canlenderPopup.showAsDropDown(v);
        //移除弹起小键盘
        MyUtils.hideKeyboard(v);

    }

    /**
     * 添加新的设备
     */
    private void addNewDevice() {
        if (serverId == -1) {
            toast(getString(R.string.请选择用户));
        } else if (pId == -1) {
            toast(getString(R.string.m请选择电站));
        } else {
            String datalog = etSerialNumber.getText().toString().trim();
            String validCode = etCheckCode.getText().toString().trim();
            if (TextUtils.isEmpty(datalog)) {
                toast(getString(R.string.ShineWifiSet_sn));
                return;
            }
            if (TextUtils.isEmpty(validCode)) {
                toast(getString(R.string.ShineWifiSet_code));
                return;
            }
            // The progress dialog shown here is presumably dismissed inside PostUtil, since no
            // callback in this class dismisses it.
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssAddDevice(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("serverId", String.valueOf(serverId));
                    params.put("pId", String.valueOf(pId));
                    params.put("datalog", datalog);
                    params.put("validCode", validCode);
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("result");
                        // The server message is shown for every result; only result 1 also closes
                        // the screen.
                        OssUtils.showOssToastOrDialog(OssOnclickToAddActivity.this, jsonObject.getString("msg")
                                , result, 1, false, null);

                        if (result == 1) {
                            finish();
                        }
                    } catch (Exception e) {
                        // A reply that cannot be parsed as JSON with result and msg is reported as
                        // an add failure.
                        toast(getString(R.string.添加失败));
                    }
                }

                @Override
                public void LoginError(String str) {

                }
            });
        }

    }

    /**
     * Lets the user pick a plant type; the chosen position becomes mPlantType, which is also the
     * value sent.
     */
    private void setPlantType() {
        new CircleDialog.Builder()
                .setTitle(getString(R.string.m电站类型))
                .setWidth(.7f)
                .setMaxHeight(.5f)
                .setGravity(Gravity.CENTER)
                .setItems(plantTypes, (parent, view, position, id) -> {
                    mPlantType = position;
                    mTvPlantType.setText(plantTypes[position]);
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }


    /**
     * 添加新的电站
     */
    private void addNewStation() {
        // This local userName hides the field; it comes from tvUser, which is filled by a
        // successful user add or by picking a user on the plant step.
        String userName = tvUser.getText().toString().trim();
        String plantName = etStationName.getText().toString().trim();
        String country = tvCountryStation.getText().toString().trim();
        String designPower = etCapacity.getText().toString().trim();//组件总功率
        String data = tvTime.getText().toString();// 安装日期
        // Checks run in order: user (server), plant name, install date, capacity, country; only
        // the first missing item is reported.
        if (serverId == -1) {
            toast(getString(R.string.请选择用户));
        } else if (TextUtils.isEmpty(plantName)) {
            toast(getString(R.string.m675请填写电站名称));
        } else if (TextUtils.isEmpty(data)) {
            toast(getString(R.string.m676请选择安装日期));
        } else if (TextUtils.isEmpty(designPower)) {
            toast(getString(R.string.m请填写组件总功率));
        } else if (TextUtils.isEmpty(country)) {
            toast(getString(R.string.countryandcity_must_country));
        } else {
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssAddNewStation(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("serverId", String.valueOf(serverId));
                    params.put("userName", userName);
                    params.put("plantType", String.valueOf(mPlantType));
                    params.put("timezone", timeZone);// 用户选中的时区
                    params.put("plantName", plantName);
                    params.put("addDate", data);
                    params.put("country", country);//用户选中的国家
                    params.put("designPower", designPower);
                    // The coordinates are sent as "-1.0" when no location was obtained.
                    params.put("wd", lat + "");//纬度数据
                    params.put("jd", lng + "");//经度数据
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("result");

                        OssUtils.showOssToastOrDialog(OssOnclickToAddActivity.this, jsonObject.getString("msg")
                                , result, 1, false, null);

                        // On success the returned plant data seeds the device step; typed values
                        // stand in when the server leaves the user name or plant name empty.
                        if (result == 1) {
                            //把obj 对象解析成AddPlantBean进行保存
                            JSONObject obj = jsonObject.getJSONObject("obj");
                            Gson gson = new Gson();
                            AddPlantBean bean = gson.fromJson(String.valueOf(obj), AddPlantBean.class);
                            if (bean != null) {
                                if (!TextUtils.isEmpty(bean.getUserName())) {
                                    OssOnclickToAddActivity.this.userName = bean.getUserName();
                                } else {// 为空时直接使用当前输入的用户名
                                    OssOnclickToAddActivity.this.userName = userName;
                                }
                                tvStation_User.setText(OssOnclickToAddActivity.this.userName);
                                OssOnclickToAddActivity.this.mplantName = bean.getPlantName();

                                if (TextUtils.isEmpty(OssOnclickToAddActivity.this.mplantName)) {
                                    OssOnclickToAddActivity.this.mplantName = plantName;
                                }
                                // pId comes from the response; only an id other than -1 fills the
                                // plant label, and the flow moves to the device tab in either
                                // case.
                                pId = bean.getPlantId();
                                if (pId != -1) {
                                    tvStation_Station.setText(OssOnclickToAddActivity.this.mplantName);
                                }
                                rgTitle.check(rbAddDevice.getId());
                            }
                        }
                    } catch (Exception e) {
                        // Any parse error, including a missing "obj" on result 1, ends up as an
                        // add-failure toast.
                        e.printStackTrace();
                        toast(getString(R.string.添加失败));
                    }
                }

                @Override
                public void LoginError(String str) {

                }
            });
        }

    }

    /**
     * 添加新的用户
     */
    private void addNewUser() {
        // Values are read untrimmed for the checks below and trimmed only when they go into the
        // request.
        final String userName = etAccount.getText().toString();
        final String password = etPassWord.getText().toString();
        final String passwordtwo = etConfirmPassword.getText().toString();
        final String phone = etPhone.getText().toString();
        final String country = tvCountryUser.getText().toString();
        final String email = etEmail.getText().toString();
        String agent = tvAgent.getText().toString();
        // Checks run in order: server, country, account, password, matching confirmation, then
        // phone, email and agent code when the server marks them required.
        if (serverId == -1) {
            toast(getString(R.string.m选择服务器地址));
        } else if (TextUtils.isEmpty(country)) {
            toast(R.string.countryandcity_must_country);
        } else if (TextUtils.isEmpty(userName)) {
            toast(getString(R.string.register_username_no_blank));
        } else if (TextUtils.isEmpty(password)) {
            toast(getString(R.string.m20));
        } else if (!password.equals(passwordtwo)) {
            toast(getString(R.string.register_password_no_same));
        } else if (isPhone && TextUtils.isEmpty(phone)) {
            toast(R.string.register_phone_no_blank);
        } else if (isEmail && TextUtils.isEmpty(email)) {
            toast(R.string.register_email_no_blank);
        } else if (isInstallCode && TextUtils.isEmpty(agent)) {
            toast(R.string.m代理商编码错误_ios);
        } else {
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssAddNewUser(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("serverId", String.valueOf(serverId));
                    params.put("userName", userName.trim());
                    params.put("password", password.trim());
                    params.put("passwordtwo", passwordtwo.trim());
                    params.put("timezone", timeZone);
                    params.put("email", email.trim());
                    // company is always sent empty, since this form has no field for it.
                    params.put("company", "");
                    params.put("phone", phone.trim());
                    params.put("iCode", agent);
                    params.put("country", country);
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("result");

                        OssUtils.showOssToastOrDialog(OssOnclickToAddActivity.this, jsonObject.getString("msg")
                                , result, 1, false, null);
                        // On success the created user name, time zone and country are copied into
                        // the plant panel before it is shown, so the next step starts filled in.
                        if (result == 1) {
                            JSONObject obj = jsonObject.getJSONObject("obj");

                            Gson gson = new Gson();
                            AddUserBean bean = gson.fromJson(String.valueOf(obj), AddUserBean.class);

                            if (bean != null) {
                                if (!TextUtils.isEmpty(bean.getUserName())) {
                                    OssOnclickToAddActivity.this.userName = bean.getUserName();
                                } else {
                                    OssOnclickToAddActivity.this.userName = userName.trim();
                                }
                                tvUser.setText(OssOnclickToAddActivity.this.userName);
                                tvStation_User.setText(OssOnclickToAddActivity.this.userName);
                                // This label gets the raw offset, for example "8", without the GMT
                                // prefix the pickers add.
                                tvTimeZone2.setText(timeZone);
                                rgTitle.check(rbAddPowerStation.getId());
                                tvCountryStation.setText(country);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        toast(getString(R.string.添加失败));
                    }
                }

                @Override
                public void LoginError(String str) {

                }
            });
        }

    }

    /**
     * Asks the selected server which user-form fields are required for the chosen country, then
     * updates the required markers and the installer help text.
     */
    public void getEnableParameter() {
        PostUtil.post(OssUrls.postOssEnableParameter(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("country", tvCountryUser.getText().toString());
                params.put("serverUrl", serverUrl);
            }

            @Override
            public void success(String json) {
                try {
                    RegisterEnableBean bean = new Gson().fromJson(json, RegisterEnableBean.class);
                    if (bean.getResult() == 1) {
                        // Each flag is on only when the server returns exactly "1"; any other
                        // value makes that field optional.
                        isPhone = "1".equals(bean.getObj().getPhoneEnable());
                        isEmail = "1".equals(bean.getObj().getEmailEnable());
                        isInstallCode = "1".equals(bean.getObj().getAgentCodeEnable());
                        if (isPhone) {
                            tvSignalPhone.setText("*");
                        } else {
                            tvSignalPhone.setText("");
                        }
                        if (isEmail) {
                            tvSignalEmail.setText("*");
                        } else {
                            tvSignalEmail.setText("");
                        }
                        // When an agent code is required, both notes are shown; "XX" in the help
                        // text becomes a link to the returned URL and "**" becomes the returned
                        // contact.
                        if (isInstallCode) {
                            tvAgentNote.setText("*");
                            MyUtils.showAllView(tvNote1, tvNote2);
                            StringBuilder sb = new StringBuilder(getString(R.string.查找安装商方式));
                            String ossurl = "<font color='#009cff'>" + "<a href='" + bean.getObj().getOssUrl() + "'>" + bean.getObj().getOssUrl() + "</a>,</font>";
                            sb = new StringBuilder(sb.toString().replace("XX", ossurl));
                            String ossphone;
                            // A contact containing "@" is shown as colored text only; anything
                            // else gets a tel: link so tapping it can start a call.
                            if (bean.getObj().getPhone().contains("@")) {
                                ossphone = "<font color='#009cff'>"+bean.getObj().getPhone()+"</font>";
                            } else {
                                ossphone = "<font color='#009cff'>" + "<a href='tel:" + bean.getObj().getPhone() + "'>" + bean.getObj().getPhone() + "</a></font>";
                            }
                            sb = new StringBuilder(sb.toString().replace("**", ossphone));
                            tvNote2.setText(MixUtil.toHtml(sb.toString()));
                            // LinkMovementMethod makes the anchors in the HTML text tappable.
                            tvNote2.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            tvAgentNote.setText("");
                            MyUtils.hideAllView(View.GONE, tvNote1, tvNote2);
                        }
                    } else {
                        toast(bean.getMsg());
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

    /**
     * Handles the child activities' answers by request code: 101 location, 102 country, 103 user,
     * 104 plant, 105 scan, 106 agent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101) {
            // Manual location hands its values back through Cons.regMap rather than the intent;
            // the local lat/lng strings hide the double fields.
            if (resultCode == RESULT_OK) {//手动选择
                String city = Cons.regMap.getRegCity();
                String lat = Cons.regMap.getRegLat();
                String lng = Cons.regMap.getRegLng();
                // If either string cannot be parsed, the earlier coordinates are kept, although
                // the label still shows the strings.
                try {
                    this.lat = Double.parseDouble(lat);
                    this.lng = Double.parseDouble(lng);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(city) || "null".equals(city)) {
                    tvLocation.setText("(lat:" + lat + ";lng:" + lng + ")");
                } else {
                    tvLocation.setText(city + "(lat:" + lat + ";lng:" + lng + ")");
                }
            } else if (resultCode == 1) {
                String result = data.getStringExtra("city");
                Cons.regMap.setRegCity(result);
                tvLocation.setText(result);
            }
        }
        if (requestCode == 102 && resultCode == 1) {// 返回国家的选择结果
            String result = data.getStringExtra("country");
            // The localized name of China is turned into "China" before it is stored and
            // displayed.
            if (getString(R.string.Country_china).equals(result)) {
                result = "China";
            }
            if (!TextUtils.isEmpty(result)) {
                Cons.regMap.setRegCountry(result);
                // Only the user step refreshes the required-field rules; on the other steps the
                // country just fills the plant's label.
                if (addType == 1) {
                    tvCountryUser.setText(result);
                    getEnableParameter();
                } else {//添加电站时更改国家
                    tvCountryStation.setText(result);
                }
            }
        }
        // The picker returns the server id as a string; parseInt throws if it is missing or not
        // numeric.
        if (requestCode == 103 && data != null) {// 选择用户的结果
            Bundle bundle = data.getExtras();
            assert bundle != null;
            String sid = bundle.getString("serverId");
            userName = bundle.getString("username");
            serverId = Integer.parseInt(sid);
            // Plants belong to a user, so the previous plant choice is dropped whenever a user is
            // picked.
            pId = -1;
            tvStation_Station.setText("");
            // On the plant step the user fills both labels; on the device step only the device
            // panel's label.
            if (addType == 2) {
                tvUser.setText(userName);
                tvStation_User.setText(userName);
            } else if (addType == 3) {
                tvStation_User.setText(userName);
            }
        }
        if (requestCode == 104 && data != null) {// 选择电站的结果
            Bundle bundle = data.getExtras();
            // The plant id also comes back as a string and is parsed into pId for the device
            // request.
            String plantId = bundle.getString("pId");
            pId = Integer.parseInt(plantId);
            mplantName = bundle.getString("plantName");
            tvStation_Station.setText(mplantName);
        }
        // A scan re-checks server and plant, puts the barcode into the serial field, derives the
        // check code from it with AppUtils.validateWebbox and posts the device at once.
        if (requestCode == 105 && data != null) {
            Bundle bundle = data.getExtras();
            assert bundle != null;
            barcode = bundle.getString("result");
            if (serverId == -1) {
                toast(getString(R.string.请选择用户));
                return;
            } else if (pId == -1) {
                toast(getString(R.string.m请选择电站));
                return;

            }
            if (!TextUtils.isEmpty(barcode)) {
                etSerialNumber.setText(barcode);
            }
            final String datalog = etSerialNumber.getText().toString().trim();
            final String validCode = AppUtils.validateWebbox(barcode);
            etCheckCode.setText(validCode);
            if (TextUtils.isEmpty(datalog)) {
                toast(getString(R.string.ShineWifiSet_sn));
                return;
            }
            if (TextUtils.isEmpty(validCode)) {
                toast(getString(R.string.ShineWifiSet_code));
                return;
            }
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssAddDevice(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("serverId", String.valueOf(serverId));
                    params.put("pId", String.valueOf(pId));
                    // The request uses barcode rather than the field text, and computes the check
                    // code from it again.
                    params.put("datalog", barcode);
                    params.put("validCode", AppUtils.validateWebbox(barcode));
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("result");
                        // On success the screen is closed before the server message is shown.
                        if (result == 1) {
                            finish();
                        }
                        OssUtils.showOssToastOrDialog(OssOnclickToAddActivity.this, jsonObject.getString("msg")
                                , result, 1, false, null);
                    } catch (Exception e) {
                        toast(getString(R.string.添加失败));
                    }
                }

                @Override
                public void LoginError(String str) {

                }
            });
        }
        // Only result code 1 counts as a choice, and an empty agent leaves the current label as it
        // is.
        if (requestCode == 106 && resultCode == 1) {
            String result = data.getStringExtra("agent");
            if (!TextUtils.isEmpty(result)) {
                tvAgent.setText(result);
            }
        }
        // The base class gets the result after this class's handling.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
