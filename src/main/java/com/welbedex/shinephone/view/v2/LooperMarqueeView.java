/*
 * Joins all tips into one single-line text, four spaces apart, and lets the TextView marquee
 * scroll it without end.
 */
package com.welbedex.shinephone.view.v2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/** One line that scrolls the plant's tips one after another. */
public class LooperMarqueeView extends TextView {

    public LooperMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        // The marquee only runs while the view is selected or focused, so the view is selected at
        // once.
        setSelected(true);
    }

    public void setTips(List<String> tips) {
        setText(TextUtils.join("    ", tips));
    }
}
