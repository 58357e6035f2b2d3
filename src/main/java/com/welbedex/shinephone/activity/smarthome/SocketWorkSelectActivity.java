/*
 * Shows the four socket work modes as a list and returns the picked one to the caller. The clicked
 * row's position becomes the type of the PriorityBean that came in the "priority" extra. The
 * activity then finishes with RESULT_OK and that bean under the same key, so a caller gets it back
 * as an activity result.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.smarthome.LinkageConditionConfigBean;
import com.welbedex.shinephone.util.Position;

import java.util.ArrayList;
import java.util.Arrays;

/** Picks the socket's work mode for a linkage condition and hands the "priority" back with it. */
public class SocketWorkSelectActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socket_work_select);
        setHeaderImage(findViewById(R.id.headerView), -1, Position.LEFT, v -> finish());
        setHeaderTitle(findViewById(R.id.headerView), getString(R.string.m409工作模式));
        LinkageConditionConfigBean.PriorityBean given = getIntent().getParcelableExtra("priority");
        // Without an incoming bean a fresh one is filled, so a click still returns a bean even
        // when the caller passed nothing.
        LinkageConditionConfigBean.PriorityBean priority = given != null ? given : new LinkageConditionConfigBean.PriorityBean();
        // The modes in type order: 0 always on, 1 normal, 2 power saving, 3 custom.
        SimpleStringAdapter adapter = new SimpleStringAdapter(R.layout.simple_list_item_layout, new ArrayList<>(Arrays.asList(
                getString(R.string.m410常开模式), getString(R.string.m412普通模式), getString(R.string.m414省电模式), getString(R.string.m416自定义模式))));
        adapter.setOnItemClickListener((a, view, position) -> {
            // The row position is used as the type, so the list order must match the type numbers;
            // tapping the third row gives type 2.
            priority.setType(position);
            setResult(Activity.RESULT_OK, new Intent().putExtra("priority", priority));
            finish();
        });
        RecyclerView rv = findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }
}
