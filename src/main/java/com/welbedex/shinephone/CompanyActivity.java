/*
 * Shows a screen with only a header, built by DemoBase's showHeaderOnly and titled with the
 * about_website string. There is no other content.
 */
package com.welbedex.shinephone;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;

/** The company's website (opened from about). */
public class CompanyActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHeaderOnly(getString(R.string.about_website));
    }
}
