package com.welbedex.shinephone.activity;

/** The user agreement shipped with the app (opened from about). */
public class AgreementActivity extends DemoBase {
}
