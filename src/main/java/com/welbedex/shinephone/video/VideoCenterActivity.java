package com.welbedex.shinephone.video;

import com.welbedex.shinephone.activity.DemoBase;

/** The video centre (opened from about and service). */
public class VideoCenterActivity extends DemoBase {
}
