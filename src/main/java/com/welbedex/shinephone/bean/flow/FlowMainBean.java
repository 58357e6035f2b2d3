package com.welbedex.shinephone.bean.flow;

/** A datalogger whose SIM data plan can be renewed: its serial, production date, price and choice. */
public class FlowMainBean {
    private String datalogSn;
    private String productDate;
    private double flowPrice;
    /** 1 when this datalogger's plan may be renewed. */
    private int simRenewFee;
    private boolean check;

    public String getDatalogSn() {
        return datalogSn;
    }

    public void setDatalogSn(String datalogSn) {
        this.datalogSn = datalogSn;
    }

    public String getProductDate() {
        return productDate;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public double getFlowPrice() {
        return flowPrice;
    }

    public void setFlowPrice(double flowPrice) {
        this.flowPrice = flowPrice;
    }

    public int getSimRenewFee() {
        return simRenewFee;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
