package com.welbedex.shinephone.activity.max;

import com.welbedex.shinephone.activity.DemoBase;

/** The MAX local tool (opened from the tool list). */
public class MaxMain2Activity extends DemoBase {
}
