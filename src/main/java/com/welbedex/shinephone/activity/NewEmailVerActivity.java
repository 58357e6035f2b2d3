package com.welbedex.shinephone.activity;

/** Changing the e-mail address (opened from the user centre). */
public class NewEmailVerActivity extends DemoBase {
}
