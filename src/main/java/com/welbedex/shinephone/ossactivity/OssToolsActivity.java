package com.welbedex.shinephone.ossactivity;

import com.welbedex.shinephone.activity.DemoBase;

/** A tools screen the tools list opens. */
public class OssToolsActivity extends DemoBase {
}
