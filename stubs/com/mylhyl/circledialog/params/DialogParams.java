// Stand-in for CircleDialog (not served by any registry): settings of the dialog window.
package com.mylhyl.circledialog.params;

public class DialogParams {
    /** Window animation style; 0 keeps the default. */
    public int animStyle;
}
