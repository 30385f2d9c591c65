/*
 * Logs in and opens the message box before every test. One test waits for the system unread count
 * to read 2 while the friend count stays hidden. The others click the system messages row to open
 * the notice list, wait for the two notices, and check that each row carries its kind label. label
 * scans the laid-out rows of the pull-to-refresh list to match a body text to its label.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message box with its unread counts, and the system notifications behind it. */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxActivityTest {

    /**
     * A fresh message box built in setUp, so the tests share no screen state through it.
     */
    private MessageBoxActivity_ box;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        Member.login("xiaoming");
        box = Robolectric.buildActivity(MessageBoxActivity_.class, MessageBoxActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
    }

    @Test
    public void showsTheUnreadSystemCount() throws Exception {
        assertTrue(Screens.waitFor(() -> "2".equals(box.systemNumView.getText().toString()), 5000));
        assertEquals(View.VISIBLE, box.systemNumView.getVisibility());
        // GONE, not INVISIBLE, is expected for the friend count, so no space is kept for it.
        assertEquals(View.GONE, box.friendNumView.getVisibility());
    }

    @Test
    public void systemNotificationsListTheMessages() throws Exception {
        box.findViewById(R.id.rl_message_send).performClick();
        SystemSendActivity_ notices = (SystemSendActivity_) Screens.next(box);
        assertTrue(Screens.waitFor(() -> Screens.texts(notices).contains("您的订单已发货"), 5000));
        assertTrue(Screens.texts(notices).contains("欢迎来到示例商城"));
    }

    @Test
    public void noticesAreLabelledByTheirKind() throws Exception {
        box.findViewById(R.id.rl_message_send).performClick();
        SystemSendActivity_ notices = (SystemSendActivity_) Screens.next(box);
        // Both labels are waited for first, so the rows exist before label looks them up.
        assertTrue(Screens.waitFor(() -> Screens.texts(notices).containsAll(Arrays.asList("物流信息", "平台通知")), 5000));
        assertEquals("物流信息", label(notices, "您的订单已发货"));
        assertEquals("平台通知", label(notices, "欢迎来到示例商城"));
    }

    /** The label in the row of the notice with this text. */
    private static String label(SystemSendActivity notices, String body) {
        // getRefreshableView gives the inner ListView of the refresh wrapper. Only its attached
        // children are scanned, so a notice that is not laid out yields null.
        ListView rows = notices.listView.getRefreshableView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView info = (TextView) rows.getChildAt(i).findViewById(R.id.tv_info);
            // Rows without a tv_info view are skipped by the null check, and the first row whose
            // body matches exactly wins. With no match label returns null, which makes
            // assertEquals fail.
            if (info != null && body.equals(info.getText().toString())) {
                return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_type)).getText().toString();
            }
        }
        return null;
    }
}
