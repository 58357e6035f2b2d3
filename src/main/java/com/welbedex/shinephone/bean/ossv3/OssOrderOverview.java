/*
 * Holds the counts of work orders in five states and one work order item reused from
 * OssKForGDMainBean. There are only getters, so a new instance reads as zero counts and a null
 * order.
 */
package com.welbedex.shinephone.bean.ossv3;

import com.welbedex.shinephone.bean.OssKForGDMainBean;

/** Work order counts by state, and the latest work order. */
public class OssOrderOverview {
    /**
     * The int counts default to 0, so a missing count cannot be told apart from a real zero.
     */
    private int toBeAllocated, toBeReceived, inService, waitForVisit, completed;
    private OssKForGDMainBean.WorkOrder workOrder;

    public int getToBeAllocated() { return toBeAllocated; }
    public int getToBeReceived() { return toBeReceived; }
    public int getInService() { return inService; }
    public int getWaitForVisit() { return waitForVisit; }
    public int getCompleted() { return completed; }
    public OssKForGDMainBean.WorkOrder getWorkOrder() { return workOrder; }
}
