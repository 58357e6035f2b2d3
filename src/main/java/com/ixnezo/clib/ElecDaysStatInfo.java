/*
 * Stores a run of daily electricity readings that ends at nearest_data_time and maps them onto
 * calendar months, weeks and today. elec_data[0] is the day of the newest record and each higher
 * index is one day earlier; getMonthPower does the date arithmetic, and the total, week and today
 * helpers build on it. Months and days are zero-based throughout. A static days-per-month table,
 * shared by all instances, has its February entry rewritten for whichever year is passed, so each
 * method sets it before reading.
 */
package com.ixnezo.clib;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class ElecDaysStatInfo {
    public static final int MONTH_PER_YEAR = 12;
    public static final int MAX_DAY_PER_MONTH = 31;
    /**
     * Rewritten only by changeFebDayCount, so index 1 holds 28 or 29 for the last year passed to
     * it.
     */
    private static int[] dayCount = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    public static final int DAY_PER_WEEK = 7;
    public static final int WEEK_PER_MONTH = 4;
    public boolean is_info_valid;
    public int days_count;
    public int nearest_data_time;
    public short[] elec_data;

    public void clearDatas() {
        this.is_info_valid = false;
        this.days_count = 0;
        this.nearest_data_time = 0;
        this.elec_data = null;
    }

    /**
     * month is zero-based, so (2024, 1) means February and gives 29.
     */
    public static int getDayByMonth(int year, int month) {
        changeFebDayCount(year);
        return dayCount[month];
    }

    public static boolean isLeapYear(int year) {
        boolean isLeapYear;
        if (year % 4 == 0 && year % 100 != 0) {
            isLeapYear = true;
        } else if (year % 400 == 0) {
            isLeapYear = true;
        } else {
            isLeapYear = false;
        }
        return isLeapYear;
    }

    public static void changeFebDayCount(int year) {
        if (isLeapYear(year)) {
            dayCount[1] = 29;
        } else {
            dayCount[1] = 28;
        }
    }

    /**
     * Divides by 100, then rounds half-up (mode 4) to one decimal place; e.g. 1256 gives 12.56,
     * then 12.6.
     */
    public static float powerToKvh(int power) {
        return new BigDecimal(((float) power) / 100.0f).setScale(1, 4).floatValue();
    }

    public int getElecTotal() {
        int total = 0;
        if (this.elec_data == null) {
            return 0;
        }
        for (int i = 0; i < this.days_count; i++) {
            total += this.elec_data[i];
        }
        return total;
    }

    /**
     * Turns the seconds timestamp into milliseconds and reads it in the default time zone; the
     * month getter below returns Date's zero-based month and the day getter subtracts 1 to make
     * the day zero-based too.
     */
    public int getLastRecordYear() {
        return new Date(((long) this.nearest_data_time) * 1000).getYear() + 1900;
    }

    public int getLastRecordMonth() {
        return new Date(((long) this.nearest_data_time) * 1000).getMonth();
    }

    public int getLastRecordDay() {
        return new Date(((long) this.nearest_data_time) * 1000).getDate() - 1;
    }

    public int getTodayPower() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Asks for the month as seen from its last day so every slot up to today can be filled,
        // then takes today's zero-based slot.
        int day_of_month = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        int[] month_day_power = getMonthPower(year, month, getDayByMonth(year, month) - 1);
        if (month_day_power == null || day_of_month >= month_day_power.length) {
            return 0;
        }
        return month_day_power[day_of_month];
    }

    /**
     * Returns one entry per day of the requested month, zero wherever no reading covers the day.
     * Dates become ordinals of 372 per year and 31 per month, which order them but do not count
     * the days between them.
     */
    public int[] getMonthPower(int year, int month, int day_of_month) {
        int i;
        int dayIndex;
        int tmp_begin_idx = getLastRecordYear();
        int last_record_month = getLastRecordMonth();
        int last_record_day = getLastRecordDay();
        changeFebDayCount(year);
        int[] day_power = new int[dayCount[month]];
        for (i = 0; i < day_power.length; i++) {
            day_power[i] = 0;
        }
        int cur_date = (((MAX_DAY_PER_MONTH * MONTH_PER_YEAR) * year) + (MAX_DAY_PER_MONTH * month)) + day_of_month;
        int last_click_date = (((MAX_DAY_PER_MONTH * MONTH_PER_YEAR) * tmp_begin_idx) + (MAX_DAY_PER_MONTH * last_record_month)) + last_record_day;
        // The request is after the newest record, so only the record's own month gets data, filled
        // backward from the record day; any other month stays all zero.
        if (cur_date > last_click_date) {
            if (last_record_month == month && tmp_begin_idx == year) {
                i = last_record_day;
                dayIndex = 0;
                while (i >= 0 && dayIndex < this.days_count) {
                    day_power[i] = this.elec_data[dayIndex];
                    i--;
                    dayIndex++;
                }
            }
        } else if (cur_date == last_click_date || (last_record_month == month && tmp_begin_idx == year)) {
            i = last_record_day;
            dayIndex = 0;
            while (i >= 0 && dayIndex < this.days_count) {
                day_power[i] = this.elec_data[dayIndex];
                i--;
                dayIndex++;
            }
        } else {
            // The request is in an earlier month, and date_dis becomes the elec_data index of the
            // requested day. E.g. in one year, requesting March 31 (month 2, day 30) with the
            // record on May 10 (month 4, day 9) gives 30 April days + (31 - 31) + 10 = 40.
            int date_dis = 0;
            if (year == tmp_begin_idx) {
                for (i = month + 1; i < last_record_month; i++) {
                    date_dis += dayCount[i];
                }
                date_dis = (date_dis + (dayCount[month] - (day_of_month + 1))) + (last_record_day + 1);
            } else if (month > last_record_month || (month == last_record_month && day_of_month > last_record_day)) {
                for (i = month + 1; i < 12; i++) {
                    date_dis += dayCount[i];
                }
                for (i = 0; i < last_record_month; i++) {
                    date_dis += dayCount[i];
                }
                date_dis = (date_dis + (dayCount[month] - (day_of_month + 1))) + (last_record_day + 1);
                // February was set for the requested year, so it is corrected to the record
                // year's February when the record falls after it.
                if (last_record_month > 1) {
                    date_dis += (isLeapYear(tmp_begin_idx) ? 29 : 28) - dayCount[1];
                }
            } else {
                date_dis = 65535;
            }
            // The month's last day has a smaller index than the requested day; in the example, 40
            // - (30 - 30) = 40, and filling runs backward to day 0.
            i = date_dis - ((dayCount[month] - 1) - day_of_month);
            dayIndex = dayCount[month] - 1;
            while (dayIndex >= 0 && i < this.days_count) {
                day_power[dayIndex] = this.elec_data[i];
                i++;
                dayIndex--;
            }
        }
        return day_power;
    }

    public int getMonthTotalPower(int year, int month, int day_of_month) {
        int[] day_power = getMonthPower(year, month, day_of_month);
        int month_elec = 0;
        for (int i = 0; i < day_power.length; i++) {
            month_elec += day_power[i];
        }
        return month_elec;
    }

    /**
     * Splits the month into four seven-day sums over days 0 to 27 and adds any days 28 to 30 to
     * the last sum, so a 31-day month's fourth week covers days 21 to 30.
     */
    public int[] getWeekPower(int year, int month, int day_of_month) {
        int i;
        int[] month_elec = new int[4];
        int[] day_power = getMonthPower(year, month, day_of_month);
        for (i = 0; i < month_elec.length; i++) {
            for (int j = 0; j < 7; j++) {
                month_elec[i] = month_elec[i] + day_power[(i * 7) + j];
            }
        }
        for (i = (day_power.length / 7) * 7; i < day_power.length; i++) {
            month_elec[month_elec.length - 1] = month_elec[month_elec.length - 1] + day_power[i];
        }
        return month_elec;
    }
}
