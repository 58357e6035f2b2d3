package com.welbedex.shinephone.activity.v2;

import android.content.Context;
import android.content.Intent;

import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.v2.HtmlJumpBean;

/** A web page of the app (its title and address come in the "bean" extra). */
public class Html5Activity extends DemoBase {

    public static void jumpAction(Context context, HtmlJumpBean bean) {
        Intent intent = new Intent(context, Html5Activity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }
}
