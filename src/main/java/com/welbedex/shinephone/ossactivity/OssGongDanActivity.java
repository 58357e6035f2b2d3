package com.welbedex.shinephone.ossactivity;

import com.welbedex.shinephone.activity.DemoBase;

/** The installer's work orders of one state; opened with "type" and "status". */
public class OssGongDanActivity extends DemoBase {
}
