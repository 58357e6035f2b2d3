package com.welbedex.shinephone.activity;

import android.os.Bundle;

import com.welbedex.shinephone.R;

/** Changing the password (opened from the user centre). */
public class UpdatepwdActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHeaderOnly(getString(R.string.me_password));
    }
}
