/*
 * Reaches the feedback screen the way a member does, from the personal-center screen's feedback
 * row, after logging in. A typed question must be submitted and close the screen with a success
 * toast. An empty one must be refused with a prompt while the screen stays open.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;

/** Feedback, opened from the settings. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Built fresh in setUp for each test from the intent that the feedback row started.
     */
    private FeedbackActivity_ feedback;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        Member.login("xiaoming");
        NewPersonalCenterActivity_ settings = Robolectric.buildActivity(NewPersonalCenterActivity_.class,
                NewPersonalCenterActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        settings.findViewById(R.id.rl_feedback).performClick();
        // Screens.next turns the started intent into the feedback activity; the cast fails if the
        // row opened anything else.
        feedback = (FeedbackActivity_) Screens.next(settings);
    }

    @Test
    public void sendsTheQuestion() throws Exception {
        ((EditText) feedback.findViewById(R.id.et_message)).setText("发货太慢了");
        feedback.findViewById(R.id.tv_submit).performClick();
        // The screen finishing is the sign that submission ended; the toast is checked only after
        // that.
        assertTrue(Screens.waitFor(feedback::isFinishing, 5000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyQuestionIsRefused() {
        // With nothing typed the refusal needs no server, so the toast is read at once and the
        // screen must not be finishing.
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }
}
