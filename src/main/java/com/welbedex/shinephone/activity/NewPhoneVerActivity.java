package com.welbedex.shinephone.activity;

/** Changing the phone number (opened from the user centre). */
public class NewPhoneVerActivity extends DemoBase {
}
