package com.welbedex.shinephone.bean.v2;

import java.util.List;

/** The plant's tips (power, location), posted sticky to the screens that show or mend them. */
public class TipViewList {
    private final List<TipViewBean> newList;

    public TipViewList(List<TipViewBean> newList) {
        this.newList = newList;
    }

    public List<TipViewBean> getNewList() {
        return newList;
    }
}
