package com.welbedex.shinephone.manager;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

/** The signed-in smart-home user's current home. */
public class FamilyManager {
    private static final FamilyManager INSTANCE = new FamilyManager();

    public static FamilyManager getInstance() {
        return INSTANCE;
    }

    /** The user's first home (the one created at the first smart-home login); -1 when there is none. */
    public long getCurrentHomeId() {
        List<HomeBean> homes = TuyaHomeSdk.getDataInstance().getHomeBeanList();
        return homes.isEmpty() ? -1 : homes.get(0).getHomeId();
    }
}
