/*
 * Reads four holding registers from 0x30 and shows each as the matching entry of its string array.
 * The user picks an index for each register from dialogs, and these are kept in chosen. The type,
 * machine and model row appears only once a country is picked. Setting needs all four picks,
 * writes them with function 0x06 in one request and reads again on success.
 */
package com.welbedex.shinephone.activity.v2;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.ToolRequest;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Sets an old inverter's safety standard: country (register 0x30), then its grid type (0x31),
 * machine (0x32) and model (0x33), each stored as its index in the list.
 */
public class OldInvParamCountryActivity extends DemoBase {
    TextView mTvContent1;
    Button mBtnSetting;
    Button mBtnSelect;
    LinearLayout mLlSelectType;
    TextView mBtnSelectType;
    TextView mBtnSelectMech;
    TextView mBtnSelectModel;
    View headerView;
    AutoFitTextView mTvRight;

    private static final int FIRST = 0x30;
    /**
     * Four string arrays in register order: countries, grid types, machines, models. Index i
     * serves register 0x30 + i.
     */
    private String[][] lists;
    /**
     * -1 marks a list not yet picked; picks remain after a write.
     */
    private final int[] chosen = {-1, -1, -1, -1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_inv_param_country);
        ButterKnife.bind(this);
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getIntent().getStringExtra("title"));
        lists = new String[][]{getResources().getStringArray(R.array.old_inv_countries),
                getResources().getStringArray(R.array.old_inv_grid_types),
                getResources().getStringArray(R.array.old_inv_machines),
                getResources().getStringArray(R.array.old_inv_models)};
        // Hidden until a country is picked.
        mLlSelectType.setVisibility(View.GONE);
        read();
    }

    /** Reads the four registers and shows their items. */
    private void read() {
        ToolRequest.send(this, new int[][]{{0x03, FIRST, FIRST + 3}}, answers -> {
            StringBuilder sb = new StringBuilder(getString(R.string.m369读取值)).append(':');
            for (int i = 0; i < 4; i++) {
                int v = ToolRequest.value(answers.get(0), i);
                // A value inside the list shows its entry, so value 2 shows the third entry. A
                // value past the list's end shows as the plain number.
                sb.append(i == 0 ? "" : "/").append(v < lists[i].length ? lists[i][v] : String.valueOf(v));
            }
            mTvContent1.setText(sb);
        });
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnSetting) {
            if (chosen[0] == -1 || chosen[1] == -1 || chosen[2] == -1 || chosen[3] == -1) {
                toast(getString(R.string.m257请选择设置值));
                return;
            }
            int[][] funs = new int[4][];
            // Frame i writes chosen[i] to register 0x30 + i.
            for (int i = 0; i < 4; i++) funs[i] = new int[]{0x06, FIRST + i, chosen[i]};
            ToolRequest.send(this, funs, answers -> {
                toast(R.string.all_success);
                read();
            });
            return;
        }
        // Any id other than the three named select buttons falls to the model list, index 3.
        int which = id == R.id.btnSelect ? 0 : id == R.id.btnSelectType ? 1 : id == R.id.btnSelectMech ? 2 : 3;
        TextView[] views = {mBtnSelect, mBtnSelectType, mBtnSelectMech, mBtnSelectModel};
        new AlertDialog.Builder(this).setItems(lists[which], (d, pos) -> {
            chosen[which] = pos;
            views[which].setText(lists[which][pos]);
            // Picking a country reveals the other pickers but keeps their earlier picks.
            if (which == 0) mLlSelectType.setVisibility(View.VISIBLE);
        }).show();
    }
}
