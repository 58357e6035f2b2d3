/*
 * Holds a bind_num count and an array of Item pairs (remote_id, key_id).
 */
package com.ixnezo.clib;

public class KndBindGroup {
    public int bind_num;
    public Item[] items;

    public static class Item {
        public int remote_id;
        public int key_id;
    }
}
