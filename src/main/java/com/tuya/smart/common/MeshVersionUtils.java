/*
 * Holds mesh version constants and decides from a version string whether that version counts as
 * SIG mesh.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.TuyaUtil;

public class MeshVersionUtils {


    public static final float VERSION_3_1 = 3.1f;
    public static final float VERSION_3_2 = 3.2f;

    /**
     * Same value as VERSION_3_2; it is the threshold passed to the check below.
     */
    public static final float VERSION_3_2_SIG = 3.2f;
    public static final float VERSION_1_1 = 1.1f;
    public static final String VERSION_1_1_STRING = "1.1";

    public static final float VERSION_1_0 = 1.0f;
    public static final float VERSION_3_3 = 3.3f;

    public  static  boolean isSigMeshVersion(String gwVer) {
        // True if checkHgwVersion accepts gwVer against VERSION_3_2_SIG, or if gwVer is exactly
        // the string "1.1".
        return (TuyaUtil.checkHgwVersion(gwVer,VERSION_3_2_SIG) || TextUtils.equals(gwVer,VERSION_1_1_STRING));

    }
}
