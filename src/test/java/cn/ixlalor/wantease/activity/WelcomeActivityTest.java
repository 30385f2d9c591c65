/*
 * Checks that the application object is MyApplication and that the package's launch intent targets
 * WelcomeActivity_. The welcome screen shows its image. After 3000 of advanced time the screen has
 * finished and started NewGuideActivity_.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void launcherShowsWelcomeThenTheFirstRunGuide() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MyApplication);
        // The launch intent comes from the package manager, so this checks which activity the
        // manifest declares as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(WelcomeActivity_.class.getName(), launch.getComponent().getClassName());

        Activity welcome = Robolectric.buildActivity(WelcomeActivity_.class, launch).setup().get();
        assertTrue(((WelcomeActivity) welcome).welcomeImageView.isShown());

        // Moving the clock 3000 runs the welcome's delayed step; checking before this would find
        // it not yet finished.
        Screens.advance(3000);
        assertTrue(welcome.isFinishing());
        // In a fresh test environment the next screen started is the guide.
        assertEquals(NewGuideActivity_.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
