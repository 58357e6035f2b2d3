/*
 * Shows the smart-home page: today's and this month's energy and cost totals, above a two-column
 * grid of device tiles. Clicking a tile opens a device screen or starts Tuya sign-in. onCreateView
 * builds six fixed tiles with placeholder values, then initData posts the user id and language to
 * the server. The parsed HomeBean fills the totals, updates tiles by position and sets isTuyaUser
 * and isLogin. Those flags gate tile clicks: without both, initTuyaLogin asks the user, then logs
 * in or registers, reports the Tuya id to the server and logs in. The data loads again each time
 * the fragment is shown, and on every resume after the first.
 */
package com.welbedex.shinephone.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.smarthome.SmarthomeChargingActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaAddTypeActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaSocketActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaThemostatNewActivity;
import com.welbedex.shinephone.adapter.smarthome.HomeListAdapter;
import com.welbedex.shinephone.bean.smarthome.HomeBean;
import com.welbedex.shinephone.bean.smarthome.HomeDevListBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MD5andKL;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.max.Arith;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class SmartHomeFragment extends BaseFragment {


    /**
     * Its text is set in initString from the language: a yuan unit for language 0 and a dollar
     * unit otherwise.
     */
    @BindView(R.id.tv_money_unit)
    TextView tv_money_unit;//费用单位
    @BindView(R.id.tv_ele_today)
    TextView mTvEleToday;
    @BindView(R.id.tv_ele_month)
    TextView mTvEleMoth;
    @BindView(R.id.tv_fees_today)
    TextView mTvFeesToday;
    @BindView(R.id.tv_fees_month)
    TextView mTvFeesMonth;

    /**
     * Two-column grid filled by HomeListAdapter from mDeviceList.
     */
    @BindView(R.id.rvDevice)
    RecyclerView mRvDevice;

    private View view;
    /**
     * Six tiles in a fixed order: thermostat, socket, ShineBoost, charger, air conditioner, add.
     * updata writes to them by index, so the order built in initRvData must not change.
     */
    private List<HomeDevListBean> mDeviceList = new ArrayList<>();
    private String[] mDevName;
    private GridLayoutManager mGridLayoutManager;
    private HomeListAdapter mAdapter;
    /**
     * Holds one more entry than mDevName; the extra last icon is for the add tile.
     */
    private int[] Icons;
    private int mPositon;
    /**
     * Starts as an empty HomeBean so initViews can show its default totals before the server
     * replies.
     */
    private HomeBean mHomeBean = new HomeBean();
    /**
     * Both flags stay false until the first reply arrives. A thermostat or socket click before
     * then treats the user as not registered and offers registration.
     */
    private boolean isTuyaUser = false;
    private boolean isLogin = false;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Call order matters: binding comes before any view is used. initString must run before
        // initRecycerView, because initRvData reads mDevName and Icons. initRecycerView must run
        // before initListeners, because it creates mAdapter.
        view = inflater.inflate(R.layout.fragment_smart_home, container, false);
        ButterKnife.bind(this, view);

        initViews();
        initString();
        initRecycerView();
        initListeners();
        initData();
        return view;
    }

    /** Shown again (the main screen keeps its tabs): the totals and tiles are loaded again. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) initData();
    }

    /** Back on the main screen from another (a device added or changed there): loaded again, when shown. */
    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onCreateView, which has already loaded, so it is skipped. A
        // hidden tab is skipped too, because onHiddenChanged loads it when it is shown.
        if (mResumedBefore && !isHidden()) initData();
        mResumedBefore = true;
    }

    private boolean mResumedBefore;

    private void initString() {
        // Five names, in the same order as the first five Icons entries and the switch cases in
        // initRvData.
        mDevName = new String[]{getActivity().getString(R.string.m温控器), getActivity().getString(R.string.m插座),
                getActivity().getString(R.string.mShineBoost),
                getActivity().getString(R.string.m充电桩),
                getActivity().getString(R.string.m空调)};

        Icons = new int[]{R.drawable.tuya_device_thermostat_icon, R.drawable.tuya_paddle_socket_open,
                R.drawable.tuya_device_shineboost_on,
                R.drawable.charging_available, R.drawable.air_conditioning, R.drawable.add};

        if (getLanguage() == 0){//zn-CH
            tv_money_unit.setText("(元)");
        }else{
            tv_money_unit.setText("($)");
        }
    }

    private void initViews() {
        // At this point mHomeBean is still the empty bean, so these show its default values until
        // updata replaces them.
        mTvEleToday.setText(String.valueOf(mHomeBean.getEleDay()));
        mTvEleMoth.setText(String.valueOf(mHomeBean.getEleMon()));
        mTvFeesToday.setText(String.valueOf(mHomeBean.getCostDay()));
        mTvFeesMonth.setText(String.valueOf(mHomeBean.getCostMon()));


    }

    private void initData() {
        Mydialog.Show(getActivity());
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        // LinkedHashMap keeps the keys in insertion order, so the JSON body lists userId before
        // lan.
        jsonMap.put("userId", SmartHomeUtil.getUserName());
        jsonMap.put("lan", getLanguage());

        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson(SmartHomeUrlUtil.postSmartHomeGetAllDev(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void success(String result) {
                try {
                    // Gson returns null for empty input; a null bean leaves the totals, tiles and
                    // flags as they were.
                    HomeBean homeBean = new Gson().fromJson(result, HomeBean.class);
                    if (homeBean != null) {
                        // updata runs before mHomeBean is replaced. An exception inside it, such
                        // as a missing device list or a device with a null type in the switch,
                        // goes to the catch below, which also skips the dismiss call.
                        updata(homeBean);
                        mHomeBean = homeBean;
                        // Refreshes isTuyaUser from the reply and isLogin from local state, so
                        // later clicks use current values.
                        initUserConfig(mHomeBean);
                    }

                    Mydialog.Dismiss();
                } catch (Exception mE) {
                    mE.printStackTrace();
                }


            }

            @Override
            public void LoginError(String s) {
                Mydialog.Dismiss();
            }
        });
        Mydialog.Dismiss();


    }


    private void initRecycerView() {
        // Two columns, so the six tiles form three rows.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mAdapter = new HomeListAdapter(mDeviceList);

        mRvDevice.setLayoutManager(mGridLayoutManager);
        mRvDevice.setAdapter(mAdapter);

        initRvData();


    }

    private void initRvData() {
        // Runs mDevName.length + 1 = 6 times. Indexes 0 to 4 get a name and the matching icon;
        // index 5 gets only Icons[5] and becomes the add tile.
        for (int i = 0; i < mDevName.length + 1; i++) {
            HomeDevListBean bean = new HomeDevListBean();
            if (i < mDevName.length) {
                bean.setDevName(mDevName[i]);
                bean.setIconId(Icons[i]);
            } else {
                bean.setIconId(Icons[mDevName.length]);
            }


            // The eleDay and exist values are placeholders until updata overwrites them. The cases
            // are tied to positions, so a new name in initString needs a case here and the add
            // case moved to the new last index.
            switch (i) {
                case 0:
                    bean.setExist(true);
                    bean.setEleDay(20);
                    bean.setDevType("thermostat");//温控器
                    break;

                case 1:
                    bean.setExist(true);
                    bean.setEleDay(35);
                    bean.setDevType("socket");//插座
                    break;
                case 2:
                    bean.setExist(false);
                    bean.setEleDay(50);
                    bean.setDevType("shineBoot");//Shine Boot
                    break;

                case 3:
                    bean.setExist(false);
                    bean.setEleDay(65);
                    bean.setDevType("charger");//充电桩
                    break;
                case 4:
                    bean.setExist(false);
                    bean.setEleDay(80);
                    bean.setDevType("wukong");//空调
                    break;
                case 5://最后一个都为“添加”
                    bean.setDevType("add");//添加
                    break;
                default:
                    break;

            }
            mDeviceList.add(bean);
            mAdapter.replaceData(mDeviceList);

        }


    }

    private void updata(HomeBean homeBean) {
        double todayEle = homeBean.getEleDay();
        double monthEle = homeBean.getEleMon();

        double todayCost = homeBean.getCostDay();
        double monthCost = homeBean.getCostMon();
        mTvEleToday.setText(String.valueOf(Arith.round(todayEle, 2)));
        mTvEleMoth.setText(String.valueOf(Arith.round(monthEle, 2)));
        mTvFeesToday.setText(String.valueOf(Arith.round(todayCost, 2)));
        mTvFeesMonth.setText(String.valueOf(Arith.round(monthCost, 2)));

        // Server types are matched to fixed tile indexes, not to the tile type strings.
        // "shineBoost", "chargingPile" and "airCondition" map to tiles 2, 3 and 4, whose types are
        // "shineBoot", "charger" and "wukong". For example, a device with type "socket", ele 1.5
        // and status true sets tile 1 to eleDay 1.5 and exist true. Unknown types are ignored, and
        // for a type listed twice the later entry wins.
        List<HomeBean.HomeDevice> HomeDeviceList = homeBean.getdData();
        for (int i = 0; i < HomeDeviceList.size(); i++) {
            HomeBean.HomeDevice device = HomeDeviceList.get(i);
            String type = device.getDevType();
            switch (type) {
                case "thermostat"://温控器
                    mDeviceList.get(0).setEleDay(device.getEle());
                    mDeviceList.get(0).setExist(device.isStatus());
                    break;
                case "socket"://插座
                    double socketEle = device.getEle();

                    mDeviceList.get(1).setEleDay(socketEle);
                    mDeviceList.get(1).setExist(device.isStatus());
                    break;
                case "shineBoost":
                    mDeviceList.get(2).setEleDay(device.getEle());
                    mDeviceList.get(2).setExist(device.isStatus());
                    break;
                case "chargingPile"://充电桩
                    mDeviceList.get(3).setEleDay(device.getEle());
                    mDeviceList.get(3).setExist(device.isStatus());
                    break;
                case "airCondition"://空调
                    mDeviceList.get(4).setEleDay(device.getEle());
                    mDeviceList.get(4).setExist(device.isStatus());
                    break;
                default:

                    break;
            }

        }
        mAdapter.replaceData(mDeviceList);
    }

    private void initListeners() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Login state is read again on every click, because a login in another screen or
                // callback may have changed it since the last reply.
                isLogin = SmartHomeUtil.isLoginTuya(SmartHomeUtil.getUserName());
                mPositon = position;
                HomeDevListBean bean = (HomeDevListBean) mAdapter.getItem(position);
                String type = bean.getDevType();
                // Thermostat and socket need both flags; the add tile needs them plus Wi-Fi; the
                // charger tile opens without any Tuya check.
                switch (type) {
                    case "socket":
                    case "thermostat":
                        if (isTuyaUser && isLogin) {
                            gotoNext(position);
                        } else {
                            initTuyaLogin();
                        }

                        break;
                    case "wukong"://悟空
                        T.make(getResources().getString(R.string.m暂未开放), getContext());
                        break;

                    case "add"://Add List

                        // When Cons.isflag is set, adding is blocked with a toast before Wi-Fi or
                        // login are checked.
                        if (Cons.isflag) {
                            T.make(R.string.all_experience, getContext());
                            return;
                        }
                        WifiManager mWifiManager=(WifiManager) (getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE));
                        // This only checks whether Wi-Fi is switched on, not whether it is
                        // connected; when it is off, the user gets a toast and nothing opens.
                        if (mWifiManager.isWifiEnabled()){
                            if (isTuyaUser && isLogin){
                                gotoAddDevice();
                            }else {
                                initTuyaLogin();
                            }
                        }else{
                            T.make(getResources().getString(R.string.m连接wifi), getContext());
                            return;
                        }

                        break;
                    case "shineBoot":

                        break;
                    case "charger":
                        // FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the task
                        // instead of stacking a second one.
                        Intent chargingIntent = new Intent(getActivity(), SmarthomeChargingActivity.class);
                        chargingIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(chargingIntent);
                        break;

                }
            }
        });
    }

    private void gotoNext(int pisition) {
        // Chooses the screen from the tile's type, not from its position.
        HomeDevListBean bean = mAdapter.getItem(pisition);
        String type = bean.getDevType();
        switch (type) {
            case "thermostat":
                Intent intent = new Intent(getActivity(), TuyaThemostatNewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

                break;
            case "socket":
                Intent intent3 = new Intent(getActivity(), TuyaSocketActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent3);
                break;
            case"add":
                gotoAddDevice();
                break;

            default:
                break;
        }

    }
    private void gotoAddDevice(){
        Intent intent2 = new Intent(getActivity(), TuyaAddTypeActivity.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent2);
    }
    private void initUserConfig(HomeBean homeBean) {
        // isLogin comes from local login state for this user name, while isTuyaUser comes from the
        // server reply.
        isLogin = SmartHomeUtil.isLoginTuya(SmartHomeUtil.getUserName());
        isTuyaUser = homeBean.isTuya();
    }

    public void initTuyaLogin() {
        // Three outcomes: a Tuya user who is already logged in gets no dialog; a Tuya user who is
        // not logged in is asked, then logged in; anyone else is asked, then registered. The
        // negative button has no handler and only closes the dialog.
        if (isTuyaUser) {//是涂鸦注册的客户
            if (!isLogin) {
                new CircleDialog.Builder(getActivity())
                        .setTitle(getResources().getString(R.string.温馨提示))
                        .setText("使用该功能需要授权，是否授权使用")
                        .setNegative(getResources().getString(R.string.all_no), null)
                        .setPositive(getResources().getString(R.string.all_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                login();
                            }
                        })
                        .show();
            }
        } else {//不是涂鸦客户
            new CircleDialog.Builder(getActivity())
                    .setTitle(getResources().getString(R.string.温馨提示))
                    .setText("使用该功能需要授权，是否授权使用")
                    .setNegative(getResources().getString(R.string.all_no), null)
                    .setPositive(getResources().getString(R.string.all_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                register();
                        }
                    })
                    .show();

        }
    }

    private void login() {
        String userName = SmartHomeUtil.getUserName();
        // login and register both pass the user name and the same value derived from it by
        // MD5andKL.encryptPassword, so login opens the account that register created.
        SmartHomeUtil.loginTuya(getActivity(), userName, MD5andKL.encryptPassword(userName), new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                // Both the local flag and SmartHomeConstant are set before the home check, so a
                // click during that check already counts as logged in.
                isLogin = true;
                SmartHomeConstant.setIsTuyaLogin(true);
                createHomeIfNone();
            }

            @Override
            public void onError(String code, String error) {
                // On failure the error text is shown and both flags stay as they were.
                T.make(error, getContext());
            }
        });
    }
    /** As the home page does after signing in: a user without a home gets one, so devices can be added. */
    private void createHomeIfNone() {
        SmartHomeUtil.getHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<com.tuya.smart.home.sdk.bean.HomeBean> list) {
                // A list that already has homes ends here; otherwise a home named "MyHome" with
                // the single room "bedroom" is created.
                if (!SmartHomeUtil.isEmpty(list)) return;
                ArrayList<String> rooms = new ArrayList<>();
                rooms.add("bedroom");
                SmartHomeUtil.createHome("MyHome", rooms, new ITuyaHomeResultCallback() {
                    @Override
                    public void onSuccess(com.tuya.smart.home.sdk.bean.HomeBean homeBean) {
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        T.make(errorMsg, getContext());
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                T.make(errorMsg, getContext());
            }
        });
    }

    private void register() {
        String userName = SmartHomeUtil.getUserName();
        SmartHomeUtil.registerTuya(getActivity(), userName, MD5andKL.encryptPassword(userName), new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                // Tells the server which Tuya id belongs to this user name, so later replies can
                // report isTuya as true.
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("uid", userName);
                map.put("tuyaId", user.getUid());
                map.put("lan", getLanguage());
                PostUtil.postJson(SmartHomeUrlUtil.postRegistTuyaSuccess(), SmartHomeUtil.mapToJsonString(map), new PostUtil.postListener() {
                    @Override
                    public void Params(Map<String, String> params) {
                    }

                    @Override
                    public void success(String json) {
                        // isTuyaUser is set and login runs only from this success callback; if the
                        // server call does not succeed, the user stays unregistered here.
                        isTuyaUser = true;
                        login();
                    }
                });
            }

            @Override
            public void onError(String code, String error) {
                T.make(error, getContext());
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    /**
     * Reloads the totals and tiles on any broadcast it receives; the intent's action is not
     * checked.
     */
    class RceiverBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            initData();
        }
    }
}
