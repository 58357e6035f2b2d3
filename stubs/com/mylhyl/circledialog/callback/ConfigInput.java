// Stand-in for CircleDialog (not served by any registry): lets the caller change the input settings.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.InputParams;

public interface ConfigInput {
    void onConfig(InputParams params);
}
