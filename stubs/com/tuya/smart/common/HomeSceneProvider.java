// Stand-in for the Tuya SDK's HomeSceneProvider (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.ITuyaHomeScene;
import com.tuya.smart.home.sdk.api.ITuyaHomeSceneManager;

public interface HomeSceneProvider {
    ITuyaHomeSceneManager getHomeSceneManager();

    ITuyaHomeScene getScene(String sceneId);

    void destroy();
}
