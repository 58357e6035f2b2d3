package com.welbedex.shinephone.bean.overview;

/** One environment figure of the overview (CO2, coal, trees): icon, value, unit and note. */
public class OVEnviromentBean {
    private int resIconId;
    private String content;
    private String unit;
    private String note;

    public int getResIconId() { return resIconId; }
    public void setResIconId(int resIconId) { this.resIconId = resIconId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
}
