/*
 * Static state shared across the kit: the user manager singleton, taken when the class loads, and
 * an auth code.
 */
package com.ixnezo.wukit.utils;

import com.ixnezo.wukit.user.KitUserManager;

public class KitShareData {
    public static KitUserManager userManager = KitUserManager.getInstance();
    public static String sAuthCode;
}
