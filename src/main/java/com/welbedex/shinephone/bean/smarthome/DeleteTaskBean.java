/*
 * Wraps a single int id in an object, set at construction or later through setId.
 */
package com.welbedex.shinephone.bean.smarthome;

public class DeleteTaskBean {

    private int id;

    public DeleteTaskBean(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
