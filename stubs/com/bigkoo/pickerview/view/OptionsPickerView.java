// Stand-in for Android-PickerView (not served by any registry): a one-wheel picker over a list; confirming returns the chosen index.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one wheel only, over the setPicker list; the library can link three wheels, but here
 * options2 and options3 are always returned as 0.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items = new ArrayList<>();
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        wheel = null;
        if (items.isEmpty()) return;
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = items.get(i) + options.labels[0];
        wheel = wheel(row, 0, texts.length - 1, options.option1);
        wheel.setDisplayedValues(texts);
    }

    @Override
    protected void returnData(View submit) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel == null ? 0 : wheel.getValue(), 0, 0, submit);
        }
    }
}
