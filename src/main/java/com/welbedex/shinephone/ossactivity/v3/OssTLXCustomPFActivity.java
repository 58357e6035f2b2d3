/*
 * Shows a four-row list, one TLXCusPFBean per row, each starting with empty power-percent and
 * power-point values. On save, it sends those eight values to the server for the device described
 * by a sticky OssNewSetJumpBean. That bean sets the title when it is delivered and supplies the
 * serial number, setting id and device type for the request; without it, save does nothing. The
 * request is sent only when the bean's server type is 1, and the reply is shown in a dialog.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.v2.TLXCustomPFAdapter;
import com.welbedex.shinephone.bean.ossv3.OssNewSetJumpBean;
import com.welbedex.shinephone.bean.ossv3.OssSetNew1Bean;
import com.welbedex.shinephone.bean.v2.TLXCusPFBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OssTLXCustomPFActivity extends DemoBase {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    private TLXCustomPFAdapter mAdapter;
    /**
     * Number of rows created. setOssTlx reads rows 0 to 3, so this must stay at least 4.
     */
    private int mCount = 4;
    private List<TLXCusPFBean> mList;
    private OssNewSetJumpBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_tlxcustom_pf);
        ButterKnife.bind(this);
        // Registered after binding so that the sticky jump bean can set the title view as soon as
        // it is delivered.
        EventBus.getDefault().register(this);
        initIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull OssNewSetJumpBean bean) {
        mBean = bean;
        mTvTitle.setText(bean.getTitle());
    }

    /**
     * Builds the rows rather than reading the intent. Each title is the m点 string followed by a
     * 1-based index, so with mCount 4 the rows end in 1, 2, 3 and 4.
     */
    private void initIntent() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(manager);
        mList = new ArrayList<>();
        mAdapter = new TLXCustomPFAdapter(R.layout.item_tlx_custom_pf, mList);
        mRecycleView.setAdapter(mAdapter);
        View footView = LayoutInflater.from(this).inflate(R.layout.item_placeholder, mRecycleView, false);
        mAdapter.addFooterView(footView);
        List<TLXCusPFBean> newList = new ArrayList<>();
        for (int i = 0; i < mCount; i++) {
            TLXCusPFBean bean = new TLXCusPFBean();
            bean.setTitle(String.format("%s%d", getString(R.string.m点), (i + 1)));
            bean.setPowerPer("");
            bean.setPowerPoint("");
            newList.add(bean);
        }
        mAdapter.replaceData(newList);
        mTvRight.setText(R.string.m182保存);
        mTvRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        // An exception thrown while saving is printed and swallowed, so the screen stays open.
        try {
            switch (view.getId()) {
                case R.id.ivLeft:
                    finish();
                    break;
                case R.id.tvRight:
                    if (mBean != null) {
                        setOssTlx();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens the rows into params in row order, percent before point: per1, point1, per2,
     * point2, per3, point3, per4, point4. Rows still at their initial values contribute empty
     * strings.
     */
    private void setOssTlx() {
        TLXCusPFBean item1 = mAdapter.getItem(0);
        TLXCusPFBean item2 = mAdapter.getItem(1);
        TLXCusPFBean item3 = mAdapter.getItem(2);
        TLXCusPFBean item4 = mAdapter.getItem(3);
        OssSetNew1Bean bean = new OssSetNew1Bean(this);
        bean.setSerialNum(mBean.getBean().getSerialNum());
        bean.setType(mBean.getId());
        bean.setDeviceType(mBean.getBean().getDeviceTypeZone());
        List<String> params = new ArrayList<>();
        params.add(item1.getPowerPer());
        params.add(item1.getPowerPoint());
        params.add(item2.getPowerPer());
        params.add(item2.getPowerPoint());
        params.add(item3.getPowerPer());
        params.add(item3.getPowerPoint());
        params.add(item4.getPowerPer());
        params.add(item4.getPowerPoint());
        bean.setParams(params);
        // For any other server type the request is built but not sent. A result of 1 shows the
        // all_success string; any other result shows the message returned with it.
        if (mBean.getServerType() == 1)
            OssUtils.ossSetNew1(bean, (result, msg) -> {
                MyControl.circlerDialog(
                        OssTLXCustomPFActivity.this,
                        result == 1 ? OssTLXCustomPFActivity.this.getString(R.string.all_success) : msg,
                        result,
                        true);
            });
    }
}
