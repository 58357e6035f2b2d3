/*
 * Reads one register of an old inverter through ToolRequest, shows the value as the matching
 * choice name, and writes a chosen index back. Subclasses override layout, register and items to
 * reuse this flow. onCreate calls layout before binding, and register and items after it. The
 * select button sets nowPos from a dialog, and the setting button writes nowPos with function
 * 0x06, after the initial read with 0x03.
 */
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

/**
 * Sets one choice of an old inverter (the "type" extra picks the register): pick, then set.
 * The other pick-then-set tool screens extend it with their own layout, register and choices
 * (fields public: their bindings, in other packages, set them).
 */
public class OldInvConfigTypeSelectActivity extends DemoBase {
    public TextView mTvTitle1;
    public Button mBtnSelect;
    public TextView mTvContent1;
    public TextView mTvNote;
    public Button mBtnSetting;
    public View headerView;
    public AutoFitTextView mTvRight;

    /**
     * Choice labels; a choice's index in this array is the value written to the register.
     */
    private String[] items;
    private int mReg;
    /**
     * Stays -1 until a choice is picked; setting is refused while it is -1.
     */
    private int nowPos = -1;

    protected int layout() {
        return R.layout.activity_tool_config_select;
    }

    /** Register by type: on/off (0 off, 1 on). */
    protected int register(int type) {
        // Only type 0 exists here; any other type extra throws ArrayIndexOutOfBoundsException.
        return new int[]{0}[type];
    }

    protected String[] items() {
        return new String[]{getString(R.string.m关机), getString(R.string.m开机)};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        mReg = register(getIntent().getIntExtra("type", 0));
        items = items();
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, title);
        // A subclass layout may have no title view, hence the null check.
        if (mTvTitle1 != null) mTvTitle1.setText(title);
        // Reads the single register mReg (start and end both mReg) with function 0x03. The value
        // shows as its label, so 1 shows the on label, while a value past the list, such as 5,
        // shows as the number.
        ToolRequest.send(this, new int[][]{{0x03, mReg, mReg}}, answers -> {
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
            // Writes nowPos with function 0x06. After success the chosen label is shown without
            // reading the register again.
            ToolRequest.send(this, new int[][]{{0x06, mReg, nowPos}}, answers -> {
                mTvContent1.setText(getString(R.string.m369读取值) + ":" + items[nowPos]);
                toast(R.string.all_success);
            });
        }
    }
}
