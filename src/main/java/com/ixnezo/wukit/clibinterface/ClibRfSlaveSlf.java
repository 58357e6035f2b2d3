/*
 * Subclass of BaseRfDevinfo that adds no fields or methods of its own.
 */
package com.ixnezo.wukit.clibinterface;

import com.ixnezo.wukit.devdata.BaseRfDevinfo;

public class ClibRfSlaveSlf extends BaseRfDevinfo {
}
