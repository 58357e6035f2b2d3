package com.welbedex.shinephone.activity;

import android.os.Bundle;

import com.welbedex.shinephone.R;


/** Reached from an alarm's detail screen; shows its header. */
public class StorageDetailActivity extends DemoBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
    }
}
