// Stand-in for CircleDialog (not served by any registry): settings of the dialog's item list.
package com.mylhyl.circledialog.params;

import android.graphics.Color;

public class ItemsParams {
    public int dividerHeight = 1;
    public int textColor = Color.BLACK;
}
