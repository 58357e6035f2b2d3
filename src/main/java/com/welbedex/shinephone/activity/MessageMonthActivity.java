package com.welbedex.shinephone.activity;

/** The monthly report messages (opened from the message centre). */
public class MessageMonthActivity extends DemoBase {
}
