package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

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
        ContactServiceActivity_ chat = (ContactServiceActivity_) Screens.next(box);
        ((EditText) chat.findViewById(R.id.et_send)).setText("什么时候发货？");
        chat.findViewById(R.id.tv_send).performClick();
        assertTrue(Screens.waitFor(() -> Screens.texts(chat).contains("客服已收到您的消息：什么时候发货？"), 5000));
        assertTrue(Screens.texts(chat).contains("什么时候发货？"));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_send)).getText().toString());
    }
}
