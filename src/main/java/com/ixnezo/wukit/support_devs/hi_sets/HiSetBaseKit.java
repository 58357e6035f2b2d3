package com.ixnezo.wukit.support_devs.hi_sets;

import com.ixnezo.wukit.kits.BaseKit;
import com.ixnezo.wukit.user.KitUserManager;

/** The kit over every device family that KitHiSetsTypeHelper registers. */
public abstract class HiSetBaseKit extends BaseKit {
    protected HiSetBaseKit() {
        KitUserManager.getInstance().typeHelper = KitHiSetsTypeHelper.getInstance();
    }
}
