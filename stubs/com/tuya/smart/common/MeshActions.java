// Stand-in for the Tuya SDK's MeshActions (not served by any registry).
package com.tuya.smart.common;

public class MeshActions {
    public interface Action {
        void onSuccess();

        default void onError(String code, String msg) {
        }
    }
}
