// Stand-in for CircleDialog (not served by any registry): settings of a dialog button.
package com.mylhyl.circledialog.params;

import android.graphics.Color;

public class ButtonParams {
    public int backgroundColor = Color.TRANSPARENT;
    public int textColor = 0xFF007AFF;
    /** A Typeface style such as Typeface.BOLD. */
    public int styleText;
    public int topMargin;
}
