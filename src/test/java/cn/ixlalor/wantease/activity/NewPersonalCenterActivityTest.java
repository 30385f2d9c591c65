/*
 * Robolectric tests of the settings screen: logging out through the confirm dialog, clearing the
 * cache folder and opening the about screen. Each test signs a member in and builds the screen
 * fresh. The logout test also listens on the default EventBus to see the sign-in state at the
 * moment the home reload event arrives.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.utils.AppFileStorage;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Settings: log out and clear the cache. */
@RunWith(RobolectricTestRunner.class)
public class NewPersonalCenterActivityTest {

    private NewPersonalCenterActivity_ settings;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        Member.login("xiaoming");
        Intent intent = NewPersonalCenterActivity_.intent(RuntimeEnvironment.getApplication()).get();
        settings = Robolectric.buildActivity(NewPersonalCenterActivity_.class, intent).setup().get();
    }

    /** Records whether a member was still signed in when the home screen was told to reload. */
    public static class HomeReload {
        /**
         * Stays null unless the reload event arrives, so the FALSE check proves both that it was
         * posted and that sign-in was already cleared by then.
         */
        Boolean signedIn;

        public void onEventMainThread(Event.RefreshHome event) {
            signedIn = UserPrefs.isLoggedIn(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void logoutForgetsTheMember() {
        HomeReload home = new HomeReload();
        // Registered before the click so an event posted during logout is caught.
        EventBus.getDefault().register(home);
        settings.findViewById(R.id.tv_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs posted main-thread work before the checks below.
        Screens.advance(10);
        assertTrue(settings.isFinishing());
        assertEquals(4, shadowOf(settings).getResultCode());
        assertFalse(UserPrefs.isLoggedIn(settings));
        // A logged-out user reads back with an empty key rather than null.
        assertEquals("", UserPrefs.getUser(settings).getKey());
        assertEquals(Boolean.FALSE, home.signedIn);
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        File cached = AppFileStorage.createCacheFile();
        // Writes 2048 bytes into a file made by the app's cache helper, so clearing has something
        // to delete.
        Files.write(cached.toPath(), new byte[2048]);
        settings.findViewById(R.id.rl_clear_cache).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        // The file must be gone and the dialog closed right after the OK click, with no wait in
        // between.
        assertFalse(cached.exists());
        assertEquals("0.0MB", settings.cacheSizeText.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutOpensFromTheSettings() {
        settings.findViewById(R.id.rl_about).performClick();
        android.app.Activity about = Screens.next(settings);
        assertTrue(Screens.texts(about).contains("关于想要"));
        about.findViewById(R.id.ll_back).performClick();
        assertTrue(about.isFinishing());
    }
}
