/*
 * Runs the customer service chat under Robolectric, with each test first calling Screens.serve. A
 * member logs in, the message box's contact row opens the chat, and the checks read either the
 * chat adapter's rows or the texts on screen. The server answers every client message with a reply
 * that quotes it, so one question always yields two rows. The last test needs no server: it checks
 * only how DateUtils labels a timestamp from earlier the same day.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.entity.ChatInfo;
import cn.ixlalor.wantease.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Customer service chat, opened from the message box. */
@RunWith(RobolectricTestRunner.class)
public class ContactServiceActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void aSentMessageAndTheReplyShowInTheChat() throws Exception {
        Member.login("xiaoming");
        MessageBoxActivity_ box = Robolectric.buildActivity(MessageBoxActivity_.class, MessageBoxActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        box.findViewById(R.id.rl_contact_service).performClick();
        // The contact row's click starts the chat, and Screens.next returns it; the cast fails the
        // test if another screen opened.
        ContactServiceActivity_ chat = (ContactServiceActivity_) Screens.next(box);
        ((EditText) chat.findViewById(R.id.et_send)).setText("什么时候发货？");
        chat.findViewById(R.id.tv_send).performClick();
        // The reply comes back asynchronously, so this polls for up to 5000 ms. The plain question
        // is checked only after the reply has appeared, which means both rows are known to be
        // present.
        assertTrue(Screens.waitFor(() -> Screens.texts(chat).contains("客服已收到您的消息：什么时候发货？"), 5000));
        assertTrue(Screens.texts(chat).contains("什么时候发货？"));
        // Sending also empties the input box.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_send)).getText().toString());
    }

    @Test
    public void historyReadsOldestToNewestWithOlderPagesAbove() throws Exception {
        String key = Member.login("xiaoming");
        List<String> sent = new ArrayList<>();
        // Six questions are posted straight to the server before the chat opens. Together with
        // their replies they make twelve history rows, listed in the order expected from top to
        // bottom.
        for (int i = 1; i <= 6; i++) {
            Member.post("act", "member_wap_message", "op", "client_send_content", "key", key, "content", "问题" + i);
            sent.addAll(Arrays.asList("问题" + i, "客服已收到您的消息：问题" + i));
        }
        MessageBoxActivity_ box = Robolectric.buildActivity(MessageBoxActivity_.class, MessageBoxActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        box.findViewById(R.id.rl_contact_service).performClick();
        ContactServiceActivity_ chat = (ContactServiceActivity_) Screens.next(box);
        assertTrue(Screens.waitForAnswers(20000));
        // The first page holds only the newest ten of the twelve rows, sent.subList(2, 12). That
        // leaves the first question and its reply for the next page.
        assertEquals(sent.subList(2, 12), contents(chat));
        List<String> newest = shown(chat, sent); // the newest message is the last row shown
        // However many rows fit on screen, they must be the newest ones ending at index 12; with
        // four rows shown, for example, they must equal sent.subList(8, 12).
        assertEquals(sent.subList(12 - newest.size(), 12), newest);

        chat.listView.setRefreshing(); // pulled down for older messages
        assertTrue(Screens.waitForAnswers(20000));
        assertEquals(sent, contents(chat));
        // After the older page is placed above, the same newest rows are still the ones on screen,
        // so loading history keeps the view at the bottom.
        assertEquals(newest, shown(chat, sent));
    }

    @Test
    public void aMessageFromEarlierTodayIsLabelledWithItsTimeOnly() {
        TimeZone zone = TimeZone.getDefault();
        try {
            long now = System.currentTimeMillis();
            // a zone where it is 23:59 now, and a message sent there at 00:01 today
            TimeZone.setDefault(new SimpleTimeZone((int) (86340000 - now % 86400000), "late"));
            // The offset makes the local time of day exactly 86340000 ms, which is 23:59:00.
            // Subtracting 86250000 ms leaves 90000 ms, which is 00:01:30 on the same day. Dividing
            // by 1000 passes seconds, and only the hour and minute are expected back.
            assertEquals("00:01", DateUtils.formatTimestamp((now - 86250000) / 1000));
        } finally {
            // The default zone is shared by the whole JVM, so it is put back even when the
            // assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    /** The chat's messages from the top of the list down. */
    private static List<String> contents(ContactServiceActivity chat) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < chat.chatAdapter.getCount(); i++) {
            l.add(((ChatInfo) chat.chatAdapter.getItem(i)).getContent());
        }
        return l;
    }

    /** The messages that the screen shows, from the top down (at least one). */
    private static List<String> shown(ContactServiceActivity chat, List<String> messages) {
        List<String> l = Screens.texts(chat);
        // retainAll keeps only the texts equal to some message, in on-screen order, and drops
        // labels, times and other text.
        l.retainAll(messages);
        assertTrue(!l.isEmpty());
        return l;
    }
}
