/*
 * Sends a multipart POST on a background thread and hands the response body or an error message
 * back on the main thread. postUp makes a single-thread executor for each call. upload writes one
 * part per map entry in the map's iteration order, closes with the final boundary, then reads the
 * whole response as UTF-8.
 */
package com.welbedex.shinephone.util;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Uploads a form with files (multipart/form-data); a value naming an existing file is sent as that file. The answer ends the wait dialog, as PostUtil's do. */
public class AddCQ {

    public static void postUp(String url, Map<String, Object> params, GetUtil.GetListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // Calling shutdown right after execute still lets the queued upload run; the thread then
        // ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                String result = upload(url, params);
                main.post(() -> {
                    // The wait dialog is dismissed on both outcomes before the listener runs.
                    Mydialog.Dismiss();
                    listener.success(result);
                });
            } catch (IOException e) {
                main.post(() -> {
                    Mydialog.Dismiss();
                    // String.valueOf turns a null exception message into "null" instead of passing
                    // null on.
                    listener.error(String.valueOf(e.getMessage()));
                });
            }
        });
        executor.shutdown();
    }

    private static String upload(String url, Map<String, Object> params) throws IOException {
        // A random UUID boundary makes it very unlikely that the boundary text occurs inside a
        // part.
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = conn.getOutputStream()) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    // Every value is turned into text first: null becomes "null" and numbers
                    // become their decimal form.
                    String value = String.valueOf(e.getValue());
                    File file = new File(value);
                    // File parts add a filename and a generic binary content type; text parts
                    // carry only the field name.
                    String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\""
                            + (file.isFile() ? "; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream" : "")
                            + "\r\n\r\n";
                    out.write(head.getBytes(StandardCharsets.UTF_8));
                    if (file.isFile()) {
                        try (InputStream in = new FileInputStream(file)) {
                            byte[] b = new byte[4096];
                            // The file is copied in 4 KB chunks until read returns -1 at the end.
                            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
                        }
                    } else {
                        out.write(value.getBytes(StandardCharsets.UTF_8));
                    }
                    // Each part ends with CRLF before the next boundary.
                    out.write("\r\n".getBytes(StandardCharsets.UTF_8));
                }
                // The final boundary with a trailing "--" ends the body; leaving this block closes
                // the stream.
                out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            // Any status outside 200-299 becomes an IOException, such as "HTTP 500", which postUp
            // hands to error.
            if (conn.getResponseCode() / 100 != 2) throw new IOException("HTTP " + conn.getResponseCode());
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                return buf.toString("UTF-8");
            }
        } finally {
            // disconnect runs in the finally block on both success and failure.
            conn.disconnect();
        }
    }
}
