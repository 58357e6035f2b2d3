/*
 * Holds one price period as four strings. time, startTime and endTime are set independently, so
 * nothing keeps time matching its two ends. A caller that changes startTime or endTime must also
 * update time. The price is text and must be parsed before any sum.
 */
package com.welbedex.shinephone.bean.smarthome;

/** One time-of-use electricity price: its period ("HH:mm-HH:mm", with its two ends) and its price. */
public class CurrencyPriceBean {
    private String time;
    private String startTime;
    private String endTime;
    private String price;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
