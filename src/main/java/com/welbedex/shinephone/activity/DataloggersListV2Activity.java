/*
 * Lists the dataloggers of the plant held in Cons.plant and lets the user add or delete one. The
 * list is reloaded from the server on every onResume, so returning from the add screen shows fresh
 * data. A row tap goes through deleteDialog, which refuses when Cons.isflag is set and otherwise
 * asks for confirmation, then posts the serial to the delete endpoint; a successful response
 * triggers another refresh.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.DatalogListV2Adapter;
import com.welbedex.shinephone.bean.DatalogListV2Bean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Datalogger list screen of the current plant: the right icon adds one, a tap on a row offers to
 * delete it.
 */
public class DataloggersListV2Activity extends DemoBase {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * mList is only the adapter's initial backing list; later contents arrive through replaceData.
     */
    private List<DatalogListV2Bean> mList;
    private DatalogListV2Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dataloggers_list_v2);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.dataloggers_title);
        mList = new ArrayList<>();
        mAdapter = new DatalogListV2Adapter(R.layout.item_datalog_list_v2, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The row's bean is taken from mAdapter by the tapped position and passed to the
        // confirmation step.
        mAdapter.setOnItemClickListener((adapter, view, position) -> deleteDialog(mAdapter.getItem(position)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        PostUtil.post(Urlsutil.getDatalogList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", Cons.plant);
            }

            @Override
            public void success(String json) {
                try {
                    // When "datas" is missing, optJSONArray gives null; the loop condition then
                    // treats it as empty, so the list is cleared. For example
                    // {"datas":[{"datalogSn":"A","lost":true}]} gives one row with serial A marked
                    // lost.
                    JSONArray datas = new JSONObject(json).optJSONArray("datas");
                    List<DatalogListV2Bean> list = new ArrayList<>();
                    for (int i = 0; datas != null && i < datas.length(); i++) {
                        DatalogListV2Bean bean = new DatalogListV2Bean();
                        // optString and optBoolean fall back to "" and false when a key is
                        // missing, so an incomplete row is still shown.
                        bean.setDatalogSn(datas.getJSONObject(i).optString("datalogSn"));
                        bean.setLost(datas.getJSONObject(i).optBoolean("lost"));
                        list.add(bean);
                    }
                    // If an exception is thrown before this line, the previous rows stay on
                    // screen.
                    mAdapter.replaceData(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A login error leaves the list as it was.
            @Override
            public void LoginError(String str) {
            }
        });
    }

    private void deleteDialog(DatalogListV2Bean bean) {
        // When Cons.isflag is set, a toast is shown and no delete is offered.
        if (Cons.isflag) {
            toast(R.string.all_experience);
            return;
        }
        new AlertDialog.Builder(this).setMessage(R.string.dataloggers_declte_prompt)
                .setNegativeButton(R.string.all_no, null)
                .setPositiveButton(R.string.all_ok, (d, w) -> delete(bean.getDatalogSn())).show();
    }

    private void delete(String sn) {
        // The progress dialog shown here is dismissed both on success and in LoginError.
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postDeleteDatalog(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("datalogSn", sn);
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // When the success flag is false or missing, the server's msg text is shown
                    // instead and the list is not reloaded.
                    if (jsonObject.optBoolean("success")) {
                        toast(R.string.all_success);
                        refresh();
                    } else {
                        toast(jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
            }
        });
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                // The add screen receives the plant, the user, isLogin false and jumType 2.
                Intent intent = new Intent(this, RegisterAddlloggerV2Activity.class);
                intent.putExtra("plantId", Cons.plant);
                intent.putExtra("isLogin", false);
                intent.putExtra("userId", Cons.userId);
                intent.putExtra("jumType", 2);
                startActivity(intent);
                break;
        }
    }
}
