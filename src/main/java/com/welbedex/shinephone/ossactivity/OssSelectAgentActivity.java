/*
 * Fetches the agent list with no parameters and shows each agent as its company followed by its
 * code in brackets. The codes go into codes at the same positions as the labels, so a tap can look
 * up its code. When the server result is not 1, nothing is shown and no message appears.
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

/** Picks one of the installer's agents; answers result code 1 with the agent's code under "agent". */
public class OssSelectAgentActivity extends DemoBase {
    /**
     * Agent codes in display order, filled in the same loop as the labels, so index i of both
     * belongs to one agent.
     */
    private final List<String> codes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_pick_list);
        setHeaderImage(findViewById(R.id.headerView), R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(findViewById(R.id.headerView), getString(R.string.m225请选择));
        RecyclerView recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OssAgenListAdapter adapter = new OssAgenListAdapter(R.layout.item_oss_serveritem, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK, so the caller has to
            // check for 1.
            setResult(1, new Intent().putExtra("agent", codes.get(position)));
            finish();
        });
        PostUtil.post(OssUrls.postOssJKAgentList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("result") != 1) return;
                    // Here obj is itself the array, whereas the user and plant lists nest theirs
                    // under datas.
                    JSONArray obj = jsonObject.getJSONArray("obj");
                    List<String> items = new ArrayList<>();
                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject agent = obj.getJSONObject(i);
                        codes.add(agent.getString("code"));
                        // Example: company North with code N01 shows as North(N01), and a tap
                        // returns N01.
                        items.add(String.format("%s(%s)", agent.getString("company"), agent.getString("code")));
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
