// Stand-in for the Tuya SDK's ThreadMode (not served by any registry).
package com.tuya.sdk.eventbus;

public enum ThreadMode {
    POSTING, MAIN
}
