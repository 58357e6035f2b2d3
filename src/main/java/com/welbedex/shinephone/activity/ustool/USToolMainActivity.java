package com.welbedex.shinephone.activity.ustool;

import com.welbedex.shinephone.activity.DemoBase;

/** The US local tool (opened from the tool list). */
public class USToolMainActivity extends DemoBase {
}
