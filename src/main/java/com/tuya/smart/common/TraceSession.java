/*
 * Ties the start, success and failure trace reports of one operation together under a single trace
 * id. The constructor looks up a TraceReporter through ServiceLocator and derives the id. Each
 * report method then forwards that id along with the caller's parameter maps. The two boolean
 * flags are only stored here for callers to track the outcome, and both start false.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.MD5Util;

import java.util.Map;

public class TraceSession {

    private TraceReporter reporter;

    private String traceId;

    private boolean updateSuccess;

    private boolean configFailed;

    public TraceSession() {
        this.reporter = ServiceLocator.get(TraceReporter.class);
        // Passing this makes the id depend on this instance's hash code as well as on the current
        // time.
        this.traceId = generateTraceId(this);
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public boolean getUpdateSuccess() {
        return updateSuccess;
    }

    public void setUpdateSuccess(boolean hasUpdateSuccess) {
        this.updateSuccess = hasUpdateSuccess;
    }

    public boolean getConfigFailed() {
        return configFailed;
    }

    public void setConfigFailed(boolean configFailure) {
        this.configFailed = configFailure;
    }

    public void reportStart(Map<String, Object> publicParams, Map<String, Object> businessParams) {
        // When no reporter was found, reporting is skipped without error, and the success and
        // failure methods use the same guard.
        if (null != reporter) {
            reporter.reportStart("9bdc5e88ec8589fbe7fd49847ef5bc61", traceId, publicParams, businessParams);
        }
    }

    public void reportSuccess(Map<String, Object> publicParams, Map<String, Object> businessParams) {
        if (null != reporter) {
            reporter.reportSuccess(traceId, publicParams, businessParams);
        }
    }

    public void reportFailure(Map<String, Object> publicParams, Map<String, Object> businessParams) {
        if (null != reporter) {
            reporter.reportFailure(traceId, publicParams, businessParams);
        }
    }

    /**
     * Joins the fully qualified class name, the hex hash code and the epoch millis with @, for
     * example com.tuya.smart.common.TraceSession@1b6d3586@<millis>. It returns the MD5 digest of
     * that string as Base64, so two objects created in the same millisecond still get different
     * ids when their hash codes differ.
     */
    public static String generateTraceId(Object object) {
        String str = object.getClass().getName()
                + "@"
                + Integer.toHexString(object.hashCode())
                + "@"
                + System.currentTimeMillis();
        return MD5Util.md5AsBase64(str);
    }
}
