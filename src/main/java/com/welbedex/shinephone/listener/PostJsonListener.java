/*
 * Callback for a JSON post; error may be left unimplemented.
 */
package com.welbedex.shinephone.listener;

public interface PostJsonListener {
    void success(String json);

    default void error(String err) {
    }
}
