// Stand-in for the Tuya device cloud SDK (not served by any registry): the answer to a firmware query.
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;

import java.util.List;

public interface IGetOtaInfoCallback {
    void onSuccess(List<UpgradeInfoBean> list);

    void onFailure(String code, String error);
}
