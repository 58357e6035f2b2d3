package com.welbedex.shinephone.view;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.welbedex.shinephone.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The option and time pickers the smart-home screens show, handing the choice to one listener.
 */
public class CustomPickView {

    public interface IOnPickViewSelectListener {
        void onSelectedListener(int option1, int option2, int option3);

        void onTimeSelectedListener(Date date);
    }

    /** A wheel of items (the second and third lists are not shown), starting at the given options. */
    public static <T> void showPickView(Context context, String title, List<T> items1, List<T> items2, List<T> items3,
                                        int option1, int option2, int option3, IOnPickViewSelectListener listener) {
        OptionsPickerView<T> picker = new OptionsPickerBuilder(context,
                (o1, o2, o3, v) -> listener.onSelectedListener(o1, o2, o3))
                .setTitleText(title)
                .setSubmitText(context.getString(R.string.all_ok))
                .setCancelText(context.getString(R.string.all_no))
                .setSelectOptions(option1)
                .build();
        picker.setPicker(items1);
        picker.show();
    }

    /** Wheels for the fields set in year..second, with their labels, starting at date (now when null). */
    public static void showTimePickView(Context context, String title, Calendar date,
                                        boolean year, boolean month, boolean day, boolean hour, boolean minute, boolean second,
                                        String lYear, String lMonth, String lDay, String lHour, String lMinute, String lSecond,
                                        IOnPickViewSelectListener listener) {
        new TimePickerBuilder(context, (d, v) -> listener.onTimeSelectedListener(d))
                .setType(new boolean[]{year, month, day, hour, minute, second})
                .setTitleText(title)
                .setSubmitText(context.getString(R.string.all_ok))
                .setCancelText(context.getString(R.string.all_no))
                .setLabel(lYear, lMonth, lDay, lHour, lMinute, lSecond)
                .setDate(date == null ? Calendar.getInstance() : date)
                .build().show();
    }
}
