package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Common questions, opened from the message box: the help page, whose service link opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class CommonQuestionActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void loadsTheHelpPageAndItsServiceLinkOpensTheChat() throws Exception {
        Member.login("xiaoming");
        MessageBoxActivity_ box = Robolectric.buildActivity(MessageBoxActivity_.class, MessageBoxActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        box.findViewById(R.id.rl_common_question).performClick();
        CommonQuestionActivity_ help = (CommonQuestionActivity_) Screens.next(box);
        WebView web = help.webView;
        assertEquals("http://www.artshop.example/wap/feedback/bangzhu.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.artshop.example/wap/tmpl/member/login.html");
        assertEquals(ContactServiceActivity_.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }
}
