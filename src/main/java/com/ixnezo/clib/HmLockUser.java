/*
 * Holds a lock user's valid flag, numeric user_id and name, without methods.
 */
package com.ixnezo.clib;

public class HmLockUser {
    public boolean valid;
    public int user_id;
    public String name;
}
