/*
 * An abstract kit that declares no members beyond those of BaseKit.
 */
package com.ixnezo.wukit.support_devs.rfgw;

import com.ixnezo.wukit.kits.BaseKit;

public abstract class BaseRfKit extends BaseKit {
}
