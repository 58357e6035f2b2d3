/*
 * Holds upper and lower alarm limits for power, voltage, temperature and humidity, each bound with
 * its own enable flag. The static constants give the allowed ranges and step sizes, and buildTest
 * returns a fixed sample configuration.
 */
package com.ixnezo.clib;

public class EPlugAlarmConfig {
    public static final short LIMIT_MIN = (short) 0;
    public static final short LIMIT_STEP = (short) 1;
    public static final short LIMIT_STEP_POWER = (short) 100;
    public static final short LIMIT_STEP_VOLT = (short) 10;
    public static final short LIMIT_MAX_POWER = (short) 5000;
    public static final short LIMIT_MAX_VOLT = (short) 500;
    public static final short LIMIT_MAX_TEMP = (short) 120;
    /**
     * Temperature alone has a negative lower limit; temp_max and temp_min are bytes, and -40 to
     * 120 fits inside a byte's -128 to 127.
     */
    public static final short LIMIT_MIN_TEMP = (short) -40;
    public static final short LIMIT_MAX_HUMI = (short) 100;

    public boolean power_max_enable;
    public boolean power_min_enable;
    public short power_max;
    public short power_min;

    public boolean volt_max_enable;
    public boolean volt_min_enable;
    public short volt_max;
    public short volt_min;

    public boolean temp_max_enable;
    public boolean temp_min_enable;
    public byte temp_max;
    public byte temp_min;

    public boolean humi_max_enable;
    public boolean humi_min_enable;
    public byte humi_max;
    public byte humi_min;

    public int mUiTempMin;
    public int mUiTempMax;

    /**
     * Disabled limits still carry numbers here, e.g. volt_max is 250 while volt_max_enable is
     * false, so readers have to check the enable flag before using a limit.
     */
    public static EPlugAlarmConfig buildTest()
    {
        EPlugAlarmConfig config = new EPlugAlarmConfig();

        config.power_max_enable = true;
        config.power_min_enable = false;
        config.power_max = 2500;
        config.power_min = 0;

        config.volt_max_enable = false;
        config.volt_min_enable = true;
        config.volt_max = 250;
        config.volt_min = 0;

        config.temp_max_enable = true;
        config.temp_min_enable = true;
        config.temp_max = 90;
        config.temp_min = 20;

        config.humi_max_enable = true;
        config.humi_min_enable = true;
        config.humi_max = 35;
        config.humi_min = 5;
        return config;
    }
}
