/*
 * Builds its row in code: a TextView filled from the android:text attribute, followed by a
 * non-clickable CheckBox. A tap on the row either hands the toggled state to the listener or, when
 * none is set, toggles the row itself. The check mark changes only through setIschecked.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row with a text and a check mark; tapping it reports the new state to its listener, which
 * decides what gets checked.
 */
public class SelectorItemGroup extends LinearLayout {

    public interface IselectChangeListener {
        void onChange(boolean isChecked);
    }

    private final CheckBox check;
    private boolean ischecked;
    private IselectChangeListener listener;

    public SelectorItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView text = new TextView(context);
        // The raw value of a resource reference begins with "@", so it is resolved through its
        // resource id rather than shown as is.
        CharSequence label = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
        if (label != null && label.toString().startsWith("@")) {
            label = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0));
        }
        text.setText(label);
        // Zero width with weight 1 makes the text fill the space the check box leaves.
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        check = new CheckBox(context);
        // Not clickable, so a tap on the box falls through to the row's own click listener.
        check.setClickable(false);
        addView(check);
        setOnClickListener(v -> {
            // With a listener the state is left unchanged here. The listener must call
            // setIschecked, which does not call back, so no loop arises.
            if (listener != null) listener.onChange(!ischecked);
            else setIschecked(!ischecked);
        });
    }

    public void setIselectChangeListener(IselectChangeListener listener) {
        this.listener = listener;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
        check.setChecked(ischecked);
    }
}
