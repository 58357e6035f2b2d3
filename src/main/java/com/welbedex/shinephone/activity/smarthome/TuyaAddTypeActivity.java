/*
 * Shows a two-column grid of device types the user can add, built from parallel name and icon
 * arrays. Tapping the first two entries opens TuyaAddConfirmActivity with a type string and closes
 * this picker; the next two only show a not-yet-available message. onCreate fixes the call order:
 * resources must exist before the grid is filled, and the adapter must exist before its click
 * listener is attached.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.AddDevTypeAdapter;
import com.welbedex.shinephone.bean.smarthome.HomeDevListBean;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.ArrayList;
import java.util.List;

public class TuyaAddTypeActivity extends DemoBase{
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    private AddDevTypeAdapter mAdapter;
    /**
     * Backing list handed to the adapter at construction; initBean later swaps the adapter's
     * contents through replaceData instead of adding to this list.
     */
    private List<HomeDevListBean> mTypeBeans = new ArrayList<>();
    private boolean isLogin = false;
    private String[] mDevName;
    private int[] mIcons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_add_type);
        ButterKnife.bind(this);
        initHeaderView();
        // Must run before initRecyclerView, because initBean loops over mDevName and indexes
        // mIcons; initlisteners comes last because it dereferences mAdapter.
        initResource();
        initRecyclerView();
        initlisteners();
    }

    private void initResource() {
        // The order of these names fixes the grid positions (0 thermostat, 1 socket, 2 and 3 the
        // others), which onItemClick and initBean both rely on.
        mDevName = new String[]{getResources().getString(R.string.m温控器),getResources().getString(R.string.m插座),getResources().getString(R.string.m充电桩),getResources().getString(R.string.m空调)};
        // Read in parallel with mDevName by index, so this array must be at least as long as
        // mDevName or initBean throws ArrayIndexOutOfBoundsException.
        mIcons = new int[]{R.drawable.tuya_device_thermostat_icon,R.drawable.tuya_paddle_socket_open, R.drawable.charging_available,R.drawable.air_conditioning, R.drawable.add};
    }

    private void initlisteners() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isLogin = SmartHomeUtil.isLoginTuya(SmartHomeUtil.getUserName());
                // Positions follow the order set in initResource; any position without a case
                // falls through and does nothing.
                switch (position){
                    case 0:
                        toAddDevice("thermostat");
                        break;
                    case 1:
                        toAddDevice("socket");
                        break;
                    case 2:
                    case 3:
                        toast(getResources().getString(R.string.m暂未开放));
                        break;
                }
            }
        });
    }
    private void toAddDevice(String type) {
        Intent mIntent = new Intent(TuyaAddTypeActivity.this, TuyaAddConfirmActivity.class);
        // With SINGLE_TOP, an instance of the target already at the top of the task is reused
        // instead of a second one being stacked.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.putExtra("type", type);
        startActivity(mIntent);
        // Closing the picker removes it from the back stack, so pressing back on the confirm
        // screen does not return here.
        finish();
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT,  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, "Step1."+getResources().getString(R.string.m选择设备类型));
    }

    private void initRecyclerView() {
        //adapter
        mGridLayoutManager = new GridLayoutManager(this,2);
        // The adapter starts out empty; rows appear only when initBean calls replaceData.
        mAdapter = new AddDevTypeAdapter(mTypeBeans);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Runs after setAdapter, so the data replacement reaches an adapter that is already
        // attached.
        initBean();
    }

    private void initBean() {
        List<HomeDevListBean> list = new ArrayList<>();
        for (int i = 0; i < mDevName.length; i++) {
            HomeDevListBean bean = new HomeDevListBean();
            bean.setDevName(mDevName[i]);
            bean.setIconId(mIcons[i]);
            switch (i){
                case 0:
                    bean.setDevType("thermostat");
                    break;
                case 1:
                    bean.setDevType("socket");
                    break;
                case 2:
                    bean.setDevType("shineBoot");
                    break;
                case 3:
                    bean.setDevType("charger");
                    break;
                case 4:
                    bean.setDevType("wukong");
                    break;
            }
            list.add(bean);
            // Each pass replaces the adapter's data with the list built so far: after i = 0 it
            // holds one item, and after the last pass it holds all four.
            mAdapter.replaceData(list);
        }
    }

    private void loginDemo(final int positon) {
    }

    private void gotoNext(int position) {
        HomeDevListBean bean = mAdapter.getItem(position);
        String type = bean.getDevType();
        // Chooses the next screen by the item's devType string rather than its position; unmatched
        // types do nothing, and a null devType would throw NullPointerException in the string
        // switch.
        switch (type){
            case "thermostat":
                loginTuya("GRT0002","123456");
                Intent intent2 = new Intent(TuyaAddTypeActivity.this, TuyaAddConfirmActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent2);
                break;
            case "socket":
                loginTuya("GRT0003","123456");
                Intent intent3 = new Intent(TuyaAddTypeActivity.this, TuyaAddConfirmActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent3);
                break;
            case "wukong":
                break;
        }
    }

    private void loginTuya(String userAccount, String password) {
    }

}
