/*
 * Holds fixed arrays of Android permission names, one per feature: camera alone, read and write
 * storage, and fine plus coarse location.
 */
package com.welbedex.shinephone.util.v2;

import android.Manifest;

/** The permission groups the screens ask for. */
public class PermissionCodeUtil {
    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};
    public static final String[] PERMISSION_EXTERNAL_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
}
