package com.welbedex.shinephone.bean.flow;

/** A data-plan order record, handed (sticky) to the order detail screen. */
public class FlowOrderRecordBean {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
