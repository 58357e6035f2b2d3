// Stand-in for the Tuya SDK's Business (not served by any registry).
package com.tuya.smart.android.network;

public class Business {
    private volatile boolean cancelled;

    public interface ResultListener<T> {
        void onFailure(com.tuya.smart.android.network.http.BusinessResponse response, T result, String apiName);

        void onSuccess(com.tuya.smart.android.network.http.BusinessResponse response, T result, String apiName);
    }

    public void cancelAll() {
        cancelled = true;
    }

    protected boolean isCancelled() {
        return cancelled;
    }
}
