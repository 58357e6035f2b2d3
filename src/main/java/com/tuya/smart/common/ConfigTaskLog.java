/*
 * Holds the record of one configuration task: start and end times, a failure flag, an
 * update-success flag, and three caller-supplied maps of log fields for the start, success and
 * failure stages. It only stores and returns these values, with no checks between them.
 */
package com.tuya.smart.common;

import java.util.Map;

public class ConfigTaskLog {
    /**
     * Both times stay 0 until set, and nothing checks that the end time is not earlier than the
     * start time.
     */
    private long startTime;
    private long endTime;
    /**
     * Starts false, as updateSuccess does, and the two flags are set separately.
     */
    private boolean configFailure;

    public boolean isUpdateSuccess() {
        return updateSuccess;
    }

    public void setUpdateSuccess(boolean hasUpdateSuccess) {
        this.updateSuccess = hasUpdateSuccess;
    }

    private boolean updateSuccess;

    public boolean isConfigFailure() {
        return configFailure;
    }

    public void setConfigFailure(boolean configFailure) {
        this.configFailure = configFailure;
    }

    private Map<String, Object> successLogMap;
    private Map<String, Object> failureLogMap;
    private Map<String, Object> startLogMap;

    /**
     * Keeps the caller's map references as given, including null, so later changes to those maps
     * show through the getters.
     */
    public ConfigTaskLog(Map<String, Object> startLogMap, Map<String, Object> successLogMap, Map<String, Object> failureLogMap) {
        this.successLogMap = successLogMap;
        this.failureLogMap = failureLogMap;
        this.startLogMap = startLogMap;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long configStartTime) {
        this.startTime = configStartTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long configEndTime) {
        this.endTime = configEndTime;
    }

    public Map<String, Object> getSuccessLogMap() {
        return successLogMap;
    }

    public void setSuccessLogMap(Map<String, Object> successLogMap) {
        this.successLogMap = successLogMap;
    }

    public Map<String, Object> getFailureLogMap() {
        return failureLogMap;
    }

    public void setFailureLogMap(Map<String, Object> failureLogMap) {
        this.failureLogMap = failureLogMap;
    }

    public Map<String, Object> getStartLogMap() {
        return startLogMap;
    }

    public void setStartLogMap(Map<String, Object> startLogMap) {
        this.startLogMap = startLogMap;
    }
}
