/*
 * Callback interface that BaseKit.dispatch calls with the event id, the device handle and the
 * error code.
 */
package com.ixnezo.wukit.kits;

public interface WukitEventHandler {
    void callback(int event, int handle, int err);
}
