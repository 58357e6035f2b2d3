// Stand-in for the Tuya SDK's SceneManagerHolder (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.ITuyaHomeSceneManager;

public class SceneManagerHolder {
    private static final ITuyaHomeSceneManager MANAGER = () -> SceneHolder.clear();

    public static ITuyaHomeSceneManager getManager() {
        return MANAGER;
    }
}
