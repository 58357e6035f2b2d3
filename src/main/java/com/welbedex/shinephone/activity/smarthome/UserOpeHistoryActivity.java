/*
 * Shows the user's smart-home operation history in a list and lets the user clear it. onCreate
 * binds the views, sets up a header with a back button and a clear action, and builds the adapter
 * over an empty list. It then requests the first page of history, and a successful reply replaces
 * the adapter's data. Clearing asks for confirmation and then posts an empty-record request to the
 * same endpoint. On success it broadcasts a RefreshHistoryMsg on EventBus and empties the list.
 * Both requests send a JSON body with the language, an action key and value from
 * SmartHomeActionEnum, and the user id.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.OpeHistoryAdapter;
import com.welbedex.shinephone.bean.eventbus.RefreshHistoryMsg;
import com.welbedex.shinephone.bean.smarthome.DeviceOpeBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户操作历史界面
 */
public class UserOpeHistoryActivity extends DemoBase {
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;
    /**
     * Adapter over mHistoryList; later updates go through replaceData rather than through the list
     * directly.
     */
    private OpeHistoryAdapter mOpeAdapter;
    private List<DeviceOpeBean.DataBean> mHistoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_ope_history);
        // Binding must come after setContentView so that the annotated views exist, and before the
        // init steps that use them.
        ButterKnife.bind(this);
        initHeader();
        initRecyclerView();
        refreshHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initHeader() {
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.m历史操作));
        // The right-side header text serves as the clear button.
        setHeaderTvTitle(headerView, getString(R.string.message_clean), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHisData();
            }
        });
    }

    private void initRecyclerView() {
        mRvHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mHistoryList = new ArrayList<>();
        mOpeAdapter = new OpeHistoryAdapter(R.layout.item_ope_history, mHistoryList);
        mRvHistory.setAdapter(mOpeAdapter);
        // The empty view appears whenever the adapter has no items, which covers the first load, a
        // failed load and a cleared history.
        mOpeAdapter.setEmptyView(R.layout.empty_view, mRvHistory);
    }

    /**
     * 获取用户历史记录
     */
    private void refreshHistory() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("lan", getLanguage());
        jsonMap.put(SmartHomeActionEnum.ACTIONRECORD.getKey(), SmartHomeActionEnum.ACTIONRECORD.getValue());
        jsonMap.put("userId", SmartHomeUtil.getUserName());
        // Only the first page is requested, with a page size of 30, so this screen never shows
        // more than 30 entries.
        jsonMap.put("page", 1);
        jsonMap.put("psize", 30);
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        // Loading and clearing post to the same URL; only the action entry in the body tells the
        // two requests apart.
        PostUtil.postJson(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt throws JSONException when code is missing or not numeric; the catch
                    // then only prints the trace, and the list stays unchanged.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        // The same body is parsed a second time into the typed bean; a non-zero
                        // code skips this and leaves the current list as it is.
                        DeviceOpeBean deviceOpeBean = gson.fromJson(json, DeviceOpeBean.class);
                        List<DeviceOpeBean.DataBean> data = deviceOpeBean.getData();
                        // A null data field keeps whatever is shown; only an explicit empty array
                        // from the server empties the list.
                        if (data != null) {
                            mOpeAdapter.replaceData(data);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String data) {

            }
        });
    }

    /**
     * 清空用户操作记录
     */
    private void clearHisData() {
        // When Cons.isflag is set, only a toast is shown and no confirmation or request follows.
        if (Cons.isflag) {
            toast(R.string.m7);
        } else {
            // Confirmation dialog at 0.75 of the width; the negative button has no listener and
            // only closes the dialog.
            new CircleDialog.Builder()
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.m190警告))
                    .setText(getString(R.string.清空历史数据))
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Mydialog.Show(UserOpeHistoryActivity.this);
                            Map<String, Object> jsonMap = new HashMap<>();
                            jsonMap.put("lan", getLanguage());
                            jsonMap.put(SmartHomeActionEnum.EMPTYRECORD.getKey(), SmartHomeActionEnum.EMPTYRECORD.getValue());
                            jsonMap.put("userId", SmartHomeUtil.getUserName());
                            String json = SmartHomeUtil.mapToJsonString(jsonMap);
                            PostUtil.postJson(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostUtil.postListener() {
                                @Override
                                public void Params(Map<String, String> params) {

                                }
                                @Override
                                public void success(String json) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        int code = jsonObject.getInt("code");
                                        if (code == 0) {
                                            RefreshHistoryMsg bean = new RefreshHistoryMsg();
                                            // Other subscribers to RefreshHistoryMsg learn of the
                                            // clear through this event.
                                            EventBus.getDefault().post(bean);
                                            // A fresh empty list empties the adapter locally
                                            // without fetching the history again.
                                            mOpeAdapter.replaceData(new ArrayList<DeviceOpeBean.DataBean>());
                                        }
                                        // The server's data string is shown whatever the code was,
                                        // so a failure shows the server's message; if data is
                                        // absent, getString throws and no toast appears.
                                        String data = jsonObject.getString("data");
                                        toast(data);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                @Override
                                public void LoginError(String data) {

                                }
                            });
                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
        }
    }


}
