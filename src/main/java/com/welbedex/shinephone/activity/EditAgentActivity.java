package com.welbedex.shinephone.activity;

/** Editing the user's agent code (opened from the user centre). */
public class EditAgentActivity extends DemoBase {
}
