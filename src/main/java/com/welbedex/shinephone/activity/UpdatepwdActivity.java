package com.welbedex.shinephone.activity;

/** Changing the password (opened from the user centre). */
public class UpdatepwdActivity extends DemoBase {
}
