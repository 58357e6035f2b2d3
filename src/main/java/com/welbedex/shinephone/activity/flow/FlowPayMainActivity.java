/*
 * Pays for a data-plan renewal in two server steps around an Alipay payment. The Pay button posts
 * sns, year and amount, plus the invoice as JSON when one is wanted, to create an order. The
 * reply's orderId is kept, and its orderInfo goes to Alipay's PayTask on a background thread,
 * whose result is posted as a PayResult. onEventAliReslut then asks the server for that order's
 * status and finishes the screen only when the status reads 1. Invoice details come back from
 * FlowInvoiceActivity and are sent with the order.
 */
package com.welbedex.shinephone.activity.flow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.flow.FlowInvoiceBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.pay.alipay.PayResult;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/** Paying a data-plan renewal (opened from the renewal screen with amount, year_flow and sns_flow), with its invoice details. */
public class FlowPayMainActivity extends DemoBase {

    /**
     * Matches the invoice screen's reply in onActivityResult.
     */
    private static final int REQUEST_INVOICE = 102;

    private double amount;
    private int year;
    private String sns;
    /**
     * Null until the invoice screen returns. While it is null or wants no invoice, no invoice is
     * sent with the order and the invoice screen is opened with invoice 0.
     */
    private FlowInvoiceBean mInvoiceBean;
    /**
     * Set from the create-order reply before payment starts, and read by the status query once
     * Alipay answers.
     */
    private String mOrderId;
    private TextView mTvInvoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_pay_main);
        // Stays registered for the screen's whole life so the PayResult posted from the payment
        // thread reaches it; onDestroy unregisters.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // Missing extras give amount 0 and year 1; sns may be null.
        amount = intent.getDoubleExtra("amount", 0);
        year = intent.getIntExtra("year_flow", 1);
        sns = intent.getStringExtra("sns_flow");
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.flow_pay));
        ((TextView) findViewById(R.id.tvAmount)).setText(String.format("￥%s", amount));
        // The %s above prints the double as Java writes it: amount 99.5 shows ￥99.5, and amount
        // 100 shows ￥100.0.
        mTvInvoice = findViewById(R.id.tvInvoice);
        findViewById(R.id.llInvoice).setOnClickListener(v -> {
            Intent toInvoice = new Intent(this, FlowInvoiceActivity.class);
            // The invoice screen gets 1 when an invoice is already chosen, else 0, along with the
            // current bean, which may be null.
            toInvoice.putExtra("invoice", mInvoiceBean != null && mInvoiceBean.isInvoice() ? 1 : 0);
            toInvoice.putExtra("invoice_bean", mInvoiceBean);
            startActivityForResult(toInvoice, REQUEST_INVOICE);
        });
        findViewById(R.id.btnPay).setOnClickListener(v -> createOrder());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without data, keeps the earlier invoice choice. On OK, the
        // label shows the invoice company, or the no-invoice text.
        if (requestCode == REQUEST_INVOICE && resultCode == RESULT_OK && data != null) {
            mInvoiceBean = data.getParcelableExtra("invoice_bean");
            mTvInvoice.setText(mInvoiceBean.isInvoice() ? mInvoiceBean.getInCompany() : getString(R.string.flow_no_invoice));
        }
    }

    /** Creates the unpaid order on the server, then pays it with Alipay. */
    private void createOrder() {
        // While Cons.isflag is set, only the all_experience message shows and no order is created.
        if (Cons.isflag) {
            toast(R.string.all_experience);
            return;
        }
        // The progress dialog is shown before the request and closed as soon as success receives a
        // reply.
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postRenewCreateOrder(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("sns", sns);
                // Numbers go as strings: year 2 becomes "2", amount 99.5 becomes "99.5", and
                // amount 100 becomes "100.0".
                map.put("year", String.valueOf(year));
                map.put("amount", String.valueOf(amount));
                if (mInvoiceBean != null && mInvoiceBean.isInvoice()) {
                    // The invoice is sent as one JSON string of the bean's fields, and only when
                    // an invoice is wanted.
                    map.put("invoice", new com.google.gson.Gson().toJson(mInvoiceBean));
                }
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Any result other than 1 shows the server's msg and stops before payment; a
                    // JSON error is caught and only printed.
                    if (jsonObject.getInt("result") != 1) {
                        toast(jsonObject.optString("msg"));
                        return;
                    }
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    mOrderId = obj.getString("orderId");
                    String orderInfo = obj.getString("orderInfo");
                    // PayTask.payV2 is a blocking call, so it runs on a new thread. Its result map
                    // is wrapped in a PayResult and posted, and the MAIN thread mode brings the
                    // handler back to the UI thread.
                    new Thread(() -> EventBus.getDefault().post(new PayResult(new PayTask(FlowPayMainActivity.this).payV2(orderInfo, true)))).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                toast(R.string.serviceerror);
            }
        });
    }

    /** Alipay's answer: when it says paid, the server's order status confirms it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAliReslut(PayResult result) {
        // Any status other than 9000 is a failure, and no server check is made.
        if (!"9000".equals(result.getResultStatus())) {
            toast(R.string.flow_pay_failed);
            return;
        }
        PostUtil.post(OssUrls.postRenewOrderStatus(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                // This is the order created just before this payment.
                map.put("orderId", mOrderId);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The order counts as paid only when both result and obj.status are 1. For
                    // example, result 1 with status 0 shows the failure toast and leaves the
                    // screen open.
                    if (jsonObject.getInt("result") == 1 && jsonObject.getJSONObject("obj").getInt("status") == 1) {
                        toast(R.string.flow_pay_success);
                        finish();
                    } else {
                        toast(R.string.flow_pay_failed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                toast(R.string.serviceerror);
            }
        });
    }
}
