/*
 * Runs the Tigo material-layout, panel-selection and tool-config screens against a local device
 * reached through SocketClientUtil's host and port, with holding registers seeded before any
 * screen reads them. Each panel takes three registers after the count at REG_PANELS: optimizer,
 * communication address and power. A sticky TigoJumpBean posted before the layout screen is built
 * opens it, and each later screen is built from the intent the one before recorded. The test
 * checks the layout screen's derived totals, the selection screen's refusal and the register the
 * config screen writes.
 */
package com.welbedex.shinephone.tool;

import static com.welbedex.shinephone.tool.ToolsTest.clickItem;
import static com.welbedex.shinephone.tool.ToolsTest.next;
import static com.welbedex.shinephone.tool.ToolsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.tigo.TigoMaterialLayoutActivity;
import com.welbedex.shinephone.activity.tigo.TigoPanelParamActivity;
import com.welbedex.shinephone.activity.tigo.TigoToolConfigActivity;
import com.welbedex.shinephone.bean.tigo.TigoJumpBean;
import com.welbedex.shinephone.standin.LocalDevice;
import com.welbedex.shinephone.util.max.SocketClientUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TigoTest extends AppTestBase {
    /**
     * Register bases come from the activity, so the seeded addresses are the ones it reads and
     * writes.
     */
    private static final int PANELS = TigoMaterialLayoutActivity.REG_PANELS;
    private static final int CONFIG = TigoMaterialLayoutActivity.REG_CONFIG;
    private LocalDevice device;

    @Before
    public void startDevice() throws Exception {
        // A new device per test, so registers from one test never reach another.
        device = new LocalDevice();
        // Static host and port point the app's socket client at the device, and must be set before
        // any screen connects.
        SocketClientUtil.host = "127.0.0.1";
        SocketClientUtil.port = device.port();
    }

    @After
    public void stopDevice() throws Exception {
        device.stop();
    }

    private void panel(int i, int optimizer, int comAddr, int power) {
        // Panel i fills three registers after the count; panel 2, for example, takes PANELS+7,
        // PANELS+8 and PANELS+9.
        device.holding.put(PANELS + 1 + 3 * i, optimizer);
        device.holding.put(PANELS + 2 + 3 * i, comAddr);
        device.holding.put(PANELS + 3 + 3 * i, power);
    }

    private static int items(Activity act) {
        return ((RecyclerView) act.findViewById(R.id.recycleView)).getAdapter().getItemCount();
    }

    /** A view's text in the list's first row, after laying the list out. */
    private static String row(Activity act, int id) {
        RecyclerView rv = act.findViewById(R.id.recycleView);
        // Without an explicit layout the list has no child views, and getChildAt(0) would return
        // null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return ((TextView) rv.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void panelsAreReadAndTheChosenOptimizersConfigured() throws Exception {
        // The count register says four panels follow.
        device.holding.put(PANELS, 4);
        panel(0, 101, 1, 250);
        panel(1, 102, 2, 240);
        // Address 1000 keeps panel 2 out of the selection list but in the layout's counts.
        panel(2, 103, 1000, 230); // no communication address: not offered
        panel(3, 0, 1000, 200);   // no optimizer

        // Posted sticky so the layout screen gets it when it subscribes during creation.
        EventBus.getDefault().postSticky(new TigoJumpBean());
        TigoMaterialLayoutActivity layout = Robolectric.buildActivity(TigoMaterialLayoutActivity.class).setup().get();
        // The numbers arrive after reading the device, hence the wait; three panels (101, 102,
        // 103) have an optimizer, so the count is 3.
        waitFor(() -> text(layout, R.id.tvTigoNum).equals("3"));
        // Total power sums all four panels: 250 + 240 + 230 + 200 = 920 W, while the maximum is
        // the single largest, 250 W.
        assertEquals("920W", text(layout, R.id.tvPower));
        assertEquals("250W", text(layout, R.id.tvMaxPower));
        // The layout lists all four panels, including the one with no optimizer.
        assertEquals(4, items(layout));
        clickItem(layout, R.id.recycleView, 0);
        assertEquals(TigoPanelParamActivity.class.getName(),
                shadowOf(layout).getNextStartedActivity().getComponent().getClassName());

        click(layout.findViewById(R.id.ivRight));
        Activity select = next(layout);
        // Only panels 101 and 102 have both an optimizer and an address other than 1000.
        assertEquals(2, items(select));
        clickItem(select, R.id.recycleView, 0);
        clickItem(select, R.id.recycleView, 1);
        click(select.findViewById(R.id.tvRight));
        // After clicks on rows 0 and 1, confirming is refused with the choose-panel toast and
        // starts no screen.
        assertEquals(select.getString(R.string.m选择面板), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());

        // A further click on row 1 lets confirming go on to the config screen.
        clickItem(select, R.id.recycleView, 1);
        click(select.findViewById(R.id.tvRight));
        Activity config = next(select);
        assertTrue(config instanceof TigoToolConfigActivity);
        // The config screen lists one optimizer, 102, not yet configured.
        assertEquals(1, items(config));
        assertEquals("102", row(config, R.id.tvName));
        assertEquals(config.getString(R.string.m未配置), row(config, R.id.tvStatus));

        // Confirming writes to the device; the status changes to configured once the write is
        // done.
        click(config.findViewById(R.id.tvRight));
        waitFor(() -> row(config, R.id.tvStatus).equals(config.getString(R.string.m已配置)));
        // The register at CONFIG plus panel 102's address 2 is set to 1; the one at address 1, for
        // panel 101, is never written.
        assertEquals(1, (int) device.holding.get(CONFIG + 2));
        assertFalse(device.holding.containsKey(CONFIG + 1));
    }
}
