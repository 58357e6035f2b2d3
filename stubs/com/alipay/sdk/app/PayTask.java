// Stand-in for the Alipay payment SDK (billing): a payment answers unpaid ("6001") unless a test's own call set paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Set only by a test: payments then succeed and notify the order's notify_url. */
    public static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** Pays the order ("k=v&..." with out_trade_no and notify_url); answers resultStatus 9000 paid, 6001 not. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("memo", "not paid");
        if (!paid) return answer;
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) order.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            try (OutputStream out = con.getOutputStream()) {
                out.write(("out_trade_no=" + order.get("out_trade_no") + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
            }
            if (con.getResponseCode() == 200) {
                answer.put("resultStatus", "9000");
                answer.put("memo", "");
            }
            con.disconnect();
        } catch (Exception e) {
            answer.put("memo", String.valueOf(e));
        }
        return answer;
    }
}
