package com.welbedex.shinephone.activity.flow;

import com.welbedex.shinephone.activity.DemoBase;

/** Paying a data-plan renewal (opened from the renewal screen). */
public class FlowPayMainActivity extends DemoBase {
}
