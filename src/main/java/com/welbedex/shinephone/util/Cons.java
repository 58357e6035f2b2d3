package com.welbedex.shinephone.util;

import com.welbedex.shinephone.bean.UserBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The signed-in session that the screens share. */
public class Cons {
    /** True while the demo (experience) account is signed in: it may look, not change. */
    public static boolean isflag = false;
    public static UserBean userBean;
    public static String userId;
    /** Id of the selected plant. */
    public static String plant;
    public static List<Map<String, Object>> plants = new ArrayList<>();
}
