/*
 * Reuses the Mix detail screen for a storage device and changes only its hooks. controlIntent
 * returns null. showParams builds an OtherInvParamBean from the base's fields and its params JSON,
 * posts it sticky and opens NewInverterdevicedataOtherActivity. The editName overrides re-declare
 * @Subscribe and forward rename and delete events to the base.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import com.welbedex.shinephone.bean.OtherInvParamBean;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * A storage device's detail (reached from an alarm with its storageType), on the Mix detail's views and binding;
 * the app has no storage settings list, so no settings.
 */
public class StorageDetailActivity extends MixDetailActivity {

    @Override
    protected Intent controlIntent() {
        return null;
    }

    /** Its parameters on the other devices' parameters screen. */
    @Override
    protected void showParams() {
        // A missing params object or newBean section falls back to an empty JSONObject, so each
        // optString below yields an empty string instead of throwing.
        JSONObject all = params == null ? new JSONObject() : params;
        JSONObject newBean = all.optJSONObject("newBean") == null ? new JSONObject() : all.optJSONObject("newBean");
        OtherInvParamBean bean = new OtherInvParamBean();
        bean.setDeviceSn(deviceId);
        bean.setDeviceType(deviceType);
        bean.setInvType(invType);
        bean.setDatalogSn(datalogSn);
        bean.setNominalPower(nominalPower);
        // inverterType is read from the top level of params, while the version and model fields
        // come from its newBean part.
        bean.setInverterType(all.optString("inverterType"));
        bean.setFwVersion(newBean.optString("fwVersion"));
        bean.setInnerVersion(newBean.optString("innerVersion"));
        bean.setModelText(newBean.optString("modelText"));
        bean.setCommunicationVersion(newBean.optString("communicationVersion"));
        // The bean is posted sticky before the jump, so the opened screen still receives it when
        // it subscribes after this call.
        EventBus.getDefault().postSticky(bean);
        jumpTo(NewInverterdevicedataOtherActivity.class, false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeviceEditNameSucessMsg msg) {
        super.editName(msg);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeleteDiviceMsg msg) {
        super.editName(msg);
    }
}
