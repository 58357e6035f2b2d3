/*
 * Shows the detail of one monitored user or one plant, picked by a sticky OssUserDetailJumpBean
 * that arrives when onCreate registers on the bus. For jump type 0 the upper grid gets eight user
 * fields and the lower grid gets edit and reset-password tiles. For type 1 the upper grid gets
 * twelve plant fields and the lower grid gets edit and add-collector tiles. Both grids are filled
 * first from the passed record, then rebuilt from the first record of a POSTed detail request,
 * which also sets mServerUrl and mServerId. Those fields, with mUserName and mPlantId, drive the
 * server jump button and the tile actions.
 */
package com.welbedex.shinephone.ossactivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.OssSetTotalAdapter;
import com.welbedex.shinephone.bean.OssAddDatalogV2Bean;
import com.welbedex.shinephone.bean.OssDeviceDeticalBean;
import com.welbedex.shinephone.bean.OssUserDetailJumpBean;
import com.welbedex.shinephone.bean.ossv2.OssPlantManagerBean;
import com.welbedex.shinephone.bean.ossv2.OssUserManagerBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.OnViewEnableListener;
import com.welbedex.shinephone.ossactivity.v3.OssPlantManagerDeticalEditActivity;
import com.welbedex.shinephone.ossactivity.v3.OssUserManagerDeticalEditActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class OssUserDeticalTotalV2Activity extends DemoBase implements MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.rvDetail)
    RecyclerView mRvDetail;
    @BindView(R.id.rvEdit)
    RecyclerView mRvEdit;

    @BindView(R.id.tvJumpServer)
    TextView mTvJumpServer;
    /**
     * Only the bean that matches mJumpType is used; it is set by the sticky event and replaced by
     * each successful detail fetch.
     */
    private OssUserManagerBean.Pager.Data jkUserBean;
    private OssPlantManagerBean.Pager.Data jkPlantBean;

    private OssSetTotalAdapter mAdapter;
    private OssSetTotalAdapter mAdapter2;
    /**
     * Backing lists for the detail grid and the action grid; the adapters are built over them in
     * initRecyclerView.
     */
    private List<OssDeviceDeticalBean> mList = new ArrayList<>();
    private List<OssDeviceDeticalBean> mList2 = new ArrayList<>();
    /**
     * Only set from a plant record, so it stays empty for the user jump type and is passed empty
     * to the server login in jumpServer.
     */
    private String mPlantId = "";
    /**
     * Starts from the jump event, then is overwritten by the serverId of every detail reply,
     * including replies whose result is not 1.
     */
    private int mServerId;
    private String mUserName;
    /**
     * Empty until a detail reply supplies serverUrl; jumpServer only shows a toast while it is
     * empty.
     */
    private String mServerUrl = "";
    private GridLayoutManager mEditManager;

    private int mJumpType = 0;//0:jk_user,1:jk_plant

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_user_detical_total_v2);
        ButterKnife.bind(this);
        // Registration comes before initRecyclerView because EventBus hands a pending sticky
        // OssUserDetailJumpBean to onMessageEvent during register on the main thread, which sets
        // mJumpType and the bean that initRecyclerView reads.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /** Back from its edit screens: the detail is read again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Uses the same keys as initRecyclerView: the account name for user jumps, the plant id
        // for plant jumps.
        if (mJumpType == 0 && jkUserBean != null) getOssJkUserDetical(jkUserBean.getAccountName());
        else if (mJumpType == 1 && jkPlantBean != null) getOssJkPlantDetical(jkPlantBean.getpId());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull OssUserDetailJumpBean ossUserDetailJumpBean) {
        mJumpType = ossUserDetailJumpBean.getJumpType();
        // Jump types other than 0 and 1 leave the server id and both beans unchanged.
        switch (ossUserDetailJumpBean.getJumpType()) {
            case 0:
                mServerId = ossUserDetailJumpBean.getServerId();
                jkUserBean = ossUserDetailJumpBean.getUserBean();
                break;
            case 1:
                mServerId = ossUserDetailJumpBean.getServerId();
                jkPlantBean = ossUserDetailJumpBean.getPlantBean();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        // Both grids use two columns, so the two action tiles sit side by side.
        mRvDetail.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new OssSetTotalAdapter(mContext, mList);
        mRvDetail.setAdapter(mAdapter);

        mEditManager = new GridLayoutManager(this, 2);
        mRvEdit.setLayoutManager(mEditManager);
        mAdapter2 = new OssSetTotalAdapter(mContext, mList2);
        mRvEdit.setAdapter(mAdapter2);
        // Only the action grid reacts to taps; its positions 0 and 1 map to the tiles built in
        // addJKUserDatas or addJKPlantDatas.
        mAdapter2.setOnItemClickListener(this);

        // The grids are filled twice: at once from the passed record, then again when the detail
        // request returns.
        switch (mJumpType) {
            case 0:
                mTvJumpServer.setText(getString(R.string.查看该用户));
                mTvTitle.setText(getString(R.string.用户详情));
                // mUserName feeds the server login in jumpServer and is not refreshed by later
                // fetches.
                mUserName = jkUserBean.getAccountName();
                addJKUserDatas(jkUserBean);
                getOssJkUserDetical(jkUserBean.getAccountName());
                break;
            case 1:
                mTvJumpServer.setText(getString(R.string.查看该电站));
                mTvTitle.setText(getString(R.string.plantadmin_title));
                mUserName = jkPlantBean.getAccountName();
                addJKPlantDatas(jkPlantBean);
                getOssJkPlantDetical(jkPlantBean.getpId());
                break;
            default:
                break;
        }
    }

    /**
     * Builds eight label/value rows for the detail grid and two action tiles for the action grid.
     * Labels and values are matched by index, so a new field must be added to both lists at the
     * same position. With a null record every row keeps its label and gets an empty value.
     */
    private void addJKUserDatas(OssUserManagerBean.Pager.Data data) {
        List<String> invNameList = Arrays.asList(getString(R.string.账号), getString(R.string.inverterdevicedata_alias), getString(R.string.真实姓名), getString(R.string.m82手机号), getString(R.string.m83邮箱), getString(R.string.注册日期), getString(R.string.m514设备数量), getString(R.string.安装商));
        List<String> invValueList = null;
        if (data != null) {
            invValueList = Arrays.asList(data.getAccountName(), data.getAlias(), data.getActiveName(), data.getPhoneNum(), data.getEmail()
                    , data.getCreatDate(), data.getDeviceCount(), data.getiCode());
        }
        List<OssDeviceDeticalBean> newList = new ArrayList<>();
        for (int i = 0, size = invNameList.size(); i < size; i++) {
            OssDeviceDeticalBean bean = new OssDeviceDeticalBean(3);
            bean.setName1(invNameList.get(i));
            if (invValueList == null) {
                bean.setValue1("");
            } else {
                bean.setValue1(invValueList.get(i));
            }
            newList.add(bean);
        }

        List<OssDeviceDeticalBean> newList2 = new ArrayList<>();
        // This order fixes the positions onItemClick handles: 0 is edit, 1 is reset password.
        int[] imgValue = {R.drawable.oss_edit2, R.drawable.oss_setpwd2};
        String[] imgName = {getString(R.string.fragment1_edit), getString(R.string.m重置密码)};
        for (int i = 0; i < imgValue.length; i++) {
            OssDeviceDeticalBean bean = new OssDeviceDeticalBean(4);
            bean.setImgResId(imgValue[i]);
            bean.setValue2(imgName[i]);
            newList2.add(bean);
        }

        mAdapter.addAll(newList, true);
        mAdapter2.addAll(newList2, true);
    }

    /**
     * Same shape as addJKUserDatas, but with twelve plant rows and edit and add-collector tiles;
     * it also records the plant id used by jumpServer and the add-collector action.
     */
    private void addJKPlantDatas(OssPlantManagerBean.Pager.Data data) {
        List<OssDeviceDeticalBean> newList2;
        if (data != null) {
            // With a null record the previous plant id is kept.
            mPlantId = data.getpId();
        }
        List<String> invNameList = Arrays.asList(getString(R.string.powerstation_plantname), getString(R.string.inverterdevicedata_alias), getString(R.string.所属用户), getString(R.string.安装商), getString(R.string.plantadmin_income), getString(R.string.geographydata_timezone), getString(R.string.m513建站日期), getString(R.string.m514设备数量), getString(R.string.m组件总功率), getString(R.string.今日发电), getString(R.string.累计发电量), getString(R.string.日发电量下限值));
        List<String> invValueList = null;
        if (data != null) {
            invValueList = Arrays.asList(data.getPlantName(), data.getAlias(), data.getAccountName(), data.getiCode(), data.getFormula_money(), data.getTimezone(), data.getCreatDate(), data.getDeviceCount(), data.getNominal_power(), data.getEtoday(), data.getEtotal(), data.getLowEnergy());
        }
        List<OssDeviceDeticalBean> newList = new ArrayList<>();
        for (int i = 0, size = invNameList.size(); i < size; i++) {
            OssDeviceDeticalBean bean = new OssDeviceDeticalBean(0);
            bean.setName1(invNameList.get(i));
            if (invValueList == null) {
                bean.setValue1("");
            } else {
                bean.setValue1(invValueList.get(i));
            }
            newList.add(bean);
        }
        // Position 0 is edit and position 1 is add collector, as onItemClick expects.
        int[] imgValue = {R.drawable.oss_edit2, R.drawable.oss_addcollector2};
        String[] imgName = {getString(R.string.fragment1_edit), getString(R.string.添加采集器)};
        newList2 = new ArrayList<>();
        for (int i = 0; i < imgValue.length; i++) {
            OssDeviceDeticalBean bean = new OssDeviceDeticalBean(4);
            bean.setImgResId(imgValue[i]);
            bean.setValue2(imgName[i]);
            newList2.add(bean);
        }
        mAdapter.addAll(newList, true);
        mAdapter2.addAll(newList2, true);
    }

    /**
     * Posts userName and serverId. On result 1 the first record in obj.datas replaces jkUserBean
     * and rebuilds both grids. Result 22 shows the server's msg as a toast. Any other result, an
     * empty datas array or a parse error shows the no-detail dialog.
     */
    private void getOssJkUserDetical(final String accountName) {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssUserDetical(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("userName", accountName);
                params.put("serverId", String.valueOf(mServerId));
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    // Read before the result check, so serverUrl and serverId change even when
                    // result is not 1; a missing obj throws and lands in the catch.
                    mServerUrl = obj.optString("serverUrl");
                    mServerId = obj.optInt("serverId");
                    if (result == 1) {
                        JSONArray arr = jsonObject.getJSONObject("obj").getJSONArray("datas");
                        if (arr != null && arr.length() > 0) {
                            // Only the first record is used, even if datas holds several.
                            jkUserBean = new Gson().fromJson(arr.getJSONObject(0).toString(), OssUserManagerBean.Pager.Data.class);
                            addJKUserDatas(jkUserBean);
                        } else {
                            MyControl.circlerDialog(OssUserDeticalTotalV2Activity.this, getString(R.string.mD_暂无设备详情数据), result, false);
                        }
                    } else {
                        if (result == 22) {
                            OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                        } else {
                            MyControl.circlerDialog(OssUserDeticalTotalV2Activity.this, getString(R.string.mD_暂无设备详情数据), result, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The catch passes code 1 instead of the parsed result, since the failure may
                    // have come before result was read.
                    MyControl.circlerDialog(OssUserDeticalTotalV2Activity.this, getString(R.string.mD_暂无设备详情数据), 1, false);
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    /**
     * Same flow as getOssJkUserDetical, keyed by plantId, replacing jkPlantBean and rebuilding the
     * plant layout from the first returned record.
     */
    private void getOssJkPlantDetical(final String plantId) {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssPlantDetical(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", plantId);
                params.put("serverId", String.valueOf(mServerId));
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    mServerUrl = obj.optString("serverUrl");
                    mServerId = obj.optInt("serverId");
                    if (result == 1) {
                        JSONArray arr = jsonObject.getJSONObject("obj").getJSONArray("datas");
                        if (arr != null && arr.length() > 0) {
                            jkPlantBean = new Gson().fromJson(arr.getJSONObject(0).toString(), OssPlantManagerBean.Pager.Data.class);
                            addJKPlantDatas(jkPlantBean);
                        } else {
                            MyControl.circlerDialog(OssUserDeticalTotalV2Activity.this, getString(R.string.mD_暂无设备详情数据), result, false);
                        }
                    } else {
                        if (result == 22) {
                            OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                        } else {
                            MyControl.circlerDialog(OssUserDeticalTotalV2Activity.this, getString(R.string.mD_暂无设备详情数据), result, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MyControl.circlerDialog(OssUserDeticalTotalV2Activity.this, getString(R.string.mD_暂无设备详情数据), 1, false);
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    /**
     * Opens the data server named by the last detail reply, logging in with mUserName and
     * mPlantId. The password is the fixed prefix followed by today's date as eight yyyyMMdd
     * digits. If no reply has given a serverUrl yet, only a toast is shown.
     */
    public void jumpServer() {
        if (TextUtils.isEmpty(mServerUrl)) {
            toast(getString(R.string.无法查看));
        } else {
            MyUtils.ossToServerLoginPlant(mPlantId, this, mServerUrl, mUserName,
                    "Welbedex" + new SimpleDateFormat("yyyyMMdd").format(new Date()), new OnViewEnableListener() {
                        @Override
                        public void onViewEnable() {
                            super.onViewEnable();
                        }
                    });
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvJumpServer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvJumpServer:
                // Both jump types take the same path; any other value does nothing.
                switch (mJumpType) {
                    case 0:
                        jumpServer();
                        break;
                    case 1:
                        jumpServer();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
        switch (mJumpType) {
            case 0:
                // When the login bean reports a browse account, a toast is shown and no tile
                // action runs.
                if (Cons.mOssLoginBean.isBrowseAccount()) {
                    toast(R.string.all_experience);
                    return;
                }
                switch (pos) {
                    case 0:
                        // Opens the edit screen with the current server id and record; returning
                        // triggers onRestart, which reloads the detail.
                        OssUserManagerDeticalEditActivity.actionStart(this, mServerId, jkUserBean);
                        break;
                    case 1:
                        // The dialog is not cancelable, so it closes only through its buttons; the
                        // reset runs only on the positive one.
                        CircleDialog.Builder builder1 = new CircleDialog.Builder()
                                .setCancelable(false)
                                .setWidth(0.7F)
                                .setTitle(getString(R.string.温馨提示))
                                .setText(getString(R.string.是否重置密码))
                                .setGravity(Gravity.CENTER)
                                .setNegative(getString(R.string.all_no), null)
                                .setPositive(getString(R.string.all_ok), v -> resetPwd(jkUserBean, 0));
                        builder1.show(getSupportFragmentManager());
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                if (Cons.mOssLoginBean.isBrowseAccount()) {
                    toast(R.string.all_experience);
                    return;
                }
                switch (pos) {
                    case 0:
                        OssPlantManagerDeticalEditActivity.actionStart(this, mServerId, jkPlantBean);
                        break;
                    case 1:
                        // Plant and server id are passed as a sticky event posted before the jump,
                        // so the event is already on the bus when the next screen starts.
                        OssAddDatalogV2Bean ossAddDatalogV2Bean = new OssAddDatalogV2Bean();
                        ossAddDatalogV2Bean.setPlantId(mPlantId);
                        ossAddDatalogV2Bean.setServerId(mServerId);
                        EventBus.getDefault().postSticky(ossAddDatalogV2Bean);
                        jumpTo(OssAddDatalogActivity.class, false);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    /**
     * Posts serverId, the record's uId and resetType (0 from the confirm dialog), then shows the
     * server's msg with its result code. A reply that can't be parsed shows the generic service
     * error with code 0.
     */
    public void resetPwd(final OssUserManagerBean.Pager.Data bean, final int resetType) {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssResetPassword(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serverId", String.valueOf(mServerId));
                params.put("uId", bean.getuId());
                params.put("type", String.valueOf(resetType));
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    MyControl.circlerDialog(OssUserDeticalTotalV2Activity.this, jsonObject.getString("msg"), result, false);
                } catch (Exception e) {
                    e.printStackTrace();
                    MyControl.circlerDialog(OssUserDeticalTotalV2Activity.this, getString(R.string.serviceerror), 0, false);
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

}
