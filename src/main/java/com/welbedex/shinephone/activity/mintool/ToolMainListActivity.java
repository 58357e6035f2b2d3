/*
 * Lists a local tool's screens and opens the tapped one. A subclass passes a header, an array of
 * screen classes and an array of title string ids. onCreate turns each title into a ToolSelectBean
 * row in array order, so row i stands for screens[i] and titles[i]. onItemClick builds the intent
 * from that same index, which lets subclasses post extra data before calling it.
 */
package com.welbedex.shinephone.activity.mintool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.tool.ToolSelectAdapter;
import com.welbedex.shinephone.bean.tool.ToolSelectBean;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A local tool's main screen: the list of its settings screens; an item opens its screen with the
 * item's "title" and "type" 0 (fields public: the tools' own bindings, in other packages, set them).
 */
public class ToolMainListActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tvRight)
    public AutoFitTextView mTvRight;
    @BindView(R.id.tvTitle)
    public AutoFitTextView mTvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.headerView)
    public View mHeaderView;

    private final String header;
    private final Class<?>[] screens;
    private final int[] titles;

    /**
     * screens and titles must have the same length and order. The row count comes from titles, and
     * a tapped position past the end of screens would throw ArrayIndexOutOfBoundsException.
     */
    protected ToolMainListActivity(String header, Class<?>[] screens, int[] titles) {
        this.header = header;
        this.screens = screens;
        this.titles = titles;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_main_list);
        // Binding has to follow setContentView, since the bound views are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        setHeaderImage(mHeaderView, -1, Position.LEFT, v -> finish());
        mTvTitle.setText(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<ToolSelectBean> list = new ArrayList<>();
        for (int title : titles) {
            ToolSelectBean bean = new ToolSelectBean();
            bean.setTitle(getString(title));
            list.add(bean);
        }
        ToolSelectAdapter adapter = new ToolSelectAdapter(R.layout.item_tool_select_rv, list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position indexes both arrays directly, matching the order in which the rows
        // were added.
        Intent intent = new Intent(this, screens[position]);
        intent.putExtra("title", getString(titles[position]));
        intent.putExtra("type", 0);
        startActivity(intent);
    }
}
