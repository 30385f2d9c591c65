/*
 * Opens the help screen by tapping the common-question row in the message box, then checks the
 * page it loads and how its web view client routes links. A site page outside /wap/ stays in the
 * view, the page's first link starts ContactServiceActivity, and the second finishes the screen.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    public void theHelpPageShowsItsQuestionsAndItsLinksWork() throws Exception {
        Member.login("xiaoming");
        MessageBoxActivity_ box = Robolectric.buildActivity(MessageBoxActivity_.class, MessageBoxActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        box.findViewById(R.id.rl_common_question).performClick();
        CommonQuestionActivity_ help = (CommonQuestionActivity_) Screens.next(box);
        WebView web = help.webView;
        assertEquals("http://www.artshop.example/wap/feedback/bangzhu.html", shadowOf(web).getLastLoadedUrl());
        // the page as the web view gets it (Robolectric's web view draws none)
        URL url = new URL(shadowOf(web).getLastLoadedUrl());
        // Member.post with an empty body fetches the page as text.
        String page = Member.post(url.toString(), "");
        assertTrue(page, page.contains("如何查看订单的物流？") && page.contains("收到的商品有问题怎么办？"));

        // a link outside the shop's /wap/ pages loads in the page
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.artshop.example/index.html"));
        Matcher links = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(links.find());
        // Links in the page may be relative, so each is resolved against the page's own URL first.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new URL(url, links.group(1)).toString());
        assertEquals(ContactServiceActivity_.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        // The matcher continues from the first link, so this is the page's second href.
        assertTrue(links.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new URL(url, links.group(1)).toString());
        assertTrue(help.isFinishing());
    }
}
