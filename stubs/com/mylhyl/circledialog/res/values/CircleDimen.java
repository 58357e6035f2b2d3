// Stand-in for CircleDialog (not served by any registry): the dialog's sizes.
package com.mylhyl.circledialog.res.values;

public class CircleDimen {
    /** Corner radius in pixels. */
    public static final int DIALOG_RADIUS = 30;
}
