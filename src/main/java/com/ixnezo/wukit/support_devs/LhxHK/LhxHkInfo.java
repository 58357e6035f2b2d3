/*
 * Subclass of BaseRfDevinfo that LhxHkDev wraps; it adds no fields.
 */
package com.ixnezo.wukit.support_devs.LhxHK;

import com.ixnezo.wukit.devdata.BaseRfDevinfo;

public class LhxHkInfo extends BaseRfDevinfo {
}
