package com.welbedex.shinephone.activity.max;

import com.welbedex.shinephone.activity.DemoBase;

/** The MAX 1500V local tool (opened from the tool list). */
public class MaxMain1500VActivity extends DemoBase {
}
