package com.welbedex.shinephone.util;

import android.os.Handler;
import android.os.Looper;

import com.welbedex.shinephone.listener.PostJsonListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * POSTs to the app's server off the main thread and answers on it, in the order asked (a later
 * answer never lands before an earlier one). The session cookie of the login is kept for the calls
 * after it.
 */
public class PostUtil {

    /** One request at a time, so answers come back in the order the requests were made. */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int TIMEOUT = 15000;

    static {
        if (CookieHandler.getDefault() == null) CookieHandler.setDefault(new CookieManager());
    }

    public interface postListener {
        /** Fills the form fields of the request. */
        void Params(Map<String, String> params);

        void success(String json);

        default void LoginError(String str) {
        }
    }

    /** Forgets the login's session cookie (log out): the calls after it are no longer the previous user's. */
    public static void clearSession() {
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
    }

    public static void post(String url, postListener listener) {
        postTimeOut(url, TIMEOUT, listener);
    }

    public static void postTimeOut(String url, int timeout, postListener listener) {
        Map<String, String> params = new LinkedHashMap<>();
        listener.Params(params);
        StringBuilder form = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (IOException ignored) {
            // UTF-8 is always there
        }
        send(url, "application/x-www-form-urlencoded", form.toString(), timeout, listener);
    }

    /** POSTs a JSON body; Params is still called, for callers that add nothing. */
    public static void postJson(String url, String json, postListener listener) {
        listener.Params(new LinkedHashMap<>());
        send(url, "application/json;charset=UTF-8", json, TIMEOUT, listener);
    }

    /** POSTs a JSON body to the smart-home server; the answer or the error goes to the listener. */
    public static void postJsonNoParam(String url, String json, PostJsonListener listener) {
        send(url, "application/json;charset=UTF-8", json, TIMEOUT, new postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String result) {
                listener.success(result);
            }

            @Override
            public void LoginError(String err) {
                listener.error(err);
            }
        });
    }

    /** POSTs the body; a null body GETs the url (GetUtil). */
    static void send(String url, String type, String body, int timeout, postListener listener) {
        EXECUTOR.execute(() -> {
            try {
                String result = request(url, body == null ? "GET" : "POST", type, body, timeout);
                MAIN.post(() -> {
                    Mydialog.Dismiss();
                    listener.success(result);
                });
            } catch (IOException e) {
                String msg = String.valueOf(e.getMessage());
                MAIN.post(() -> {
                    Mydialog.Dismiss();
                    listener.LoginError(msg);
                });
            }
        });
    }

    static String request(String url, String method, String type, String body, int timeout) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(method);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", type);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                return buf.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
