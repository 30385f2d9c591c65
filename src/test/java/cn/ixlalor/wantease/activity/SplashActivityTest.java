package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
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
        splash = Robolectric.buildActivity(SplashActivity_.class, SplashActivity_.intentFor(context).get()).setup().get();
        assertTrue(Screens.waitFor(() -> splash.splashLayout.getVisibility() == View.VISIBLE, 5000));
        assertTrue(splash.splashData != null);
    }

    @Test
    public void theAdvertCountsDownThenOpensMain() {
        assertEquals("4", splash.countdownText.getText().toString());
        Screens.advance(2000);
        assertEquals("2", splash.countdownText.getText().toString());
        Screens.advance(2000);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity_.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheAdvertOpensItsSpecialAndStopsTheJump() {
        splash.splashImage.performClick();
        Intent special = shadowOf(splash).getNextStartedActivity();
        assertEquals(SpecialDetailActivity_.class.getName(), special.getComponent().getClassName());
        assertEquals(splash.splashData.getId(), special.getStringExtra("special_id"));
        Screens.advance(6000);
        assertTrue(!splash.isFinishing());
    }

    @Test
    public void skipOpensMainAtOnce() {
        splash.skipLayout.performClick();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity_.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
