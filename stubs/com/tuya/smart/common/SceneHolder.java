// Stand-in for the Tuya SDK's SceneHolder (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.ITuyaHomeScene;

import java.util.HashMap;
import java.util.Map;

public class SceneHolder {
    private static final Map<String, ITuyaHomeScene> SCENES = new HashMap<>();

    public static synchronized ITuyaHomeScene getScene(String sceneId) {
        return SCENES.computeIfAbsent(sceneId, id -> new ITuyaHomeScene() {
        });
    }

    static synchronized void clear() {
        SCENES.clear();
    }
}
