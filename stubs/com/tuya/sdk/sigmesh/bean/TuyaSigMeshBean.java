// Stand-in for the Tuya SDK's TuyaSigMeshBean (not served by any registry).
package com.tuya.sdk.sigmesh.bean;

import com.tuya.smart.sdk.bean.SigMeshBean;

public class TuyaSigMeshBean {
    private final SigMeshBean sigMeshBean;
    private final ProvisionedMeshNode provisionedMeshNode;
    private String macAdress;
    private int status;

    public TuyaSigMeshBean(SigMeshBean sigMeshBean, ProvisionedMeshNode provisionedMeshNode) {
        this.sigMeshBean = sigMeshBean;
        this.provisionedMeshNode = provisionedMeshNode;
    }

    public ProvisionedMeshNode getProvisionedMeshNode() { return provisionedMeshNode; }
    public String getAppkey() { return sigMeshBean.getAppkey(); }
    public void setMacAdress(String macAdress) { this.macAdress = macAdress; }
    public void setStatus(int status) { this.status = status; }
}
