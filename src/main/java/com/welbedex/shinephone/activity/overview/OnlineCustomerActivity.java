package com.welbedex.shinephone.activity.overview;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;

/** Reached from an alarm's detail screen; shows its header. */
public class OnlineCustomerActivity extends DemoBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
    }
}
