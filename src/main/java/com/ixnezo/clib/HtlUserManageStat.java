/*
 * Holds a lock user entry, with id_type codes, that sorts by index and compares by its other
 * fields. equals and hashCode both use create_id, index, is_close_stat_reminder, name, pic_id and
 * pindex. id_type is left out of both, so two entries that differ only in type are equal and hash
 * alike.
 */
package com.ixnezo.clib;

public class HtlUserManageStat implements Comparable<HtlUserManageStat>{
    public static final byte TYPE_ID_NONE = 0;
    public static final byte TYPE_ID_ADMIN = 1;
    public static final byte TYPE_ID_USER = 2;
    public static final byte TYPE_ID_FORCE = 3;
    
    public boolean is_close_stat_reminder;
    public short index;
    public short pindex;
    public short create_id;
    public byte pic_id;
    public byte id_type;
    public String name;//UTF-8
    @Override
    public String toString() {
        return "HtlUserManageStat [is_close_stat_reminder="
               + is_close_stat_reminder + ", index=" + index + ", pindex="
               + pindex + ", create_id=" + create_id + ", pic_id=" + pic_id
               + ", id_type=" + id_type + ", name=" + name + "]";
    }
    @Override
    public int compareTo(HtlUserManageStat another) {
        // Masking reads index as an unsigned 16-bit value, so a stored -1 becomes 65535 and sorts
        // after 1. Both sides stay within 0 to 65535, so the subtraction cannot overflow.
        return (this.index & 0xFFFF) - (another.index & 0xFFFF);
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + create_id;
        result = prime * result + index;
        result = prime * result + (is_close_stat_reminder ? 1231 : 1237);
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + pic_id;
        result = prime * result + pindex;
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        HtlUserManageStat other = (HtlUserManageStat) obj;
        if (create_id != other.create_id)
            return false;
        if (index != other.index)
            return false;
        if (is_close_stat_reminder != other.is_close_stat_reminder)
            return false;
        // A null name equals only another null name, matching the 0 that hashCode uses for it.
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (pic_id != other.pic_id)
            return false;
        if (pindex != other.pindex)
            return false;
        return true;
    }
}
