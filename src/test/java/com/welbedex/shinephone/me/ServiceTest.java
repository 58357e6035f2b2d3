/*
 * Exercises the service tab under the zh-rCN qualifier, where its help entries are shown. Common
 * questions load from the server and open their answer. A new question is refused until both title
 * and content are filled. Work orders load ten at a time, with the second page fetched once the
 * list's end is laid out. Each test fills the server's per-user lists (server.me) before logging
 * in with LogoutTest.logIn, then follows started screens with LogoutTest.next.
 */
package com.welbedex.shinephone.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.CommonQuestionActivity;
import com.welbedex.shinephone.activity.CommondataActivity;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.MyQuestionActivity;
import com.welbedex.shinephone.activity.PutinV2Activity;
import com.welbedex.shinephone.activity.order.ServerOrderDeticalActivity;
import com.welbedex.shinephone.activity.order.ServerOrderMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The service tab shows its help sections in Chinese only. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ServiceTest extends AppTestBase {

    @Test
    public void commonQuestionsOpenTheirAnswer() throws Exception {
        server.addUser("ivan", "pw");
        // One question is seeded, so the loaded list must hold exactly one entry, and its content
        // is what the answer screen must show.
        server.me.commonQuestions.add(new JSONObject().put("id", "1").put("title", "Inverter offline").put("content", "Check the datalogger's Wi-Fi."));
        MainActivity main = LogoutTest.logIn("ivan", "pw");
        click(main.findViewById(R.id.radio_button3));
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_question).getVisibility());

        click(main.findViewById(R.id.v_question));
        CommonQuestionActivity list = LogoutTest.next(main, CommonQuestionActivity.class);
        RecyclerView rv = list.findViewById(R.id.listView_myquestion);
        // The list fills asynchronously from the server, so the test waits on the adapter's data
        // instead of asserting at once.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        // peekNextStartedActivity waits for the answer screen's intent without consuming it, which
        // leaves it for LogoutTest.next to take.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        CommondataActivity answer = LogoutTest.next(list, CommondataActivity.class);
        assertEquals("Check the datalogger's Wi-Fi.", ((TextView) answer.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void aQuestionNeedsTitleAndContent() throws Exception {
        server.addUser("jane", "pw");
        MainActivity main = LogoutTest.logIn("jane", "pw");
        click(main.findViewById(R.id.radio_button3));
        click(main.findViewById(R.id.v_advisory));
        // Kept as a controller rather than a built activity so the test can pause and resume it
        // later.
        ActivityController<MyQuestionActivity> mine = Robolectric.buildActivity(MyQuestionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        click(mine.get().findViewById(R.id.tvRight));
        PutinV2Activity put = LogoutTest.next(mine.get(), PutinV2Activity.class);

        ((EditText) put.findViewById(R.id.etTitle)).setText("Inverter offline");
        click(put.findViewById(R.id.btnOk));
        // With only the title filled, the form shows the all_blank toast and posts nothing.
        assertEquals(put.getString(R.string.all_blank), ShadowToast.getTextOfLatestToast());
        assertTrue(server.me.questions.isEmpty());

        ((EditText) put.findViewById(R.id.etContent)).setText("Since this morning");
        click(put.findViewById(R.id.btnOk));
        // The form finishes itself after a successful post, so the question is on the server once
        // this wait ends.
        waitFor(put::isFinishing);
        assertEquals("jane", server.me.questions.get(0).getString("userName"));
        // The test relies on pause and resume to make the question list load again and show the
        // question just posted.
        mine.pause().resume();
        RecyclerView rv = mine.get().findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
    }

    @Test
    public void workOrdersLoadPageByPageAndOpenTheirDetail() throws Exception {
        server.addUser("kim", "pw");
        // Twelve orders numbered 1 to 12. A first page of ten leaves two for the second page.
        for (int i = 1; i <= 12; i++) {
            server.me.workOrders.add(new JSONObject().put("id", String.valueOf(i)).put("serverName", "kim").put("title", "Order " + i)
                    .put("status", 2).put("remarks", "Remark " + i).put("applicationTime", "2026-01-" + (10 + i)).put("type", 2).put("serviceType", 2));
        }
        MainActivity main = LogoutTest.logIn("kim", "pw");
        click(main.findViewById(R.id.radio_button3));
        click(main.findViewById(R.id.v_repair));
        ServerOrderMainActivity orders = LogoutTest.next(main, ServerOrderMainActivity.class);
        RecyclerView rv = orders.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first page holds ten orders.
        waitFor(() -> adapter.getData().size() == 10);
        // the end of the first page asks for the second: the two oldest orders follow
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        waitFor(() -> adapter.getData().size() == 12);
        // A second layout binds the two rows just loaded, so position 11 has a view holder to
        // click.
        rv.layout(0, 0, 1080, 40000);
        // Position 11 is the last of the twelve rows, and the assertions below identify it as
        // Order 1.
        click(rv.findViewHolderForAdapterPosition(11).itemView);
        ServerOrderDeticalActivity detail = LogoutTest.next(orders, ServerOrderDeticalActivity.class);
        assertEquals("Order 1", ((TextView) detail.findViewById(R.id.tvWorkTitle)).getText().toString());
        assertEquals("Remark 1", ((TextView) detail.findViewById(R.id.tvRemarks0)).getText().toString());
        // its service type and status show; the engineer it doesn't name is hidden
        assertEquals(detail.getString(R.string.安装调试), ((TextView) detail.findViewById(R.id.tvServiceType)).getText().toString());
        assertEquals(detail.getString(R.string.待接收), ((TextView) detail.findViewById(R.id.tvTitle11)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tvTitle21).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tvHeadEngineer).getVisibility());
    }
}
