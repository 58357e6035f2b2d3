// Stand-in for the Tuya SDK's MeshAction (not served by any registry).
package com.tuya.smart.common;

public class MeshAction {
    public interface SendCallback extends ActionCallback.SendCallback {
    }
}
