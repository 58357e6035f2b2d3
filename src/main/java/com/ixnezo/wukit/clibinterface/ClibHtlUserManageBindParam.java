/*
 * An empty class with no fields or methods of its own.
 */
package com.ixnezo.wukit.clibinterface;

public class ClibHtlUserManageBindParam {
}
