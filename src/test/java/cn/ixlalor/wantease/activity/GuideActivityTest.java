/*
 * Drives the guide screen under Robolectric. It checks the first page's title and the five
 * indicator dots, then jumps to the last page and checks its title and content. Clicking that
 * page's image must record the guide as shown, finish the screen and make the main screen the next
 * one started.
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
public class GuideActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void swipeToTheLastPageAndTapItOpensMain() {
        Context context = RuntimeEnvironment.getApplication();
        // The generated GuideActivity_ subclass is built with the intent from its own intent
        // helper, and setup() takes it through create, start and resume so its views are filled
        // before the checks.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity_.class,
                GuideActivity_.intent(context).get()).setup().get();
        assertEquals("新的态度", guide.titleView.getText().toString());
        assertEquals(5, guide.indicatorLayout.getChildCount());

        // Index 4 is the last of the five pages counted by the indicator dots, and the title and
        // content views must follow the page now current.
        guide.viewPager.setCurrentItem(4);
        assertEquals("1.3版 从心出发", guide.titleView.getText().toString());
        assertEquals("享受玩艺的诚意", guide.contentView.getText().toString());

        // Only the last page's image is clicked, and the three assertions after it require that
        // one click to save the flag, finish the guide and start the main screen.
        guide.pageViews.get(4).findViewById(R.id.iv_guide).performClick();
        assertTrue(UserPrefs.isGuideShown(context));
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity_.class, Screens.next(guide).getClass());
    }
}
