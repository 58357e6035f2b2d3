/*
 * Checks the important-notice path of the message centre. A notice saved through RealmUtils is
 * listed under the fourth kind of message and opens its detail. When clearing is confirmed, it is
 * removed from both the list and storage. Logging in and following screens use the helpers in
 * LogoutTest.
 */
package com.welbedex.shinephone.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.MessageImportActivity;
import com.welbedex.shinephone.activity.MessageImportDetailActivity;
import com.welbedex.shinephone.activity.MessageListActivity;
import com.welbedex.shinephone.bean.NoticeExtraBean;
import com.welbedex.shinephone.sqlite.RealmUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTestBase {

    @Test
    public void importantNoticesAreListedAndCleared() throws Exception {
        server.addUser("dave", "pw");
        MainActivity main = LogoutTest.logIn("dave", "pw");
        NoticeExtraBean notice = new NoticeExtraBean();
        // Type 4 is the type queried at the end with queryNoticesByType(4), so it ties the saved
        // notice to the list that gets cleared.
        notice.setType(4);
        notice.setTitle("Maintenance tonight");
        notice.setDetails("The server is down from 22:00.");
        RealmUtils.addNoticeExtraBean(notice);
        // a notice is kept for the user it came to
        assertEquals("dave", notice.getUserName());

        click(main.findViewById(R.id.radio_button4));
        // the Me tab's header (the overview tab, hidden, has an ivRight too)
        click(main.getSupportFragmentManager().findFragmentById(R.id.flContent).getView().findViewById(R.id.ivRight));
        MessageListActivity list = LogoutTest.next(main, MessageListActivity.class);
        RecyclerView kinds = list.findViewById(R.id.recyclerView);
        // The message centre lists five kinds, and position 3 clicked below is the
        // important-notice kind.
        assertEquals(5, kinds.getAdapter().getItemCount());
        click(kinds.findViewHolderForAdapterPosition(3).itemView);

        MessageImportActivity notices = LogoutTest.next(list, MessageImportActivity.class);
        RecyclerView rv = notices.findViewById(R.id.recyclerView);
        assertEquals(1, rv.getAdapter().getItemCount());
        // Row 0 is the only notice. Its detail screen must show the title and details set above.
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        MessageImportDetailActivity detail = LogoutTest.next(notices, MessageImportDetailActivity.class);
        assertEquals("Maintenance tonight", ((TextView) detail.findViewById(R.id.tvTitle2)).getText().toString());
        assertEquals("The server is down from 22:00.", ((TextView) detail.findViewById(R.id.tvContent)).getText().toString());
        // tvRight asks for confirmation, and the notices are cleared only after the dialog's OK.
        click(notices.findViewById(R.id.tvRight));
        LogoutTest.clickDialogButton(notices, R.string.all_ok);
        // Clearing must empty both the adapter's data and the stored notices of type 4.
        assertTrue(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        assertTrue(RealmUtils.queryNoticesByType(4).isEmpty());
    }
}
