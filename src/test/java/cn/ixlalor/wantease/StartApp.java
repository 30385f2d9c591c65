package cn.ixlalor.wantease;

import android.app.Activity;
import android.content.Context;

import cn.ixlalor.wantease.activity.WelcomeActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the server replacement, launches the launcher screen, follows
 * the app's first-run path and prints what each screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.serve();
        Context context = RuntimeEnvironment.getApplication();
        // Uses the package's launch intent, so the test starts whatever the manifest marks as the
        // launcher.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity_.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        show(welcome);
        // Moves the clock on 3000 ms so the welcome screen's delayed step runs and has started the
        // next screen before Screens.next takes it.
        Screens.advance(3000);
        Activity guide = Screens.next(welcome);
        show(guide);
        guide.findViewById(R.id.iv_get_into).performClick();
        // The guide starts two screens in turn; each Screens.next call takes the next one, so the
        // second is the main screen.
        show(Screens.next(guide));
        Activity main = Screens.next(guide);
        // the home tab's own labels show at once; its sections fill from the server: wait until it has answered
        Screens.waitForAnswers(20000);
        show(main);
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : Screens.texts(activity)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
