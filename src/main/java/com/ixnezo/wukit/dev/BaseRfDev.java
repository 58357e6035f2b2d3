/*
 * Wraps a BaseRfDevinfo whose commonInfo supplies the handle; setRfDevInfo replaces the wrapped
 * info, so later getHandle calls read the new one.
 */
package com.ixnezo.wukit.dev;

import com.ixnezo.wukit.devdata.BaseRfDevinfo;

public class BaseRfDev {
    private BaseRfDevinfo info;

    public BaseRfDev(BaseRfDevinfo info) {
        this.info = info;
    }

    public BaseRfDevinfo getRfDevInfo() { return info; }

    public void setRfDevInfo(BaseRfDevinfo info) { this.info = info; }

    public int getHandle() { return info.commonInfo.handle; }
}
