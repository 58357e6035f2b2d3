/*
 * Follows one data-plan renewal through the service tab under Chinese resources: a user with one
 * datalogger picks it on the account screen, fills the invoice form and pays, first with payment
 * failing and then with it succeeding. The payment outcome comes from the static PayTask.paid
 * flag, which the test sets and the @After method resets so later tests start unpaid. Robolectric
 * only records started intents, so the test moves between screens through them and hands the
 * invoice result back to the pay screen by hand. Checks cover the screens and the server's order
 * and plan records.
 */
package com.welbedex.shinephone.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.flow.FlowInvoiceActivity;
import com.welbedex.shinephone.activity.flow.FlowMainActivity;
import com.welbedex.shinephone.activity.flow.FlowMyAccountActivity;
import com.welbedex.shinephone.activity.flow.FlowOrderRecordActivity;
import com.welbedex.shinephone.activity.flow.FlowPayMainActivity;
import com.welbedex.shinephone.standin.AppServer;
import com.welbedex.shinephone.standin.MeCalls;
import com.welbedex.shinephone.standin.PlantCalls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Data-plan renewal from the service tab (shown in Chinese): an unpaid order renews nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class FlowRenewalTest extends AppTestBase {

    @After
    public void unpaid() {
        PayTask.paid = false;
    }

    @Test
    public void renewalWithInvoiceIsNotRenewedUntilPaid() throws Exception {
        AppServer.User kim = server.addUser("kim", "pw");
        // A single datalog device in kim's plant, so the account list is expected to hold exactly
        // one row.
        PlantCalls.Device logger = new PlantCalls.Device("DL0001");
        logger.deviceType = "datalog";
        server.plants.addPlant(kim, "Roof").devices.add(logger);
        MainActivity main = LogoutTest.logIn("kim", "pw");
        click(main.findViewById(R.id.radio_button3));
        click(main.findViewById(R.id.v_flow));
        // peekNextStartedActivity leaves the intent in place, so the wait does not take the start
        // that the next line reads.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        FlowMainActivity renew = LogoutTest.next(main, FlowMainActivity.class);
        // the header's link opens the order records
        click(renew.findViewById(R.id.tvRight));
        // getNextStartedActivity removes the order-records start, so the later step for this
        // screen sees the account screen's start instead.
        assertEquals(FlowOrderRecordActivity.class.getName(), shadowOf(renew).getNextStartedActivity().getComponent().getClassName());

        click(renew.findViewById(R.id.v_this_account));
        FlowMyAccountActivity account = LogoutTest.next(renew, FlowMyAccountActivity.class);
        RecyclerView loggers = account.findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) loggers.getAdapter()).getData().size() == 1);
        click(loggers.findViewHolderForAdapterPosition(0).itemView);
        click(account.findViewById(R.id.tvRight));
        // With the one logger chosen and confirmed, the renewal screen shows its price as "￥20.0".
        assertEquals("￥20.0", ((TextView) renew.findViewById(R.id.tvPrice)).getText().toString());

        click(renew.findViewById(R.id.btnPay));
        FlowPayMainActivity pay = LogoutTest.next(renew, FlowPayMainActivity.class);
        click(pay.findViewById(R.id.llInvoice));
        // Peeked rather than taken so that the invoice screen can still be reached; the request's
        // intent is kept for returning the result and for reopening the form at the end.
        ShadowActivity.IntentForResult request = shadowOf(pay).peekNextStartedActivityForResult();
        FlowInvoiceActivity invoice = LogoutTest.next(pay, FlowInvoiceActivity.class);
        click(invoice.findViewById(R.id.cbIsInvoice));
        ((EditText) invoice.findViewById(R.id.etCompany)).setText("Sun Ltd");
        click(invoice.findViewById(R.id.btnFinish));
        // With only the company filled, the form is refused with the blank toast and stays open.
        assertEquals(invoice.getString(R.string.all_blank), ShadowToast.getTextOfLatestToast());
        assertFalse(invoice.isFinishing());
        ((EditText) invoice.findViewById(R.id.etTaxID)).setText("91-000");
        ((EditText) invoice.findViewById(R.id.etContact)).setText("Kim");
        ((EditText) invoice.findViewById(R.id.etPhone)).setText("555-0100");
        ((EditText) invoice.findViewById(R.id.etAddress)).setText("1 Roof Rd");
        click(invoice.findViewById(R.id.btnFinish));
        assertTrue(invoice.isFinishing());
        // Robolectric does not deliver results between activities, so the invoice's result intent
        // is passed to the pay screen by hand.
        shadowOf(pay).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(invoice).getResultIntent());
        assertEquals("Sun Ltd", ((TextView) pay.findViewById(R.id.tvInvoice)).getText().toString());

        click(pay.findViewById(R.id.btnPay));
        waitFor(() -> pay.getString(R.string.flow_pay_failed).equals(ShadowToast.getTextOfLatestToast()));
        MeCalls.Order order = server.me.orders.get("1");
        // While PayTask.paid is false the order exists but stays unpaid, though it already carries
        // the invoice's company and tax ID.
        assertFalse(order.paid);
        assertTrue(order.invoice.contains("Sun Ltd"));
        assertTrue(order.invoice.contains("91-000"));
        // No year was added to any logger, and the pay screen stays open for another try.
        assertTrue(server.me.planYears.isEmpty());
        assertFalse(pay.isFinishing());

        PayTask.paid = true;
        click(pay.findViewById(R.id.btnPay));
        waitFor(pay::isFinishing);
        // After a paid attempt the pay screen finishes, and DL0001 has one year recorded.
        assertEquals(Integer.valueOf(1), server.me.planYears.get("DL0001"));

        // another user's invoice starts empty, not with kim's company
        server.addUser("lee", "pw");
        LogoutTest.logIn("lee", "pw");
        // Rebuilt from the same request intent after lee logs in, so any company still showing
        // would have had to come from kim's session.
        FlowInvoiceActivity other = org.robolectric.Robolectric.buildActivity(FlowInvoiceActivity.class, request.intent).setup().get();
        assertEquals("", ((EditText) other.findViewById(R.id.etCompany)).getText().toString());
    }
}
