package com.welbedex.shinephone.util.pay.alipay;

import java.util.Map;

/** The answer of an Alipay payment, posted on the EventBus to the pay screens. */
public class PayResult {
    private final String resultStatus;
    private final String memo;

    public PayResult(Map<String, String> result) {
        resultStatus = result.get("resultStatus");
        memo = result.get("memo");
    }

    /** "9000" when paid. */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
