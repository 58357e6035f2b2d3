/*
 * An RF device class that adds nothing, handing its info straight to BaseRfDev.
 */
package com.ixnezo.wukit.support_devs.hi_sets;

import com.ixnezo.wukit.dev.BaseRfDev;
import com.ixnezo.wukit.devdata.BaseRfDevinfo;

public class BaseMacbeeDev extends BaseRfDev {
    public BaseMacbeeDev(BaseRfDevinfo info) {
        super(info);
    }
}
