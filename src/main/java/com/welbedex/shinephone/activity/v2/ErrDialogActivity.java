/*
 * Shows a list of tip items in a RecyclerView, filled from a sticky TipViewList event, and lets
 * the user tap an item to act on it. Tapping an item of type 1 or 2 opens AddPlantV2Activity for
 * the current plant, unless Cons.isflag is set, in which case a message is shown instead.
 */
package com.welbedex.shinephone.activity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.AddPlantV2Activity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.v2.ErrDialogAdapter;
import com.welbedex.shinephone.bean.v2.TipViewBean;
import com.welbedex.shinephone.bean.v2.TipViewList;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *故障 提示
 */
public class ErrDialogActivity extends DemoBase {


    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ErrDialogAdapter mAdapter;
    private List<TipViewBean> mList;
    public static final String TIP_LIST = "tip_list_bean";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_err_dialog);
        ButterKnife.bind(this);
        initView();
        initRecyclerView();
        initListener();
        // Registration comes after the adapter is built, because an already posted sticky event is
        // delivered during register and onEventTip uses mAdapter.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops events from reaching a finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventTip(TipViewList bean) {
        if (bean != null) {
            // A null or empty list is ignored, so the items already shown stay in place.
            if (bean.getNewList() != null && bean.getNewList().size() > 0) {
                mAdapter.replaceData(bean.getNewList());
            }

        }
    }

    private void initView() {
        mTvTitle.setText(R.string.commondata_title);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TipViewBean item = mAdapter.getItem(position);
            if (item != null) {
                int type = item.getType();
                switch (type) {
                    //未添加电站
                    case 1:
                    //未关联设备
                    case 2:
                        // When Cons.isflag is set only a toast is shown; otherwise the plant
                        // editor opens with addOrEdit 2, the plant id and the user's password, and
                        // this screen closes.
                        if (Cons.isflag) {
                            toast(R.string.m7);
                        } else {
                            Intent intent = new Intent(ErrDialogActivity.this, AddPlantV2Activity.class);
                            intent.putExtra("pId", Cons.plant);
                            intent.putExtra("addOrEdit", 2);
                            intent.putExtra("password", Cons.userBean.getPassword());
                            startActivity(intent);
                            finish();
                        }
                        break;
                }
            }
        });

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with an empty list until an event replaces its data.
        mList = new ArrayList<>();
        mAdapter = new ErrDialogAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }


}
