/*
 * Lists users that match a sticky OssJKUserSearchBean filter, one row per account name, and
 * reloads on a new filter or on restart. refresh posts the filter's user name and iCode, then
 * fills three parallel lists from "datas": mUsers with the parsed users, mServerIds with each
 * row's serverId, and the adapter with the names. A row click posts a sticky OssUserDetailJumpBean
 * with jump type 0, that row's server id and user, then opens the detail screen. The header's
 * right button opens OssAddUserActivity.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssAgenListAdapter;
import com.welbedex.shinephone.bean.OssUserDetailJumpBean;
import com.welbedex.shinephone.bean.ossv2.OssUserManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssJKUserSearchBean;
import com.welbedex.shinephone.ossactivity.OssUserDeticalTotalV2Activity;
import com.welbedex.shinephone.ossactivity.v3.OssUserSearchActivity;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The installer's users, filtered by the sticky OssJKUserSearchBean (from the main screen's tile or the user
 * search, which opens from here and posts the changed filter back); a row opens the user's detail.
 */
public class OssUserManagerActivity extends DemoBase {
    private OssJKUserSearchBean mSearchBean;
    private OssAgenListAdapter mAdapter;
    /**
     * Parsed users in response order, at the same indices as the adapter rows and mServerIds.
     */
    private final List<OssUserManagerBean.Pager.Data> mUsers = new ArrayList<>();
    /**
     * The serverId of each user, parallel to mUsers.
     */
    private final List<Integer> mServerIds = new ArrayList<>();
    private TextView mTvSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_user_manager);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m用户));
        setHeaderTvRight(headerView, getString(R.string.添加用户), v -> jumpTo(OssAddUserActivity.class, false));
        mTvSearch = findViewById(R.id.tvSearch);
        findViewById(R.id.llSearch).setOnClickListener(v -> {
            // The search can only open once a filter has arrived through the sticky event.
            if (mSearchBean == null) return;
            mSearchBean.setJumpType(0);
            jumpTo(OssUserSearchActivity.class, false);
        });
        RecyclerView rv = findViewById(R.id.rvList);
        // A vertical list with one row per account name.
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OssAgenListAdapter(R.layout.item_oss_serveritem, new ArrayList<>());
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            OssUserDetailJumpBean bean = new OssUserDetailJumpBean();
            bean.setJumpType(0);
            // The click position indexes all three lists directly, because each row came from one
            // entry of "datas". Example: the third row, position 2, uses mServerIds.get(2) and
            // mUsers.get(2).
            bean.setServerId(mServerIds.get(position));
            bean.setUserBean(mUsers.get(position));
            EventBus.getDefault().postSticky(bean);
            jumpTo(OssUserDeticalTotalV2Activity.class, false);
        });
        // Registered after the views and adapter exist, because a sticky filter that is already
        // posted is delivered right here and refresh runs at once.
        EventBus.getDefault().register(this);
    }

    /** Back from another screen (a user added there): the list is loaded again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Skipped until a filter has arrived, because refresh reads mSearchBean.
        if (mSearchBean != null) refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so the bus stops delivering to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /** A new filter (first from the caller, then from the search screen) loads the list again. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSearch(OssJKUserSearchBean bean) {
        mSearchBean = bean;
        // A null user name is shown as an empty search box.
        mTvSearch.setText(bean.getUsername() == null ? "" : bean.getUsername());
        refresh();
    }

    private void refresh() {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssUserList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // Only these two fields of the filter are sent, and null becomes an empty string.
                params.put("userName", mSearchBean.getUsername() == null ? "" : mSearchBean.getUsername());
                params.put("iCode", mSearchBean.getiCode() == null ? "" : mSearchBean.getiCode());
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    // Any result other than 1 shows the server's msg with its code and leaves the
                    // list as it was.
                    if (result != 1) {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                        return;
                    }
                    JSONArray datas = jsonObject.getJSONObject("obj").getJSONArray("datas");
                    // Both lists are cleared before refilling, so their indices restart at 0
                    // together with the new names list.
                    mUsers.clear();
                    mServerIds.clear();
                    List<String> names = new ArrayList<>();
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject row = datas.getJSONObject(i);
                        OssUserManagerBean.Pager.Data user = new Gson().fromJson(row.toString(), OssUserManagerBean.Pager.Data.class);
                        mUsers.add(user);
                        // optInt with no fallback yields 0 when a row has no serverId.
                        mServerIds.add(row.optInt("serverId"));
                        // The adapter gets only account names. The full user is kept in mUsers for
                        // the click handler.
                        names.add(user.getAccountName());
                    }
                    // An empty "datas" array leaves an empty list.
                    mAdapter.replaceData(names);
                } catch (Exception e) {
                    // Malformed JSON is only logged. If it fails part way through the loop, mUsers
                    // and mServerIds can already have changed while the adapter still shows the
                    // old names.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
            }
        });
    }
}
