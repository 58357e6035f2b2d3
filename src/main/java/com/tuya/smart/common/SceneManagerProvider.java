/*
 * Implements HomeSceneProvider by delegating to static holders: the manager comes from
 * SceneManagerHolder, a scene by id from SceneHolder, and destroy calls onDestroy on the holder's
 * manager.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.ITuyaHomeScene;
import com.tuya.smart.home.sdk.api.ITuyaHomeSceneManager;

public class SceneManagerProvider implements HomeSceneProvider {
    @Override
    public ITuyaHomeSceneManager getHomeSceneManager() {
        return SceneManagerHolder.getManager();
    }

    @Override
    public ITuyaHomeScene getScene(String sceneId) {
        return SceneHolder.getScene(sceneId);
    }

    @Override
    public void destroy() {
        SceneManagerHolder.getManager().onDestroy();
    }
}
