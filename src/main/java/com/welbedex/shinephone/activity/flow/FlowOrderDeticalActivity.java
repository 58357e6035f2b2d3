/*
 * Shows a data-plan order. After the header is set up, registering on the default EventBus
 * delivers any sticky FlowOrderRecordBean, which is kept and whose order id becomes the title.
 * While registered, the screen also toasts success or failure for each PayResult posted on the
 * bus, judged by its status. onDestroy unregisters.
 */
package com.welbedex.shinephone.activity.flow;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.flow.FlowOrderRecordBean;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.pay.alipay.PayResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** A data-plan order, handed on as a sticky FlowOrderRecordBean; shows the pay result. */
public class FlowOrderDeticalActivity extends DemoBase {
    private FlowOrderRecordBean mOrderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
        setHeaderImage(findViewById(R.id.headerView), -1, Position.LEFT, v -> finish());
        // Registering comes after setContentView because the sticky handler can run at once and
        // needs the header view.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAliReslut(PayResult result) {
        // Only status "9000" counts as paid; any other status, null included, shows the failure
        // message.
        toast("9000".equals(result.getResultStatus()) ? R.string.flow_pay_success : R.string.flow_pay_failed);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventOrderBean(FlowOrderRecordBean bean) {
        mOrderBean = bean;
        setHeaderTitle(findViewById(R.id.headerView), bean.getOrderId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
