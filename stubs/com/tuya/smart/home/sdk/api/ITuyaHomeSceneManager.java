// Stand-in for the Tuya SDK's ITuyaHomeSceneManager (not served by any registry).
package com.tuya.smart.home.sdk.api;

public interface ITuyaHomeSceneManager {
    void onDestroy();
}
