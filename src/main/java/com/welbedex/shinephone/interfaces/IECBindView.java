/*
 * ECBindPresenter drives these callbacks during one activation: the connect page and progress come
 * first, then either the found, bound and success steps or a token or config failure together with
 * the mode.
 */
package com.welbedex.shinephone.interfaces;

/** The screen of a device activation (ECBindPresenter): progress, tips and the outcome. */
public interface IECBindView {
    void showSuccessPage(String devId, String pId, String devName);

    /**
     * configMode is ECBindPresenter's AP_MODE or EC_MODE.
     */
    void showFailurePage(int configMode);

    void showConnectPage();

    void setConnectProgress(float progress, int progressAnimEnd);

    void showNetWorkFailurePage(int configMode);

    void showBindDeviceSuccessTip();

    void showDeviceFindTip(String devType);

    void showConfigSuccessTip();

    void showBindDeviceSuccessFinalTip();

    void setAddDeviceName(String devName);

    void getTokenFail(String code, String msg);

    void showConfigFail(String code, String msg, int configMode);

    void showMainPage();

    void hideMainPage();

    void showSubPage();

    void hideSubPage();
}
