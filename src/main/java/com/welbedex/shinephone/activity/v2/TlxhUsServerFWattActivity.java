/*
 * Only sets the activity_tlxh_us_server_fwatt layout as its content; it binds no views, loads no
 * data and handles no clicks.
 */
package com.welbedex.shinephone.activity.v2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welbedex.shinephone.R;

public class TlxhUsServerFWattActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tlxh_us_server_fwatt);
    }
}
