/*
 * Describes a motor's limits, direction, position percent and device kind as public fields filled
 * from elsewhere, with small tests that read those fields against the class's own constants.
 */
package com.ixnezo.clib;

public class ZhMotorInfo {
    public static final byte MOTOR_TYPE_UP_DOWN = 0;
    public static final byte MOTOR_TYPE_LEFT_RIGHT = 1;
    public static final byte TYPE_LOWER_LIMIT = 0;
    public static final byte TYPE_UPPER_LIMIT = 2;/*上限位设置*/
    public static final byte ACTION_LIMIT_DEL = 2;
    public static final byte ACTION_LIMIT_SET = 1;
    public static final byte ACTION_INVALID = -1;
    public static final byte DIR_NOT_SUPPORT = 0; //电机未设置方向标识
    public static final byte DIR_SUPPORT = 1;	  //电机设置方向标识
    public static final byte DIR_NORMAL = 0;	  //电机方向
    public static final byte DIR_REVERSE = 1;	  //反方向
    public static final byte CURTAIN_LEFT_RIGHT = 0;
    public static final byte CURTAIN_UP_DOWN = 1;
    public static final byte MOVE_TYPE_LNKG = 0;
	public static final byte MOVE_TYPE_DOT = 1;

    public static final byte DEV_CURTAIN = 0;
    public static final byte DEV_SCREEN = 1;

    public static final byte STAT_OPEN = 0;
    public static final byte STAT_CLOSE = 1;
    public static final byte STAT_STOP = 3;
    public static final int MIN_TRIP_LIMIT = 50;

    public boolean limit_low_set;
    public boolean limit_high_set;
    public boolean support_limit;
    public byte vendor;
    public byte percent;
    public byte support_dir;
    public byte dir;
    public byte status;
    /*电机类型*/
    public byte type;
    /*窗帘/PROJ WINDOWN*/
    public byte index;
	public byte move_type;
    public int magic;
    public int limit_low_value;
    public int limit_high_value;
	public byte roll_type;

    @Override
    public boolean equals(Object o) {
        if (o == null || (o instanceof ZhMotorInfo == false)) {
            return false;
        }
        ZhMotorInfo info = (ZhMotorInfo) o;
        // Two infos are equal when their percent bytes match, whatever their other fields hold.
        if (this == info || this.percent == info.percent) {
            return true;
        }
        return false;
    }

    public boolean isSupportDir() {
        return support_dir == DIR_SUPPORT;
    }

    public boolean isDirReverse() {
        // A dir of 1 counts as reversed only when support_dir also equals DIR_SUPPORT; otherwise
        // the direction byte is ignored.
        return isSupportDir() && dir == DIR_REVERSE;
    }

    public boolean isTypeDataValid() {
        // Only 0 and 1 are accepted; any other type byte is treated as invalid data.
        return type == MOTOR_TYPE_UP_DOWN
                || type == MOTOR_TYPE_LEFT_RIGHT;
    }

    public boolean isCurtain() {
        // index selects the device kind: 0 is curtain and 1 is screen; any other value makes both
        // this and isScreen false.
        return index == DEV_CURTAIN;
    }

    public boolean isScreen() {
        return index == DEV_SCREEN;
    }

	public boolean isSupportTripLimit(){
		// Needs both the support flag and roll_type equal to MOVE_TYPE_LNKG (0); roll_type, not
		// move_type, is what is checked.
		return (support_limit && (roll_type == MOVE_TYPE_LNKG));
	}
}
