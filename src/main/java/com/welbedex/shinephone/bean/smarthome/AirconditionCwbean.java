/*
 * One selectable entry of a pop-up list with label, drawable resource id, parameter id and
 * selected flag. selectBean starts false, so a new list has nothing selected until the caller sets
 * one.
 */
package com.welbedex.shinephone.bean.smarthome;

/** One choice (mode or wind) of an air conditioner's pop-up list. */
public class AirconditionCwbean {

    private String name;
    /**
     * An int resource id; 0 when unset.
     */
    private int res;
    private int paramId;
    private boolean selectBean;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setParamId(int paramId) {
        this.paramId = paramId;
    }

    public boolean isSelectBean() {
        return selectBean;
    }

    public void setSelectBean(boolean selectBean) {
        this.selectBean = selectBean;
    }
}
