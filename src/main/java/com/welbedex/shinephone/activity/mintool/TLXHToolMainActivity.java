package com.welbedex.shinephone.activity.mintool;

import com.welbedex.shinephone.activity.DemoBase;

/** The TL-XH local tool (opened from the tool list). */
public class TLXHToolMainActivity extends DemoBase {
}
