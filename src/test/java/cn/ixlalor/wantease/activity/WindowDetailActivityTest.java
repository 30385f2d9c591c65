/*
 * Opens window "2" and waits for its name, an entry and a comment. A member taps the follow icon
 * and then finds that window in the followed-windows list, opened with type 3. A second tap on the
 * same icon unfollows. For a guest the same tap opens the re-login screen instead.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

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

/** Someone's window: follow and unfollow; the windows I follow show the followed one. */
@RunWith(RobolectricTestRunner.class)
public class WindowDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    /**
     * favorites_class_id is passed as a String extra, and each call builds a fresh activity
     * through setup.
     */
    private static Activity open(String favoritesClassId) {
        return Robolectric.buildActivity(WindowDetailActivity_.class, WindowDetailActivity_.intent(RuntimeEnvironment.getApplication())
                .extra("favorites_class_id", favoritesClassId).get()).setup().get();
    }

    @Test
    public void followAWindowThenSeeItAmongFollowedWindows() throws Exception {
        Member.login("xiaoming");
        Activity window = open("2");
        // The comment text arrives with the window's data, so polling for it also waits for the
        // name and entry checked next.
        assertTrue(Screens.waitFor(() -> Screens.texts(window).contains("小红:暖暖的"), 5000));
        assertTrue(Screens.texts(window).contains("冬日衣橱"));
        assertTrue(Screens.texts(window).contains("冬天第一条围巾"));

        window.findViewById(R.id.iv_concern).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("收藏成功"), 5000));

        // type 3 selects the followed-windows list. Its title text must be among the texts
        // alongside the window just followed.
        Activity followed = Robolectric.buildActivity(HotWindowMoreActivity_.class,
                HotWindowMoreActivity_.intent(RuntimeEnvironment.getApplication()).extra("type", 3).get()).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(followed).contains("冬日衣橱"), 5000));
        assertTrue(Screens.texts(followed).contains("关注的橱窗"));

        // The icon toggles. A second tap on the same screen sends the unfollow, and the test waits
        // for its own toast.
        window.findViewById(R.id.iv_concern).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("取消关注成功"), 5000));
    }

    @Test
    public void followingWhileLoggedOutAsksToLogIn() throws Exception {
        // No login happens here, so the follow tap must start the re-login screen. The intent is
        // read without any wait for a server answer.
        Activity window = open("2");
        assertTrue(Screens.waitFor(() -> Screens.texts(window).contains("冬日衣橱"), 5000));
        window.findViewById(R.id.iv_concern).performClick();
        assertEquals(ReLoginActivity_.class.getName(), shadowOf(window).getNextStartedActivity().getComponent().getClassName());
    }
}
