/*
 * Walks the first-run guide: the title and text follow the pager's page. Tapping get-into records
 * that the guide was shown, finishes the guide, and starts the sign-in choice and the main screen.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewGuideActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void swipeTheGuideThenGetIntoOpensMainWithTheSignInChoiceOnTop() {
        Context context = RuntimeEnvironment.getApplication();
        NewGuideActivity guide = Robolectric.buildActivity(NewGuideActivity_.class,
                NewGuideActivity_.intent(context).get()).setup().get();
        assertEquals("欢迎来到乐享坊", guide.titleView.getText().toString());

        guide.viewPager.setCurrentItem(1);
        // Turning to page 1 must update both text views, so they are driven by the pager's page
        // change and not fixed at creation.
        assertEquals("定格生活中最让你心动的瞬间", guide.titleView.getText().toString());
        assertEquals("我们让它全新呈现", guide.contentView.getText().toString());

        guide.findViewById(R.id.iv_get_into).performClick();
        // This flag is what stops the guide from being shown again.
        assertTrue(UserPrefs.isGuideShown(context));
        assertTrue(guide.isFinishing());
        // LoginWelcomeActivity_ must be the first screen started and MainActivity_ the second;
        // swapping the order of the two starts would fail these checks.
        assertEquals(LoginWelcomeActivity_.class, Screens.next(guide).getClass());
        assertEquals(MainActivity_.class, Screens.next(guide).getClass());
    }
}
