package com.welbedex.shinephone.bean.ossv3;

/** A TLX inverter's stored settings, as the server sends them. */
public class TlxSetDataBean {
    private String activeRate;
    private int pvPfCmdMemoryState;

    public String getActiveRate() {
        return activeRate;
    }

    public void setActiveRate(String activeRate) {
        this.activeRate = activeRate;
    }

    public int getPvPfCmdMemoryState() {
        return pvPfCmdMemoryState;
    }

    public void setPvPfCmdMemoryState(int pvPfCmdMemoryState) {
        this.pvPfCmdMemoryState = pvPfCmdMemoryState;
    }
}
