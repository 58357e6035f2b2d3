/*
 * Bundles a topic id with a list of batch report beans so both travel together as one event.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.bean.BlueMeshBatchReportBean;

import java.util.List;

public class MeshBatchReportEvent {

    private final String topicId;

    private final List<BlueMeshBatchReportBean> blueMeshBatchReportBeans;

    /**
     * The list reference is stored as passed, so later changes made by the caller show through the
     * getter.
     */
    public MeshBatchReportEvent(String topicId, List<BlueMeshBatchReportBean> blueMeshBatchReportBeen) {
        this.topicId = topicId;
        this.blueMeshBatchReportBeans = blueMeshBatchReportBeen;
    }

    public List<BlueMeshBatchReportBean> getBlueMeshBatchReportBeans() {
        return blueMeshBatchReportBeans;
    }

    public String getTopicId() {
        return this.topicId;
    }
}
