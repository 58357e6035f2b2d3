package com.welbedex.shinephone.activity;

/** The device alarm messages (opened from the message centre). */
public class MessageWarmActivity extends DemoBase {
}
