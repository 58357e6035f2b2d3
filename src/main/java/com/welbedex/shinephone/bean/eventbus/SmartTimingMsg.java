/*
 * Holds five strings, each with its own setter: a single time, a repeat type and value, and a
 * start and end time. Nothing ties them together, so a caller reads whichever the screen filled
 * and finds the others null.
 */
package com.welbedex.shinephone.bean.eventbus;

/** EventBus: the time (or start and end) and repeat chosen on SmartTimingActivity. */
public class SmartTimingMsg {
    private String timeValue;
    private String loopType;
    private String loopValue;
    private String startTime;
    private String endTime;

    public String getTimeValue() { return timeValue; }
    public void setTimeValue(String timeValue) { this.timeValue = timeValue; }
    public String getLoopType() { return loopType; }
    public void setLoopType(String loopType) { this.loopType = loopType; }
    public String getLoopValue() { return loopValue; }
    public void setLoopValue(String loopValue) { this.loopValue = loopValue; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
}
