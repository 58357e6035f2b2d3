/*
 * Holds two boolean flags, is_valid and is_la_new, plus an int home_id.
 */
package com.ixnezo.clib;

public class LinkageLanInfo {
    public boolean is_valid;
    public boolean is_la_new;
    public int home_id;
}
