package com.welbedex.shinephone.bean.ossv3;

import com.welbedex.shinephone.bean.ossv2.OssPlantManagerBean;

/** One cell of the plant table: the plant of its row and the column it shows. */
public class OssPlantManagerV3Bean {
    private final int colNum;
    private final OssPlantManagerBean.Pager.Data totalBean;

    public OssPlantManagerV3Bean(int colNum, OssPlantManagerBean.Pager.Data totalBean) {
        this.colNum = colNum;
        this.totalBean = totalBean;
    }

    public int getColNum() { return colNum; }
    public OssPlantManagerBean.Pager.Data getTotalBean() { return totalBean; }
}
