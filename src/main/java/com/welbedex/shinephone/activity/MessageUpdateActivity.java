package com.welbedex.shinephone.activity;

/** The app update messages (opened from the message centre). */
public class MessageUpdateActivity extends DemoBase {
}
