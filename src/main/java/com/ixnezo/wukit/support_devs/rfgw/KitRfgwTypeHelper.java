/*
 * A type helper whose protected constructor limits its creation to subclasses and this package.
 */
package com.ixnezo.wukit.support_devs.rfgw;

import com.ixnezo.wukit.support_devs.KitDevTypeHelper;

public class KitRfgwTypeHelper extends KitDevTypeHelper {
    protected KitRfgwTypeHelper() {
    }
}
