/*
 * Screen whose onCreate only calls showHeaderOnly with one title string; it has no fields and no
 * other logic.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;

/** A tools screen the tools list opens. */
public class OssSetMaxPwdActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHeaderOnly(getString(R.string.m设置本地调试工具密码));
    }
}
