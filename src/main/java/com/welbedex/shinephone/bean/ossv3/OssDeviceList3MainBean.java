package com.welbedex.shinephone.bean.ossv3;

/** One cell of the device table: the column number of a device row. */
public class OssDeviceList3MainBean {
    private int deviceType;
    private int colNum;
    private OssDeviceManagerBean.Pager.Data totalBean;

    public OssDeviceList3MainBean(int deviceType, int colNum, OssDeviceManagerBean.Pager.Data totalBean) {
        this.deviceType = deviceType;
        this.colNum = colNum;
        this.totalBean = totalBean;
    }

    public int getDeviceType() { return deviceType; }
    public int getColNum() { return colNum; }
    public OssDeviceManagerBean.Pager.Data getTotalBean() { return totalBean; }
}
