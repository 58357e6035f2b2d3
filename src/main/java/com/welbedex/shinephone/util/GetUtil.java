package com.welbedex.shinephone.util;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** GETs from the app's server off the main thread, answering on it (the session cookie is kept, as in PostUtil). */
public class GetUtil {

    public interface GetListener {
        void success(String json);

        default void error(String json) {
        }
    }

    public static void get(String url, GetListener listener) {
        PostUtil.send(url, null, null, 15000, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                listener.success(json);
            }

            @Override
            public void LoginError(String str) {
                listener.error(str);
            }
        });
    }

    /** GETs with the listener's params added to the query. */
    public static void getParams(String url, PostUtil.postListener listener) {
        Map<String, String> params = new LinkedHashMap<>();
        listener.Params(params);
        StringBuilder sb = new StringBuilder(url);
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (IOException ignored) {
            // UTF-8 is always there
        }
        PostUtil.send(sb.toString(), null, null, 15000, listener);
    }
}
