/*
 * Tests the splash screen once its advert data has arrived. The countdown must step from 4 to 2
 * and then hand over to the main screen. Tapping the advert must open the advertised goods and
 * stop the automatic jump, and the skip area must open main at once. Every test starts from the
 * state that setUp asserts: splashData loaded and the advert layout visible.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity splash;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        Context context = RuntimeEnvironment.getApplication();
        splash = Robolectric.buildActivity(SplashActivity_.class, SplashActivity_.intent(context).get()).setup().get();
        // The advert data comes from the server, so the test polls for it. Without this wait the
        // countdown checks would race the load.
        assertTrue(Screens.waitFor(() -> splash.splashData != null, 5000));
        assertEquals(View.VISIBLE, splash.splashLayout.getVisibility());
    }

    @Test
    public void theAdvertCountsDownThenOpensMain() {
        // The countdown starts at 4. Advancing 2000 ms should leave 2, and a further 2000 ms ends
        // it, after which the splash is finishing and main is the next started activity.
        assertEquals("4", splash.countdownText.getText().toString());
        Screens.advance(2000);
        assertEquals("2", splash.countdownText.getText().toString());
        Screens.advance(2000);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity_.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheAdvertOpensTheGoodsThatTheSeedNamesAndStopsTheJump() throws Exception {
        // the seed's advert: type 5 (goods), id 6
        splash.splashImage.performClick();
        NewGoodsDetailActivity goods = (NewGoodsDetailActivity) Screens.next(splash);
        assertEquals(NewGoodsDetailActivity_.class, goods.getClass());
        assertTrue(Screens.waitFor(() -> Screens.texts(goods).contains("羊绒围巾"), 5000));
        // 6000 ms is longer than the whole 4-second countdown. If the advert tap had not stopped
        // the jump, the splash would be finishing by now.
        Screens.advance(6000);
        assertTrue(!splash.isFinishing());
    }

    @Test
    public void skipOpensMainAtOnce() {
        // The skip tap must finish the splash and start main without any clock advance.
        splash.skipLayout.performClick();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity_.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
