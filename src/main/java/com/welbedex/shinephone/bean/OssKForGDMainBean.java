/*
 * Nests the types of the work-order overview. Its only member, WorkOrder, exposes an order's id,
 * title, customer, contact, last update time, status and service type through getters alone.
 */
package com.welbedex.shinephone.bean;

/** The work-order overview's pieces. */
public class OssKForGDMainBean {

    /** A work order as the overview names it. */
    public static class WorkOrder {
        private String id, title, customerName, contact, lastUpdateTime;
        private int status, serviceType;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getCustomerName() { return customerName; }
        public String getContact() { return contact; }
        public String getLastUpdateTime() { return lastUpdateTime; }
        public int getStatus() { return status; }
        public int getServiceType() { return serviceType; }
    }
}
