package com.welbedex.shinephone.activity.mintool;

import com.welbedex.shinephone.activity.DemoBase;

/** The TL-X local tool (opened from the tool list). */
public class TLXToolMainActivity extends DemoBase {
}
