package com.welbedex.shinephone.activity.flow;

import android.os.Bundle;

import com.welbedex.shinephone.activity.DemoBase;

/** The data-plan order records (opened from the renewal screen): its header, titled as the renewal screen names it. */
public class FlowOrderRecordActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHeaderOnly("交易记录");
    }
}
