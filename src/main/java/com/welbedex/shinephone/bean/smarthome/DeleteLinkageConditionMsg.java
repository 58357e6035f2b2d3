package com.welbedex.shinephone.bean.smarthome;


/** EventBus: the linkage condition at index was deleted. */
public class DeleteLinkageConditionMsg {

    private int index;

    public DeleteLinkageConditionMsg(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
