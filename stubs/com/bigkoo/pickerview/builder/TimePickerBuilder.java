// Stand-in for Android-PickerView (not served by any registry): collects the time picker's settings and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions o;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        o = new PickerOptions(context);
        o.timeSelectListener = listener;
    }

    /** Which of year, month, day, hours, minutes, seconds have a wheel. */
    public TimePickerBuilder setType(boolean[] type) { o.type = type; return this; }
    public TimePickerBuilder setTitleText(String text) { o.titleText = text; return this; }
    public TimePickerBuilder setSubmitText(String text) { o.submitText = text; return this; }
    public TimePickerBuilder setCancelText(String text) { o.cancelText = text; return this; }
    public TimePickerBuilder setTitleColor(int color) { o.titleColor = color; return this; }
    public TimePickerBuilder setSubmitColor(int color) { o.submitColor = color; return this; }
    public TimePickerBuilder setCancelColor(int color) { o.cancelColor = color; return this; }
    public TimePickerBuilder setTitleBgColor(int color) { o.titleBgColor = color; return this; }
    public TimePickerBuilder setBgColor(int color) { o.bgColor = color; return this; }
    public TimePickerBuilder setTitleSize(int sp) { o.titleSize = sp; return this; }
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) { o.outSideCancelable = cancelable; return this; }
    public TimePickerBuilder isCyclic(boolean cyclic) { o.cyclic = cyclic; return this; }
    /** The date the wheels open on; the fields without a wheel keep its values. */
    public TimePickerBuilder setDate(Calendar date) { o.date = date; return this; }
    /** The years the year wheel offers. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) { o.startDate = startDate; o.endDate = endDate; return this; }
    /** Labels after year, month, day, hours, minutes, seconds. */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        o.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }
    // Shown as a dialog at the bottom of the screen, with the platform's wheel look.
    public TimePickerBuilder setContentTextSize(int sp) { return this; }
    public TimePickerBuilder setTextColorCenter(int color) { return this; }
    public TimePickerBuilder setDividerColor(int color) { return this; }
    public TimePickerBuilder isCenterLabel(boolean centerLabel) { return this; }
    public TimePickerBuilder isDialog(boolean dialog) { return this; }
    public TimePickerBuilder setDecorView(ViewGroup decorView) { return this; }

    public TimePickerView build() {
        return new TimePickerView(o);
    }
}
