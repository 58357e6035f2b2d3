// Stand-in for Android-PickerView (not served by any registry): collects the option picker's settings and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions o;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        o = new PickerOptions(context);
        o.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) { o.titleText = text; return this; }
    public OptionsPickerBuilder setSubmitText(String text) { o.submitText = text; return this; }
    public OptionsPickerBuilder setCancelText(String text) { o.cancelText = text; return this; }
    public OptionsPickerBuilder setTitleColor(int color) { o.titleColor = color; return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { o.submitColor = color; return this; }
    public OptionsPickerBuilder setCancelColor(int color) { o.cancelColor = color; return this; }
    public OptionsPickerBuilder setTitleBgColor(int color) { o.titleBgColor = color; return this; }
    public OptionsPickerBuilder setBgColor(int color) { o.bgColor = color; return this; }
    public OptionsPickerBuilder setTitleSize(int sp) { o.titleSize = sp; return this; }
    /** Label shown after each option of the wheel. */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) { o.labels[0] = label1 == null ? "" : label1; return this; }
    /** Index the wheel opens on. */
    public OptionsPickerBuilder setSelectOptions(int option1) { o.option1 = option1; return this; }
    // The wheel's own colours are the platform's.
    public OptionsPickerBuilder setTextColorCenter(int color) { return this; }
    public OptionsPickerBuilder setDividerColor(int color) { return this; }

    /**
     * The built picker gets only the first label given to setLabels, while the library keeps a
     * label for each of its three wheels.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(o);
    }
}
