/*
 * Shows a fixed list of four labelled rows in a RecyclerView. In onCreate the views are bound, the
 * list and adapter are set up, and then setData builds one row bean per title. When no contents
 * are passed, each row gets a numbered placeholder content. The back button at ivLeft finishes the
 * screen.
 */
package com.welbedex.shinephone.activity.tigo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoInverterParamAdapter;
import com.welbedex.shinephone.bean.tigo.TigoInverterParamBean;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;

import java.util.ArrayList;
import java.util.List;

public class TigoPanelParamActivity extends DemoBase {

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.tvName)
    AutoFitTextViewTwo mTvName;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;

    /**
     * Backing list handed to the adapter; setData swaps the adapter's data rather than editing
     * this list in place.
     */
    private List<TigoInverterParamBean> mList;
    private TigoInverterParamAdapter mAdapter;
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tigo_panel_param);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.m逆变器参数);
        titles = new String[]{"序列号", "名称", "制造商", "型号"};

        mList = new ArrayList<>();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TigoInverterParamAdapter(R.layout.item_tigo_inverterparam, mList);
        mRecycleView.setAdapter(mAdapter);

        // Passing null contents makes every row show a placeholder, giving content1 to content4
        // for the four titles.
        setData(titles, null);
    }

    /**
     * 构建假数据
     */
    private void setData(String[] titles, String[] contents) {
        // Row count comes from titles, so a contents array shorter than titles would throw on the
        // index in the loop.
        List<TigoInverterParamBean> newList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            TigoInverterParamBean bean = new TigoInverterParamBean();
            bean.setTitle(titles[i]);
            if (contents != null) {
                bean.setContent(contents[i]);
            } else {
                bean.setContent("content" + (i + 1));
            }
            newList.add(bean);
        }
        // Replaces whatever rows the adapter held, so calling setData again does not append
        // duplicates.
        mAdapter.replaceData(newList);
    }

    /**
     * Only the back button is bound; it closes the screen without returning a result.
     */
    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }
}
