// Stand-in for CircleDialog (not served by any registry): called with the inflated body view so the caller can fill it.
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnCreateBodyViewListener {
    void onCreateBodyView(View view);
}
