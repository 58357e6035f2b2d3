package com.welbedex.shinephone.activity.overview;

import android.content.Context;
import android.content.Intent;

import com.welbedex.shinephone.activity.DemoBase;

/** The installer's alarm list; opened with the alarms as JSON. */
public class OssOverViewEventActivity extends DemoBase {

    public static void jumpActivity(Context context, String eventJson) {
        Intent intent = new Intent(context, OssOverViewEventActivity.class);
        intent.putExtra("eventJson", eventJson);
        context.startActivity(intent);
    }
}
