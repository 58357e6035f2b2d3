/*
 * Describes a pad music group with its id, name, change time and member song ids. It also carries
 * a per-instance comparator that sorts groups by ascending id.
 */
package com.ixnezo.clib;

import java.util.Comparator;

public class PadGroupItem {
    public static final short ADD_GROUP_ID = 0;//添加分组
    public static final short DEFAULT_GROUP_ID = 1;//收藏分组

    public int id;
    public String name;
    public int last_modify_time;
    public int[] music_id_array;
    //工具标注
    public boolean isSelect;
    public Comparator comparatorGroup = new  Comparator<PadGroupItem>(){
        @Override
        public int compare(PadGroupItem lhs, PadGroupItem rhs) {
            // The result is negative when lhs has the smaller id: 1 against 3 gives -2, so the
            // favorites group (1) sorts before group 3.
            return lhs.id-rhs.id;
        }
    };
}
