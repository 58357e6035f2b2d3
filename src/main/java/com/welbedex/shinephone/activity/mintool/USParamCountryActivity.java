package com.welbedex.shinephone.activity.mintool;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.ToolRequest;
import com.welbedex.shinephone.view.AutoFitTextView;

/** Sets the grid standard of a US inverter: pick it, then set. */
public class USParamCountryActivity extends DemoBase {
    TextView mTvContent1;
    Button mBtnSetting;
    Button mBtnSelect;
    View headerView;
    AutoFitTextView mTvRight;

    /** Holding register of the grid standard (its index in the list). */
    private static final int REGISTER = 0x0010;
    private String[] items;
    private int nowPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_us_param_country);
        ButterKnife.bind(this);
        items = getResources().getStringArray(R.array.us_grid_standards);
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getIntent().getStringExtra("title"));
        ToolRequest.send(this, new int[][]{{0x03, REGISTER, REGISTER}}, answers -> {
            int v = ToolRequest.value(answers.get(0));
            mTvContent1.setText(getString(R.string.m369读取值) + ":" + (v < items.length ? items[v] : String.valueOf(v)));
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnSelect) {
            new AlertDialog.Builder(this).setItems(items, (d, which) -> {
                nowPos = which;
                mBtnSelect.setText(items[which]);
            }).show();
        } else if (view.getId() == R.id.btnSetting) {
            if (nowPos == -1) {
                toast(getString(R.string.m257请选择设置值));
                return;
            }
            ToolRequest.send(this, new int[][]{{0x06, REGISTER, nowPos}}, answers -> {
                mTvContent1.setText(getString(R.string.m369读取值) + ":" + items[nowPos]);
                toast(R.string.all_success);
            });
        }
    }
}
