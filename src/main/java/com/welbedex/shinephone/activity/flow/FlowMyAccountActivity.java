/*
 * Shows the dataloggers of the signed-in account, fetched once on creation, and lets the user
 * check the ones allowed to renew. refresh posts the user name and server URL, turns the reply's
 * obj array into FlowMainBean rows through Gson, and replaces the adapter's data. onItemClick
 * toggles a row only when its simRenewFee is 1. The header's confirm text posts
 * FlowUtil.getAllSelect(mAdapter) on EventBus and finishes, and FlowMainActivity, registered for
 * List<FlowMainBean> events, receives the choice that way.
 */
package com.welbedex.shinephone.activity.flow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.flow.FlowMainAdapter;
import com.welbedex.shinephone.bean.flow.FlowMainBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.flow.FlowUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 我的账号
 */
public class FlowMyAccountActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;

    @BindView(R.id.headerView)
    View headerView;

    private FlowMainAdapter mAdapter;
    private List<FlowMainBean> mList;
    private String mTitle;
    /**
     * Dialog text shown when a row without renewal permission is tapped.
     */
    String noteStr = "该采集器暂未获得续费权限,详情请咨询公司客服。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initIntent runs before initHeaderView because the header title comes from mTitle, and
        // initRecyclerView runs before refresh because the reply fills mAdapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_my_account);
        ButterKnife.bind(this);
        initIntent();
        initHeaderView();
        initRecyclerView();
        initListener();
        refresh();
    }

    private void refresh() {
        // The progress dialog is shown before the request; the catch block dismisses it when
        // parsing fails.
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postDatalogSnAndProductDate(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                // Sends an empty username when no user bean is set.
                map.put("username", Cons.userBean == null ? "" : Cons.userBean.getAccountName());
                map.put("serverUrl", Cons.getAccount_url());
            }

            @Override
            public void success(String res) {
                try {
                    if (!TextUtils.isEmpty(res)) {
                        JSONObject jsonObject = new JSONObject(res);
                        // Only result 1 carries data: each obj element is parsed with Gson, null
                        // results are skipped, and the list replaces the adapter's rows. Any other
                        // result shows the reply's msg.
                        int result = jsonObject.getInt("result");
                        if (result == 1) {
                            JSONArray arrays = jsonObject.getJSONArray("obj");
                            if (arrays != null) {
                                Gson gson = new Gson();
                                List<FlowMainBean> list = new ArrayList<>();
                                for (int i = 0, len = arrays.length(); i < len; i++) {
                                    Object o = arrays.get(i);
                                    FlowMainBean flowMainBean = gson.fromJson(o.toString(), FlowMainBean.class);
                                    if (flowMainBean != null)
                                        list.add(flowMainBean);
                                }
                                mAdapter.setNewData(list);
                            }
                        } else {
                            String msg = jsonObject.getString("msg");
                            toast(msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Mydialog.Dismiss();
                }
            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new FlowMainAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        List<FlowMainBean> newList = new ArrayList<>();
        for (int i = 5; i < 15; i++) {
            FlowMainBean bean = new FlowMainBean();
            bean.setDatalogSn("datalog" + (i + 1));
            bean.setProductDate("2017-12-12");
            bean.setFlowPrice(20d);
            newList.add(bean);
        }
        mAdapter.setNewData(newList);
    }


    private void initIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // mTitle stays null when the extra is absent; FlowMainActivity passes the text of the
            // tapped account label.
            mTitle = mIntent.getStringExtra("title");
        }
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, mTitle);
        setHeaderTvTitle(headerView, getString(R.string.about_cache_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the rows chosen here to FlowMainActivity through EventBus, where
                // selectItem merges them, then closes this screen.
                EventBus.getDefault().post(FlowUtil.getAllSelect(mAdapter));
                finish();
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FlowMainBean item = mAdapter.getItem(position);
        // Rows with simRenewFee 1 toggle. Any other value shows noteStr and forces the row
        // unchecked, so it cannot stay selected for the confirm step. The row is redrawn in either
        // case.
        if(item.getSimRenewFee()==1) {
            item.setCheck(!item.isCheck());
        }else {
            MyControl.circlerDialog(this, noteStr, -1,false);
            item.setCheck(false);
        }
        mAdapter.notifyItemChanged(position);
    }
}
