package com.welbedex.shinephone.activity.overview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.ossactivity.OssOverViewEventDeticalActivity;

/** The installer's alarm list (opened with the alarms as JSON); a row opens the installer's alarm detail. */
public class OssOverViewEventActivity extends OverViewEventActivity {

    public static void jumpActivity(Activity act, String eventJson) {
        act.startActivity(new Intent(act, OssOverViewEventActivity.class).putExtra(EVENT_JSON, eventJson));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object bean = adapter.getItem(position);
        if (bean != null) OssOverViewEventDeticalActivity.jumpActivity(this, new Gson().toJson(bean));
    }
}
