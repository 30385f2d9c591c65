/*
 * Checks the advert text screen. With no article id extra it loads the article page with an empty
 * article_id, and its back button finishes with result code 1 and isBack true for the screen that
 * opened it.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.ixlalor.wantease.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvertisementTextActivityTest {

    @Test
    public void advertPageLoadsAndBackReportsToTheSplash() {
        AdvertisementTextActivity_ activity = Robolectric.buildActivity(AdvertisementTextActivity_.class,
                AdvertisementTextActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        // Compared as an exact string, so any added parameter breaks the test.
        assertEquals("http://www.mall.example/wap/tmpl/cms_article_show_1.html?article_id=",
                shadowOf(activity.webView).getLastLoadedUrl());
        activity.findViewById(R.id.ib_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isBack", false));
    }
}
