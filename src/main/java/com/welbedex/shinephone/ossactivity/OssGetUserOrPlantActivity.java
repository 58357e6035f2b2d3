/*
 * Fetches either the user list or, for type 1, the plants of the account named by userName, and
 * returns the tapped row's fields to the caller. The raw JSON rows go into rows in the same order
 * as the labels handed to the adapter, so one tapped position indexes both. The success callback
 * fills rows once per screen and the click handler only reads it.
 */
package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssAgenListAdapter;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Picks one of the installer's users (type 0: answers "serverId", "username") or one plant of the user
 * "userName" (type 1: answers "pId", "plantName").
 */
public class OssGetUserOrPlantActivity extends DemoBase {
    /**
     * Server rows in list order; adapter position i shows the label taken from rows.get(i), which
     * is how a tap finds its ids.
     */
    private final List<JSONObject> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_pick_list);
        // Without the extra, type is 0 and the screen picks a user.
        int type = getIntent().getIntExtra("type", 0);
        String userName = getIntent().getStringExtra("userName");
        setHeaderImage(findViewById(R.id.headerView), R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(findViewById(R.id.headerView), getString(type == 0 ? R.string.请选择用户 : R.string.m请选择电站));
        RecyclerView recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OssAgenListAdapter adapter = new OssAgenListAdapter(R.layout.item_oss_serveritem, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position can index rows directly because each row was added in the same loop
            // that built the adapter's labels.
            JSONObject row = rows.get(position);
            Intent data = new Intent();
            // Type 0 returns the user's serverId and its accountName under "username"; type 1
            // returns the plant's id as "pId" and its plantName.
            if (type == 0) {
                data.putExtra("serverId", row.optString("serverId"));
                data.putExtra("username", row.optString("accountName"));
            } else {
                data.putExtra("pId", row.optString("id"));
                data.putExtra("plantName", row.optString("plantName"));
            }
            setResult(RESULT_OK, data);
            finish();
        });
        PostUtil.post(type == 0 ? OssUrls.postOssUserList() : OssUrls.postOssPlantList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // Only the plant list is filtered, by the userName extra sent as accountName; the
                // user list is posted with no parameters.
                if (type == 1) params.put("accountName", userName);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A result other than 1 leaves the list empty and shows no message.
                    if (jsonObject.getInt("result") != 1) return;
                    JSONArray datas = jsonObject.getJSONObject("obj").getJSONArray("datas");
                    List<String> items = new ArrayList<>();
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject row = datas.getJSONObject(i);
                        rows.add(row);
                        // The label is accountName for users and plantName for plants, the same
                        // keys the tap returns as the name.
                        items.add(row.optString(type == 0 ? "accountName" : "plantName"));
                    }
                    adapter.replaceData(items);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
            }
        });
    }
}
