/*
 * Holds the ClibRfDevCommInfo common part shared by every RF slave info type.
 */
package com.ixnezo.wukit.devdata;

import com.ixnezo.wukit.clibinterface.ClibRfDevCommInfo;

public class BaseRfDevinfo {
    public ClibRfDevCommInfo commonInfo;
}
