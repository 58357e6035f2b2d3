package com.welbedex.shinephone.activity.flow;

import com.welbedex.shinephone.activity.DemoBase;

/** The data-plan order records (opened from the renewal screen). */
public class FlowOrderRecordActivity extends DemoBase {
}
