// Stand-in for CircleDialog (not served by any registry): settings of the dialog's title.
package com.mylhyl.circledialog.params;

import android.graphics.Color;

public class TitleParams {
    public int backgroundColor = Color.TRANSPARENT;
    public int textColor = Color.BLACK;
    /** A Typeface style such as Typeface.BOLD. */
    public int styleText;
}
