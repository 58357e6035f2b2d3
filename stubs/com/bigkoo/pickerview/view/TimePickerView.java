// Stand-in for Android-PickerView (not served by any registry): wheels for the date and time fields asked for; confirming returns the chosen date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Dates bound only the year wheel here, and days run 1 to 31, cut to the month's length on
 * confirm; the library also limits months and days to the range and to each month's length.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    private Calendar start() {
        return options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
    }

    @Override
    protected void addWheels(LinearLayout row) {
        Calendar c = start();
        boolean ranged = options.startDate != null && options.endDate != null;
        int[][] bounds = {
                {ranged ? options.startDate.get(Calendar.YEAR) : 1900, ranged ? options.endDate.get(Calendar.YEAR) : 2100},
                {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            wheels[i] = null;
            if (!options.type[i]) continue;
            int value = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            String label = options.labels[i] == null ? "" : options.labels[i];
            wheels[i] = wheel(row, bounds[i][0], bounds[i][1], value);
            wheels[i].setFormatter(v -> (v < 10 ? "0" + v : String.valueOf(v)) + label);
        }
    }

    @Override
    protected void returnData(View submit) {
        Calendar c = start();
        int day = wheels[2] != null ? wheels[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(c.getTime(), submit);
    }
}
