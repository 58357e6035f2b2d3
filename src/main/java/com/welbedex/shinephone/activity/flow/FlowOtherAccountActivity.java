package com.welbedex.shinephone.activity.flow;

import com.welbedex.shinephone.activity.DemoBase;

/** Dataloggers of another account for renewal (opened from the renewal screen). */
public class FlowOtherAccountActivity extends DemoBase {
}
