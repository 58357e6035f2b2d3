/*
 * Shows only the header, titled from the m查询采集器校验码 string, with no body of its own.
 */
package com.welbedex.shinephone.ossactivity;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;

/** A tools screen the tools list opens. */
public class OssToolsActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHeaderOnly(getString(R.string.m查询采集器校验码));
    }
}
