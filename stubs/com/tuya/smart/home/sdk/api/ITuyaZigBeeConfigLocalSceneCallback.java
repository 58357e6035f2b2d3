// Stand-in for the Tuya SDK's ITuyaZigBeeConfigLocalSceneCallback (not served by any registry).
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;

import java.util.List;
import java.util.Map;

public interface ITuyaZigBeeConfigLocalSceneCallback {
    void onLocalSceneConfigSuccess(List<SceneTask> successTasks, Map<String, Object> failures);
}
