/*
 * A screen started through jumpActivity, which puts the alarm's JSON in the intent under
 * EVENT_JSON; onCreate sets the header-title layout.
 */
package com.welbedex.shinephone.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;

/** The plant of an alarm on a map; it gets the alarm as JSON. */
public class BaiduMap2Activity extends DemoBase {
    /**
     * Intent key shared by jumpActivity and any code that reads the alarm back from the intent.
     */
    public static final String EVENT_JSON = "event_json";

    public static void jumpActivity(Activity act, String eventJson) {
        Intent intent = new Intent(act, BaiduMap2Activity.class);
        intent.putExtra(EVENT_JSON, eventJson);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
    }
}
