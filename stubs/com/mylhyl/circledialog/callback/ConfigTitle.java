// Stand-in for CircleDialog (not served by any registry): lets the caller change the title settings.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

public interface ConfigTitle {
    void onConfig(TitleParams params);
}
