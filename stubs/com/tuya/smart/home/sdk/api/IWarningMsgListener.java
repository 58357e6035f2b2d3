// Stand-in for the Tuya SDK's IWarningMsgListener (not served by any registry).
package com.tuya.smart.home.sdk.api;

public interface IWarningMsgListener {
    void onWarnMessageArrived(String message);
}
