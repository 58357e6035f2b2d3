/*
 * Shows the linkage tasks passed in by the launching intent and lets the user add or edit them in
 * LinkageSettingActivity. Each task's id string holds its position in the adapter's list. Results
 * arrive as EventBus events: a LinkageTaskBean with an empty id is appended, and one with an id
 * replaces the entry at that index. A DeleteTaskBean removes the entry at its index and renumbers
 * the rest. The device extras from the intent go unchanged to every settings screen, except
 * startMax and startMin, which follow the last task received.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.LinkageTaskVerticalAdapter;
import com.welbedex.shinephone.bean.smarthome.DeleteTaskBean;
import com.welbedex.shinephone.bean.smarthome.LinkageTaskBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务列表
 */
public class LinkageTaskListActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;

    /**
     * Its data list is the only store of tasks; each task's id must stay equal to its index there,
     * because edits and deletes look entries up by id.
     */
    private LinkageTaskVerticalAdapter mAdapter;
    private String deviceId;
    private String deviceType;
    private String deviceName;
    /**
     * startMax and startMin start from the intent but are overwritten by every LinkageTaskBean
     * event, so the next settings screen opened gets the values of the latest task received.
     */
    private String startMax;
    private String startMin;
    /**
     * Number of charger connectors, 1 when the intent lacks the extra; forwarded to every settings
     * screen opened from here.
     */
    private int connectors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkage_task_list);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so the subscribers below receive events for the
        // activity's whole lifetime, including while another screen is on top.
        EventBus.getDefault().register(this);

        deviceId = getIntent().getStringExtra("deviceId");
        deviceType = getIntent().getStringExtra("deviceType");
        deviceName = getIntent().getStringExtra("deviceName");
        startMax = getIntent().getStringExtra("startMax");
        startMin = getIntent().getStringExtra("startMin");
        connectors = getIntent().getIntExtra("connectors",1);//获取枪个数

        initViews();
    }

    private void initViews() {
        tvTitle.setText(R.string.执行任务);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rvTask.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list and is filled from the intent below.
        final List<LinkageTaskBean> arrayList = new ArrayList<>();
        int paddingLeft = getResources().getDimensionPixelSize(R.dimen.xa20);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, false, R.color.white, paddingLeft);

        mAdapter = new LinkageTaskVerticalAdapter(deviceType, R.layout.item_task_vertical_layout, arrayList);
        rvTask.addItemDecoration(itemDecoration);
        rvTask.setAdapter(mAdapter);

        // The list comes from the intent, so loading is synchronous and the dialog is dismissed
        // right after; a missing taskList extra leaves the list empty.
        Mydialog.Show(this);
        List<LinkageTaskBean> list = getIntent().getParcelableArrayListExtra("taskList");//任务列表
        if (list != null) {
            mAdapter.replaceData(list);
        }
        Mydialog.Dismiss();

        mAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.ivLeft, R.id.iv_add_onclick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.iv_add_onclick:
                // Add mode: isAdd is true and no configBean is sent, unlike the edit path in
                // onItemClick.
                Intent intent = new Intent(LinkageTaskListActivity.this, LinkageSettingActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("deviceName", deviceName);
                intent.putExtra("isAdd", true);
                intent.putExtra("startMax", startMax);
                intent.putExtra("startMin", startMin);
                intent.putExtra("connectors",connectors);
                jumpTo(intent, false);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mAdapter) { // 列表中的任务，跳到设置界面
            // The tapped task goes as configBean with isAdd false; its id is the list index that
            // onEventAddTask uses to overwrite this entry when a bean with that id comes back.
            LinkageTaskBean linkageTaskBean = (LinkageTaskBean) mAdapter.getData().get(position);
            Intent intent = new Intent(LinkageTaskListActivity.this, LinkageSettingActivity.class);
            intent.putExtra("configBean", linkageTaskBean);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("deviceName", deviceName);
            intent.putExtra("startMax", startMax);
            intent.putExtra("startMin", startMin);
            intent.putExtra("isAdd", false);
            intent.putExtra("connectors",connectors);
            jumpTo(intent, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddTask(@NonNull LinkageTaskBean bean) { // 添加任务成功
        // A null or empty id means a new task; otherwise the id is parsed as the index to
        // overwrite with setData, and a non-numeric id makes parseInt throw NumberFormatException.
        String id = bean.getId();
        startMax = bean.getStartMax();
        startMin = bean.getStartMin();
        if (TextUtils.isEmpty(id)) {
            // 添加
            int size = mAdapter.getData().size();
            LinkageTaskBean newBean = new LinkageTaskBean();
            newBean.setId(String.valueOf(size));
            newBean.setName(bean.getName());
            newBean.setStartMax(bean.getStartMax());
            newBean.setStartMin(bean.getStartMin());
            newBean.setStartType(bean.getStartType());
            newBean.setType(bean.getType());
            newBean.setSetType(bean.getSetType());
            newBean.setSetTemp(bean.getSetTemp());
            newBean.setRoad(bean.getRoad());
            newBean.setPower(bean.getPower());
            newBean.setOnoff(bean.getOnoff());
            newBean.setFlag(bean.getFlag());
            newBean.setUrl(bean.getUrl());
            newBean.setConnectorId(bean.getConnectorId());
            newBean.setGunName(bean.getGunName());
            newBean.setRoadName(bean.getRoadName());

            mAdapter.addData(newBean);
        } else {
            // 修改 更新数据
            mAdapter.setData(Integer.parseInt(id), bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDelete(@NonNull DeleteTaskBean bean) {
        deleteCondition(bean);
    }

    /**
     * 删除条件
     *
     * @param bean
     */
    private void deleteCondition(@NonNull DeleteTaskBean bean) {
        // The id is the index of the task to remove; an id at or beyond the list size is ignored.
        // After removal each remaining task is renumbered to its new position, e.g. deleting id 1
        // from ids 0, 1, 2 leaves ids 0, 1.
        int id = bean.getId();
        if (id < mAdapter.getData().size()) {
            mAdapter.remove(id);
            if (mAdapter.getData().size() > 0) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setId(String.valueOf(i));
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
