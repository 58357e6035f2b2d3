package com.welbedex.shinephone.ossactivity.v2;

import com.welbedex.shinephone.activity.DemoBase;

/** A tools screen the tools list opens. */
public class OssSetMaxPwdActivity extends DemoBase {
}
