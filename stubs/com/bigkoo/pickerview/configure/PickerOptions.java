// Stand-in for Android-PickerView (not served by any registry): the settings a builder hands to its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String titleText = "", submitText = "OK", cancelText = "Cancel";
    public int titleColor = Color.BLACK, submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF;
    public int titleBgColor = 0xFFF5F5F5, bgColor = Color.WHITE, titleSize = 18;
    public boolean cyclic, outSideCancelable = true;
    public String[] labels = {"", "", "", "", "", ""};
    public int option1;
    /** Year, month, day, hours, minutes, seconds: which wheels the time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
