// Stand-in for CircleDialog (not served by any registry): called with the typed text when the input dialog's button is pressed.
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnInputClickListener {
    void onClick(String text, View v);
}
