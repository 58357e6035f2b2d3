/*
 * Reports whether a named Android permission is granted, asking the given context's PackageManager
 * about the package of the SDK's global application and logging that package name first.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.TuyaSdk;

public class PermissionUtils {
    public static boolean checkPermission(Context context, String permissionName) {
        PackageManager pm = context.getPackageManager();
        L.d("tuya" , "package:"+TuyaSdk.getApplication().getPackageName());
        return (PackageManager.PERMISSION_GRANTED == pm.checkPermission(permissionName, TuyaSdk.getApplication().getPackageName()));
    }
}
