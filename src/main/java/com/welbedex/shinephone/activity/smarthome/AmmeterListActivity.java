/*
 * Shows the account's electricity meters fetched from the server and lets the user pick one to add
 * as a smart-home device. onCreate reads the list of meters already added from the intent, sets up
 * the header and RecyclerView, then posts a request whose JSON "obj" array is parsed with Gson
 * into the adapter. Tapping a row builds a device id, checks it against the intent list with
 * isContain, and then sends the add command, shows an already-added notice, or asks whether to
 * replace. A successful add posts a DeviceAddOrDelMsg on EventBus and closes the screen.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.AmmeterAdapter;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.DividerItemDecoration;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmmeterListActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.rvDevice)
    RecyclerView rvDevice;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    private AmmeterAdapter mAdapter;
    /**
     * Meters already added to the account, taken from the intent; it may be null, which isContain
     * treats like an empty list.
     */
    private List<AmmeterBean> ammeterList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ammeter_list);
        // Binding must happen before initHeadView and initRecyclerView, because both use the
        // @BindView fields.
        ButterKnife.bind(this);
        initIntent();
        initHeadView();
        initRecyclerView();
        refreshAllDevice();
    }

    private void initIntent() {
        // A missing "ammeterList" extra leaves the field null.
        ammeterList = getIntent().getParcelableArrayListExtra("ammeterList");
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvDevice.setLayoutManager(linearLayoutManager);

        // The adapter starts empty and refreshAllDevice fills it later through replaceData; the
        // empty view set below shows until then, or when the server returns no meters.
        mAdapter = new AmmeterAdapter(R.layout.item_ammeter_list, new ArrayList<>());
        rvDevice.setAdapter(mAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, rvDevice, false);

        mAdapter.setOnItemClickListener(this);

        // The divider thickness is the ya1 dimension converted to pixels.
        int y1 = getResources().getDimensionPixelSize(R.dimen.ya1);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                false, R.color.gray, y1);
        rvDevice.addItemDecoration(dividerItemDecoration);

        mAdapter.setEmptyView(view);
    }

    private void initHeadView() {
        tvTitle.setText(getString(com.welbedex.shinephone.R.string.m添加电表));
    }

    private void refreshAllDevice() {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postGetUserAmmeterList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // The logged-in account name is the only form parameter sent.
                params.put("accountName", Cons.userBean.realmGet$accountName());
            }

            @Override
            public void success(String json) {
                JSONObject info = null;
                try {
                    // If the response cannot be parsed, the error is logged and the method
                    // returns, so the list keeps its current rows.
                    info = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (info == null) {
                    return;
                }

                List<AmmeterBean> newList = new ArrayList<>();

                // A missing "obj" array gives an empty newList, so replaceData clears the rows and
                // the empty view appears.
                JSONArray array = info.optJSONArray("obj");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        AmmeterBean ammeterBean = new Gson().fromJson(jsonObject.toString(), AmmeterBean.class);
                        newList.add(ammeterBean);
                    }
                }

                mAdapter.replaceData(newList);
            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks from this screen's adapter are handled.
        if (adapter == mAdapter) {
            AmmeterBean ammeterBean = (AmmeterBean) mAdapter.getData().get(position);
            // For example, a getDataLogSn() of "ABC" with address 1 gives "ABC-1". The same string
            // is compared in isContain and sent as devId.
            String devId = ammeterBean.getDataLogSn() + "-" + ammeterBean.getAddress();
            // The state is 0 when no meters were passed in, 1 when one of them matches, and 2 when
            // meters exist but none matches.
            int state = isContain(devId);
            switch (state) {
                case 0:
                    requestAddDataLog(devId);
                    break;
                case 1:
                    ammeterAleardy();
                    break;
                case 2:
                    ammeterReplace(devId);
                    break;
            }
        }
    }

    private void ammeterAleardy() {

        // This dialog only informs: OK has no listener, so it just closes the dialog.
        new CircleDialog.Builder()
                .setWidth(0.8f)
                .setTitle(getString(com.welbedex.shinephone.R.string.reminder))
                .setText(getString(com.welbedex.shinephone.R.string.该电表已添加))
                .setPositiveInput(getString(com.welbedex.shinephone.R.string.all_ok), null)
                .show(getSupportFragmentManager());
    }

    /**
     * Confirming sends the same add command as state 0; Negative has no listener and only closes
     * the dialog.
     */
    private void ammeterReplace(String devId) {
        new CircleDialog.Builder()
                .setWidth(0.8f)
                .setTitle(getString(com.welbedex.shinephone.R.string.reminder))
                .setText(getString(com.welbedex.shinephone.R.string.您的账户已存在一个电表是否替换))
                .setPositive(getString(com.welbedex.shinephone.R.string.all_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestAddDataLog(devId);
                    }
                })
                .setNegative(getString(com.welbedex.shinephone.R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    private void requestAddDataLog(String devId) {
        String mainHost = Urlsutil.GetUrl();
        // A host that lacks "http" gets a plain http scheme prefixed; a host that already contains
        // it is left unchanged.
        if (!mainHost.contains("http")) {
            mainHost = "http://" + mainHost;
        }
        // LinkedHashMap keeps insertion order, so the keys appear in the JSON in the order they
        // are put.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put("mainHost", mainHost);
        map.put("devId", devId);
        map.put("cmd", SmartHomeActionEnum.ADDMMETER.getValue());
        int lan = getLanguage();
        map.put("lan", String.valueOf(lan));
        String params = SmartHomeUtil.mapToJsonString(map);
        // Any "\/" sequences in the JSON text are turned back into "/", so the host URL is sent
        // with plain slashes.
        params = params.replace("\\/", "/");

        Mydialog.Show(this);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), params, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.optString("code");
                    String data = object.optString("data");

                    // Code "0" means success: listeners get a message of type 2 with devType
                    // "ameter", and the screen closes.
                    if ("0".equals(code)) {
                        DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                        deviceAddOrDelMsg.setDevType("ameter");
                        deviceAddOrDelMsg.setType(2);
                        EventBus.getDefault().post(deviceAddOrDelMsg);
                        finish();
                    }

                    // The server's "data" text is shown as a toast on success and on failure
                    // alike.
                    toast(data);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {

            }
        });
    }

    /**
     * 判断该电表是否已添加
     *
     * @return 0:不包含 1:包含
     */
    private int isContain(String id) {
        // The default of 2 is what gets returned when the list has entries but no entry's
        // getDeviceSn() equals id. The first match returns 1.
        int flag = 2;
        if (ammeterList == null || ammeterList.size() == 0) {
            return 0;
        } else {
            for (AmmeterBean bean : ammeterList) {
                String devId = bean.getDeviceSn();
                if (id.equals(devId)) {
                    flag = 1;
                    break;
                }
            }
            return flag;
        }
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.ivLeft)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }
}
