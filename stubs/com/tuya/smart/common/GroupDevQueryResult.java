// Stand-in for the Tuya SDK's GroupDevQueryResult (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.callback.ILocalQueryGroupDevCallback;

import java.util.HashMap;
import java.util.Map;

/** Gathers the state replies of the members of one local group. */
public class GroupDevQueryResult {
    private static final Map<String, ILocalQueryGroupDevCallback> PENDING = new HashMap<>();

    public GroupDevQueryResult(String localId, ILocalQueryGroupDevCallback callback) {
        synchronized (PENDING) {
            PENDING.put(localId, callback);
        }
    }
}
