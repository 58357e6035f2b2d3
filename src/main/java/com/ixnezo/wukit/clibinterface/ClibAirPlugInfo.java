package com.ixnezo.wukit.clibinterface;

/** An air-conditioner plug's state: its working state, the room temperature, child lock, code match. */
public class ClibAirPlugInfo {
    public AirWorkStat air_work_stat = new AirWorkStat();
    public int room_temp;
    public boolean is_match_code;
    public boolean is_support_child_lock;
    public int child_lock_value;

    /** What the air conditioner does: power, mode, set temperature, wind gear and direction. */
    public static class AirWorkStat {
        public boolean onoff;
        public byte mode;
        public byte temp;
        public byte wind;
        public byte wind_direct;
    }
}
