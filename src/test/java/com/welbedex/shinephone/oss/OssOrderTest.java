/*
 * Drives one work order through the installer's screens, from the add form to the list row, the
 * detail and the install report, ending as 已完成 in both the detail and the list. Each screen is
 * created by hand from the intent its caller started. Each return is simulated by passing that
 * same intent to receiveResult, so the steps must follow the real navigation order. The helpers
 * find a labelled button in a view tree, render the first list row and read a TextView's text.
 */
package com.welbedex.shinephone.oss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.ossactivity.OssAddOrderActivity;
import com.welbedex.shinephone.ossactivity.OssGDDeticalActivity;
import com.welbedex.shinephone.ossactivity.OssGongDanActivity;
import com.welbedex.shinephone.ossactivity.v2.OssGDInstallReportActivity;
import com.welbedex.shinephone.ossactivity.v3.OssJKV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class OssOrderTest extends AppTestBase {

    /** The screen the activity started (for a result), created. */
    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Fails fast when the started intent targets another screen. A null intent throws here
        // instead.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the returned screen has already laid out and
        // started any loading it does on resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Searches the view tree depth first and returns the first Button whose text matches exactly.
     * It returns null when no Button in the tree matches.
     */
    private static Button button(View v, String text) {
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button found = button(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String rowStatus(ListView lv) {
        // Builds row 0 straight from the adapter with no recycled view, so it does not depend on
        // the ListView having laid out its children. At least one row must exist.
        return ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.tvStatus)).getText().toString();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void installerAddsAnOrderAndCompletesItWithTheInstallReport() throws Exception {
        OssJKV2Activity main = OssTest.loginInstaller(server);
        click(main.findViewById(R.id.vOrderTitle));
        // Opening the order list from the main screen is a plain start, not a start for a result.
        OssGongDanActivity list = open(shadowOf(main).getNextStartedActivity(), OssGongDanActivity.class);
        ListView lv = list.findViewById(R.id.listView);

        click(list.findViewById(R.id.tvRight));
        // The request intent is kept so that receiveResult can later be matched to this request.
        Intent addIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        OssAddOrderActivity add = open(addIntent, OssAddOrderActivity.class);
        ((EditText) add.findViewById(R.id.etTitle)).setText("Install the roof inverter");
        click(add.findViewById(R.id.llType));
        // Type item 1, area item 0 and engineer item 0 fill every dialog-backed field before the
        // first save.
        OssTest.pickDialogItem(add, 1);
        click(add.findViewById(R.id.llArea));
        OssTest.pickDialogItem(add, 0);
        click(add.findViewById(R.id.llEngineer));
        OssTest.pickDialogItem(add, 0);
        click(add.findViewById(R.id.llFinishTime));
        // Confirms the finish-time picker through its "OK" button in the latest dialog.
        click(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));

        // No phone: the screen refuses before any request.
        click(add.findViewById(R.id.btnAdd));
        assertEquals(add.getString(R.string.联系电话不能为空), ShadowToast.getTextOfLatestToast());
        // A refused save leaves the form open.
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.etPhone)).setText("555-0100");
        click(add.findViewById(R.id.btnAdd));
        waitFor(add::isFinishing);
        // RESULT_OK returned to the list makes it reload, which should now show exactly one row.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        assertEquals(list.getString(R.string.待分配), rowStatus(lv));

        lv.performItemClick(null, 0, 0);
        Intent detailIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        OssGDDeticalActivity detail = open(detailIntent, OssGDDeticalActivity.class);
        // The report button appears only once the detail has loaded, so the field checks below
        // wait for it.
        waitFor(() -> detail.findViewById(R.id.btnReport).getVisibility() == View.VISIBLE);
        assertEquals("555-0100", text(detail, R.id.tvContact));
        assertEquals("Install the roof inverter", text(detail, R.id.tvOrderTitle));

        click(detail.findViewById(R.id.btnReport));
        Intent reportIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        OssGDInstallReportActivity report = open(reportIntent, OssGDInstallReportActivity.class);
        ((EditText) report.findViewById(R.id.etSN)).setText("INV001");
        // tvRight on the report screen submits the serial entered above.
        click(report.findViewById(R.id.tvRight));
        waitFor(report::isFinishing);
        shadowOf(detail).receiveResult(reportIntent, Activity.RESULT_OK, null);
        waitFor(() -> detail.getString(R.string.已完成).equals(text(detail, R.id.tvStatus)));
        // A completed order hides its report button.
        assertEquals(View.GONE, detail.findViewById(R.id.btnReport).getVisibility());

        // The detail's own result code is forwarded to the list, so the list's refresh depends on
        // what the detail set after the report.
        shadowOf(list).receiveResult(detailIntent, shadowOf(detail).getResultCode(), null);
        waitFor(() -> list.getString(R.string.已完成).equals(rowStatus(lv)));
    }
}
