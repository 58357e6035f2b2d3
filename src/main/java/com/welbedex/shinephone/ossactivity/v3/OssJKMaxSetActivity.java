/*
 * Shows a two-entry settings list for the device whose serial arrives as the sn extra, and opens a
 * settings screen for the tapped entry. onCreate reads the extras first because the header title
 * uses sn. It builds the adapter before attaching the click listener, which dereferences it.
 * Tapping entry 0 opens OssDeviceTurnOnOffActivity and entry 1 opens OssAdvanceSetActivity. Both
 * get the serial, server id, title and a parameter id looked up by the same position.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.OssDatalogSetAdapter;
import com.welbedex.shinephone.ossactivity.OssAdvanceSetActivity;
import com.welbedex.shinephone.ossactivity.OssDeviceTurnOnOffActivity;
import com.welbedex.shinephone.util.Position;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.Arrays;

public class OssJKMaxSetActivity extends DemoBase {
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    private OssDatalogSetAdapter mAdapter;
    private String sn;
    private int mServerId;
    private View headerView;
    private String[] datas;
    /**
     * Indexed by list position, so its order must match datas and the cases in jumpSetAct.
     */
    private String[] paramName = {"max_cmd_on_off", "set_any_reg"};
    //默认的json
    private String defaultJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_jkmax_set);
        ButterKnife.bind(this);
        initIntent();
        initHeaderView();
        initRecyclerView();
        SetListeners();
    }

    private void initIntent() {
        Intent intent = getIntent();
        sn = intent.getStringExtra("sn");
        // Falls back to -1 when the caller supplies no server id, and that value is forwarded as
        // is.
        mServerId = intent.getIntExtra("serverId", -1);
    }


    private void initRecyclerView() {
        // The titles live here so that datas[position] can be reused as the title extra of the
        // screen that opens.
        datas = new String[]{getString(R.string.inverterset_switch), getString(R.string.高级设置)};
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OssDatalogSetAdapter(mContext, R.layout.item_oss_datalogset, Arrays.asList(datas));
        mRecyclerView.setAdapter(mAdapter);
    }


    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        // The header's left image closes this screen.
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, sn);
    }

    private void SetListeners() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                setStorage(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true consumes long presses without doing anything.
                return true;
            }
        });
    }

    /**
     * Only forwards to jumpSetAct, so a tap at position p opens the screen for case p.
     */
    private void setStorage(int position) {
        jumpSetAct(position);
    }

    /**
     * 跳转设置界面
     */
    private void jumpSetAct(int position) {
        Intent intent = null;
        // Only positions 0 and 1 build an intent; any other position leaves it null and the method
        // returns without starting anything.
        switch (position) {
            case 0:
                //开关
                intent = new Intent(mContext, OssDeviceTurnOnOffActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("paramId", paramName[position]);
                // The switch screen gets a deviceType extra that the advanced-settings branch does
                // not send.
                intent.putExtra("deviceType", 3);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                intent.putExtra("serverId", mServerId);
                break;
            case 1:
                //高级设置
                intent = new Intent(mContext, OssAdvanceSetActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                intent.putExtra("serverId", mServerId);
                break;
            default:
                break;
        }
        // The defaultJson extra is added here once, so both branches send it.
        if (intent != null) {
            intent.putExtra("defaultJson", defaultJson);
            startActivity(intent);
        }
    }
}
