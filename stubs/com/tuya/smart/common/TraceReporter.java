// Stand-in for the Tuya SDK's TraceReporter (not served by any registry).
package com.tuya.smart.common;

import java.util.Map;

public interface TraceReporter {
    void reportStart(String eventKey, String traceId, Map<String, Object> publicParams, Map<String, Object> businessParams);

    void reportSuccess(String traceId, Map<String, Object> publicParams, Map<String, Object> businessParams);

    void reportFailure(String traceId, Map<String, Object> publicParams, Map<String, Object> businessParams);
}
