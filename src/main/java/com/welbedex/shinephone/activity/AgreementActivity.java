package com.welbedex.shinephone.activity;

import android.os.Bundle;

import com.welbedex.shinephone.R;

/** The user agreement shipped with the app (opened from about). */
public class AgreementActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHeaderOnly(getString(R.string.about_agreement));
    }
}
