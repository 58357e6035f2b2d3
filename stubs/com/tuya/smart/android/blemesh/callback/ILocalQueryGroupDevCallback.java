// Stand-in for the Tuya SDK's ILocalQueryGroupDevCallback (not served by any registry).
package com.tuya.smart.android.blemesh.callback;

import java.util.List;

public interface ILocalQueryGroupDevCallback {
    void onSuccess(List<String> devIds);

    void onError(String code, String msg);
}
