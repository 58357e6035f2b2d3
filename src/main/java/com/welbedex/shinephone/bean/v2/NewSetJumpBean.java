/*
 * Bundles what a generic set screen needs for one device parameter. That covers which device and
 * server kind, which parameter and read type, and how to offer a value: a unit and range, a list
 * of items to choose from, or per-field titles, units and ranges. All state is plain fields, so
 * whoever posts it fills them first and the set screen reads them back.
 */
package com.welbedex.shinephone.bean.v2;

/** What a settings list hands (as a sticky event) to a generic set screen: the device, the parameter and how to show and send it. */
public class NewSetJumpBean {
    private String deviceSn;
    private String title;
    private String id;
    private int position;
    private String defaultJson;
    private String readType;
    private int deviceType;
    private int serverType;
    private String unit;
    private String range;
    /**
     * Each inner array is one choosable item, and itemPos points into the outer array.
     */
    private String[][] items;
    /** The chosen item, -1 while none is (a value read back that no item names leaves it so). */
    private int itemPos = -1;
    private String[] titles;
    private String[] units;
    private String[] ranges;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDefaultJson() {
        return defaultJson;
    }

    public void setDefaultJson(String defaultJson) {
        this.defaultJson = defaultJson;
    }

    public String getReadType() {
        return readType;
    }

    public void setReadType(String readType) {
        this.readType = readType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    /**
     * Returns the array itself, so a receiver that changes it changes this bean too.
     */
    public String[][] getItems() {
        return items;
    }

    /**
     * Keeps the caller's array and leaves itemPos untouched. After new items are set, itemPos
     * still holds the old choice until it is set again.
     */
    public void setItems(String[][] items) {
        this.items = items;
    }

    public int getItemPos() {
        return itemPos;
    }

    public void setItemPos(int itemPos) {
        this.itemPos = itemPos;
    }

    /**
     * titles, units and ranges are separate arrays; nothing here checks that their lengths match.
     */
    public String[] getTitles() {
        return titles;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public String[] getUnits() {
        return units;
    }

    public void setUnits(String[] units) {
        this.units = units;
    }

    public String[] getRanges() {
        return ranges;
    }

    public void setRanges(String[] ranges) {
        this.ranges = ranges;
    }
}
