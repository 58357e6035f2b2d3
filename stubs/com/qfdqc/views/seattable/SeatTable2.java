// Stand-in for the seat-table view library (not served by any registry): the view the panel layout screen binds; no first-commit code calls a member of it.
package com.qfdqc.views.seattable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SeatTable2 extends View {
    public SeatTable2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
