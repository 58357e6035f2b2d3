// Stand-in for CircleDialog (not served by any registry): settings of the dialog's input box.
package com.mylhyl.circledialog.params;

import android.text.InputType;
import android.view.Gravity;

public class InputParams {
    public int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    /** Text size in pixels; 0 keeps the default. */
    public int textSize;
    public int inputType = InputType.TYPE_CLASS_TEXT;
    /** Colour of the input box's border; 0 keeps the default box. */
    public int strokeColor;
}
