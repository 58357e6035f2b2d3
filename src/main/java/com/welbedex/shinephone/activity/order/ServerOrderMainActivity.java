/*
 * Lists the logged-in user's service work orders page by page and opens a tapped order in
 * ServerOrderDeticalActivity. refresh(n) posts a page request. Its success handler parses
 * obj.pager.datas into beans, replaces the list for page 1 or appends for later pages, and records
 * n in the page field. The adapter's load-more listener calls refresh(page + 1), so each request
 * follows the last page that loaded.
 */
package com.welbedex.shinephone.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.OssGDListAdapter;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's service work orders (opened from the service tab); an order opens its detail. */
public class ServerOrderMainActivity extends DemoBase {

    private BaseQuickAdapter<OssGDQuestionListBean, BaseViewHolder> mAdapter;
    /** The last page loaded; the server gives ten orders a page. */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.order_title));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The work-order row (title, time, remarks, status) that the installer's lists draw.
        OssGDListAdapter row = new OssGDListAdapter(this);
        // Row drawing is borrowed from a list-view adapter: each RecyclerView holder's item view
        // is wrapped in that adapter's ViewHolder and handed to its convert.
        mAdapter = new BaseQuickAdapter<OssGDQuestionListBean, BaseViewHolder>(row.getItemViewLayoutId(), new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, OssGDQuestionListBean item) {
                row.convert(new ViewHolder(helper.itemView), item, helper.getAdapterPosition());
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ServerOrderDeticalActivity.class);
            // The bean goes in as a Serializable extra, which the detail screen reads back under
            // the same "bean" key.
            intent.putExtra("bean", mAdapter.getItem(position));
            startActivity(intent);
        });
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
        // scrolling to the end asks for the next page
        mAdapter.setOnLoadMoreListener(() -> refresh(page + 1), recyclerView);
        refresh(1);
    }

    private void refresh(int page) {
        PostUtil.post(OssUrls.postServerWorkOrderPage(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                // With no logged-in user, an empty server name is sent.
                map.put("serverName", Cons.userBean != null ? Cons.userBean.getAccountName() : "");
                map.put("status", "-1");
                map.put("workOrderStatus", "-1");
                // This is the method's argument, not the field. The field only changes after a
                // page loads.
                map.put("page", String.valueOf(page));
                map.put("workOrderType", "-1");
                map.put("title", "");
            }

            @Override
            public void success(String s) {
                try {
                    JSONObject jb = new JSONObject(s);
                    if (jb.getInt("result") != 1) {
                        // The page field stays unchanged, so the next load-more asks for the same
                        // page again.
                        mAdapter.loadMoreFail();
                        return;
                    }
                    JSONArray datas = jb.getJSONObject("obj").getJSONObject("pager").getJSONArray("datas");
                    List<OssGDQuestionListBean> list = new ArrayList<>();
                    for (int i = 0; i < datas.length(); i++) {
                        list.add(new Gson().fromJson(datas.getJSONObject(i).toString(), OssGDQuestionListBean.class));
                    }
                    ServerOrderMainActivity.this.page = page;
                    // Page 1 replaces the list, as on the first load; later pages append.
                    if (page == 1) mAdapter.replaceData(list);
                    else mAdapter.addData(list);
                    // Fewer than ten orders marks the last page. Page 3 with 7 orders appends them
                    // and stops further load-more calls, while a full 10 lets scrolling ask for
                    // page 4.
                    if (list.size() < 10) mAdapter.loadMoreEnd();
                    else mAdapter.loadMoreComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Malformed JSON or a missing obj, pager or datas key lands here and is
                    // treated like a refused page.
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void LoginError(String s) {
                // A login error also ends the load as failed, without changing the page.
                mAdapter.loadMoreFail();
            }
        });
    }
}
