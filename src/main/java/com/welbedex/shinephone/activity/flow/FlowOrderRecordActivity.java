package com.welbedex.shinephone.activity.flow;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;

/** The data-plan order records (opened from the renewal screen): its header, titled as the renewal screen names it. */
public class FlowOrderRecordActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
        setHeaderImage(findViewById(R.id.headerView), -1, Position.LEFT, v -> finish());
        setHeaderTitle(findViewById(R.id.headerView), "交易记录");
    }
}
