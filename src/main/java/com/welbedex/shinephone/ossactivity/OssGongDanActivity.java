/*
 * Fetches the work orders for one status into mList and shows them through a plain BaseAdapter
 * that hands row layout and binding to OssGDListAdapter. Tapping a row opens OssGDDeticalActivity
 * with that order, and the header's right text opens OssAddOrderActivity. Whenever either child
 * returns RESULT_OK, refresh reloads the whole list, so mList always holds the latest server
 * answer for mStatus.
 */
package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.OssGDListAdapter;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.zhy.adapter.abslistview.ViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The installer's work orders of one state ("status"; 10: all), shown by OssGDListAdapter; a row
 * opens the order, the header adds one.
 */
public class OssGongDanActivity extends DemoBase {
    /**
     * Both children are started for a result, though onActivityResult reloads on RESULT_OK without
     * telling the two codes apart.
     */
    private static final int REQUEST_ADD = 1, REQUEST_DETAIL = 2;
    /**
     * Orders in server order; getView and the row click both index into it, so it is rebuilt only
     * inside refresh, right before notifyDataSetChanged.
     */
    private final List<OssGDQuestionListBean> mList = new ArrayList<>();
    /**
     * Supplies the row layout, binds each order into a ViewHolder, and decides through
     * isForViewType which orders are kept.
     */
    private OssGDListAdapter mDelegate;
    private BaseAdapter mAdapter;
    private int mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_gong_dan);
        // Without the extra the list asks for status 10, which the class comment gives as all
        // orders.
        mStatus = getIntent().getIntExtra("status", 10);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.order_title));
        setHeaderTvRight(headerView, getString(R.string.新增工单),
                v -> startActivityForResult(new Intent(this, OssAddOrderActivity.class), REQUEST_ADD));
        mDelegate = new OssGDListAdapter(this);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public Object getItem(int position) {
                return mList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row is inflated once and its ViewHolder kept as the view's tag; a recycled
                // view skips inflation and is only rebound.
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(mDelegate.getItemViewLayoutId(), parent, false);
                    convertView.setTag(new ViewHolder(convertView));
                }
                mDelegate.convert((ViewHolder) convertView.getTag(), mList.get(position), position);
                return convertView;
            }
        };
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> startActivityForResult(
                new Intent(this, OssGDDeticalActivity.class).putExtra("bean", mList.get(position)), REQUEST_DETAIL));
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning RESULT_OK triggers a reload, so both a new order and a changed one
        // show up.
        if (resultCode == RESULT_OK) refresh();
    }

    private void refresh() {
        PostUtil.post(OssUrls.postOssWorkOrderList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("status", String.valueOf(mStatus));
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("result") != 1) {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), jsonObject.getInt("result"));
                        return;
                    }
                    JSONArray datas = jsonObject.getJSONObject("obj").getJSONArray("datas");
                    // The list is cleared only after a result of 1 and a parsed datas array, so a
                    // failed call keeps the rows already shown.
                    mList.clear();
                    for (int i = 0; i < datas.length(); i++) {
                        OssGDQuestionListBean bean = new Gson().fromJson(datas.getJSONObject(i).toString(), OssGDQuestionListBean.class);
                        // An order the delegate rejects is dropped; i is its index in the server
                        // array, not its position in mList.
                        if (mDelegate.isForViewType(bean, i)) mList.add(bean);
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {
            }
        });
    }
}
