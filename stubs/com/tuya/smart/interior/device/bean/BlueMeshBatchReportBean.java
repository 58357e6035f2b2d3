// Stand-in for the Tuya SDK's BlueMeshBatchReportBean (not served by any registry).
package com.tuya.smart.interior.device.bean;

public class BlueMeshBatchReportBean {
}
