/*
 * Shows a fixed layout for one step of the 5 GHz datalogger setup, with no bound views and no
 * click handling.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;

import com.welbedex.shinephone.R;

public class DatalogConfig5GGif3Activity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datalog_config5_ggif3);
    }
}
