/*
 * Clears the signed-in state. logout resets the stored URL and plant, the HTTP session and cached
 * plants, sends an alias action for the current account, resets smart-home state, finishes tracked
 * activities and opens the login screen. oss2ServerLogout does a shorter reset that also deletes
 * stored messages and finishes only the calling activity. Both go through setJpushAlias, which
 * reads the account name from Cons.userBean, so that must still be set when either is called.
 */
package com.welbedex.shinephone.util.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dao.TagAliasOperatorHelper;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.activity.UserCenterAcitivity;
import com.welbedex.shinephone.sqlite.SqliteUtil;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 退出登录
 */
public class LogoutUtil {

    /**
     * 退出
     */
    public static void logout(Activity act){
        SqliteUtil.url("");
        SqliteUtil.plant("");
        Urlsutil.setUrl_Full("");
        PostUtil.clearSession();
        Cons.isflag = false;
        Cons.plants.clear();
        Cons.plant = null;
        setJpushAlias(act.getApplication());
        SmartHomeConstant.setIsHomeInit(false);
        // The Tuya logout runs only when a Tuya session was recorded as logged in.
        if (SmartHomeConstant.isIsTuyaLogin()) {
            SmartHomeUtil.logoutTuya();
        }
        // Entries are weak references, so an activity may already have been collected; null
        // holders and cleared references are skipped.
        List<WeakReference<Activity>> activity = ShineApplication.getInstance().getSoftReferenceActivity();
        for (WeakReference<Activity> weakReference : activity) {
            if (weakReference != null && weakReference.get() != null){
                Activity activity1 = weakReference.get();
                if (!(activity1 instanceof UserCenterAcitivity)) {
                    activity1.finish();
                }
            }
        }
        // Emptying the list after finishing drops references to activities that are closing.
        activity.clear();
        // The login screen is started from act before act finishes itself, so the launch uses a
        // live context.
        act.startActivity(new Intent(act, LoginActivity.class));
        act.finish();
    }

    public static void oss2ServerLogout(Activity act) {
        SqliteUtil.delectmessages();
        SqliteUtil.url("");
        SqliteUtil.plant("");

        Urlsutil.setUrl_Full("");
        PostUtil.clearSession();
        Cons.isflag = false;
        Cons.plants.clear();
        Cons.plant = null;

        setJpushAlias(act.getApplication());
        act.finish();
    }

    public static void setJpushAlias(Context context) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 3;
        tagAliasBean.isAliasAction = true;
        tagAliasBean.alias = Cons.userBean.getAccountName();
        // The shared sequence is incremented before use, so each alias request gets a new number.
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);
    }
}
