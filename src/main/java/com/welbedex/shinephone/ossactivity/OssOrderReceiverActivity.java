/*
 * Requests the engineer list, parses the whole answer with Gson into OssEngineerListBean and shows
 * its user list. Tapping an engineer returns RESULT_OK with a one-element list holding that
 * engineer, then closes. A result other than 1 shows the server's message and leaves the list
 * empty.
 */
package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssEngineerAdapter;
import com.welbedex.shinephone.bean.ossv3.OssEngineerBean;
import com.welbedex.shinephone.bean.ossv3.OssEngineerListBean;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/** Picks a work order's receiver among the engineers; hands it back as "ENGINEER_BEAN". */
public class OssOrderReceiverActivity extends DemoBase {

    /**
     * Kept as a field because the click listener reads the tapped engineer back from it.
     */
    private OssEngineerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.请选择接收人));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OssEngineerAdapter(R.layout.item_oss_engineer, new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The answer is a list even though it holds just the tapped engineer.
            ArrayList<OssEngineerBean> picked = new ArrayList<>();
            picked.add(mAdapter.getItem(position));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ENGINEER_BEAN", picked));
            finish();
        });
        recyclerView.setAdapter(mAdapter);
        PostUtil.post(OssUrls.postOssEngineerList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // Every request sends the fixed role value 30; nothing from the intent changes it.
                params.put("role", "30");
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("result") == 1) {
                        // The JSON is read twice: JSONObject only checks result, and Gson maps
                        // obj's user list into engineer beans.
                        mAdapter.replaceData(new Gson().fromJson(json, OssEngineerListBean.class).getObj().getUserList());
                    } else {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), jsonObject.getInt("result"));
                    }
                } catch (Exception e) {
                    // Parse errors are only logged, and the list stays as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {
            }
        });
    }
}
