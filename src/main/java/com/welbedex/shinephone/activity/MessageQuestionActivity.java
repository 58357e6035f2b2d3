package com.welbedex.shinephone.activity;

/** The service reply messages (opened from the message centre). */
public class MessageQuestionActivity extends DemoBase {
}
