package com.welbedex.shinephone;

import com.welbedex.shinephone.activity.DemoBase;

/** The company's website (opened from about). */
public class CompanyActivity extends DemoBase {
}
