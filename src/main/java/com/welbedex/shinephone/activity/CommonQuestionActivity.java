/*
 * Shows a list of frequently asked questions fetched from the server for the current locale, with
 * pull-to-refresh and an empty-state image chosen by language. onCreate binds the views and builds
 * the adapter before the first refresh, because the network callback writes its rows into that
 * adapter. Tapping a row fetches that question's details by id and opens CommondataActivity with
 * id, title and content in a Bundle. The adapter field is the state shared between the list
 * callbacks and the network callbacks.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.CommonQuestionAdapter;
import com.welbedex.shinephone.bean.CommonQuestionBean;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonQuestionActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.listView_myquestion)
    RecyclerView listViewMyquestion;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private CommonQuestionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        ButterKnife.bind(this);
        // The adapter must exist before refresh() runs, since refresh's success callback calls
        // adapter.replaceData.
        initViews();
        initRecycleView();
        initSwipeRefresh();
        refresh();
    }

    private void initSwipeRefresh() {
        swipeRefresh.setColorSchemeResources(R.color.headerView);
        // A pull runs the same refresh used at startup, and every refresh callback path stops the
        // spinner.
        swipeRefresh.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) () -> refresh());
    }

    private void initViews() {
        tvTitle.setText(R.string.userdata_title_common);
        ivLeft.setImageResource(R.drawable.ov_back);
    }

    private void initRecycleView() {
        adapter = new CommonQuestionAdapter(R.layout.commonquestion_item, new ArrayList<>());
        adapter.setOnItemClickListener(this);
        listViewMyquestion.setLayoutManager(new LinearLayoutManager(this));
        listViewMyquestion.setAdapter(adapter);
        // The empty view is inflated into the RecyclerView's parent and then read back through
        // getEmptyView, so its image can be set per language.
        adapter.setEmptyView(R.layout.empty_my_question, (ViewGroup) listViewMyquestion.getParent());
        ImageView imageView = (ImageView) adapter.getEmptyView().findViewById(R.id.emptyView);
        // A language value of 0 selects the default empty image; any other value selects the _en
        // variant.
        if (getLanguage() == 0) {
            Glide.with(this).load(R.drawable.myqustion_emptyview).into(imageView);
        } else {
            Glide.with(this).load(R.drawable.myqustion_emptyview_en).into(imageView);
        }
        int div = getResources().getDimensionPixelSize(R.dimen.ya1);
        // The divider thickness comes from a dimension resource, already converted to pixels.
        DividerItemDecoration divider = new DividerItemDecoration(this, 1, false, R.color.grid_bg_white ,div);
        listViewMyquestion.addItemDecoration(divider);
    }

    public void refresh() {
        GetUtil.get(new Urlsutil().getUsualQuestionList + "&language=" + AppUtils.getLocale(), new GetUtil.GetListener() {
            @Override
            public void success(String result) {
                // The spinner is stopped before parsing, so it stops whether or not the response
                // parses.
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                try {
                    // Responses shorter than 15 characters are not parsed, so the list keeps its
                    // previous rows; for example a body of "[]" leaves the adapter unchanged
                    // rather than clearing it.
                    if (result.length() >= 15) {
                        JSONArray array = new JSONArray(result);
                        List<CommonQuestionBean> newList = new ArrayList<>();
                        // Every element needs id, title and content keys. A missing key makes get
                        // throw JSONException, which aborts the whole batch, so a partial list is
                        // never shown.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            CommonQuestionBean bean = new CommonQuestionBean();
                            bean.setId(jsonObject.get("id").toString());
                            bean.setTittle(jsonObject.get("title").toString());
                            bean.setContent(jsonObject.get("content").toString());
                            newList.add(bean);
                        }
                        // replaceData swaps the whole list, so rows from an earlier refresh are
                        // discarded.
                        adapter.replaceData(newList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }

            @Override
            public void error(String ex) {
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from this activity's own adapter field, not from the adapter parameter;
        // if no item comes back, the tap does nothing.
        CommonQuestionBean bean = this.adapter.getItem(position);
        if (bean == null) return;
        // Clicks reported by any other adapter are ignored.
        if (adapter != this.adapter) return;
        String url = new Urlsutil().getUsualQuestionInfo + "&id=" + bean.getId() + "&language=" + AppUtils.getLocale();
        GetUtil.get(url, new GetUtil.GetListener() {
            @Override
            public void success(String result) {
                Mydialog.Dismiss();
                try {
                    // The detail response must be one JSON object holding id, title and content;
                    // if parsing fails, the error is only logged and no screen opens.
                    JSONObject jsonObject = new JSONObject(result);
                    Intent intent = new Intent(CommonQuestionActivity.this, CommondataActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", jsonObject.get("id").toString());
                    bundle.putString("title", jsonObject.get("title").toString());
                    bundle.putString("content", jsonObject.get("content").toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network errors are dropped, so a failed lookup leaves the user on the list.
            @Override
            public void error(String ex) {
            }
        });
    }
}
