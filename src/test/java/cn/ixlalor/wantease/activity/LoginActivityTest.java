/*
 * Reaches the login screen by the path an expired key takes. The fixture saves a user whose key is
 * "expired-key", marks the user logged in and submits feedback. It then waits for the feedback
 * screen to start another screen, which must be the login screen. The tests log in by password,
 * try the register tab with a bad phone number, and log in with a social account registered with
 * UMShareAPI.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.entity.User;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login screen that an expired key leads to (from the feedback screen). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Set by setUp before every test, and each test drives this same login screen.
     */
    private Activity login;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        Context context = RuntimeEnvironment.getApplication();
        UserPrefs.saveUser(context, new User("xiaoming", "expired-key"));
        UserPrefs.setLoggedIn(context, true);
        FeedbackActivity_ feedback = Robolectric.buildActivity(FeedbackActivity_.class, FeedbackActivity_.intent(context).get()).setup().get();
        ((EditText) feedback.findViewById(R.id.et_message)).setText("有问题");
        feedback.findViewById(R.id.tv_submit).performClick();
        // peekNextStartedActivity leaves the intent queued, so Screens.next below can still take
        // it once it appears.
        assertTrue(Screens.waitFor(() -> shadowOf(feedback).peekNextStartedActivity() != null, 5000));
        login = Screens.next(feedback);
        assertEquals(LoginActivity_.class, login.getClass());
    }

    @Test
    public void passwordLoginReplacesTheExpiredKey() throws Exception {
        ((EditText) login.findViewById(R.id.et_username)).setText("amu");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_ok_next).performClick();
        // A successful login finishes the screen. The saved user must then hold the new name and a
        // key other than the expired one, and the main screen must be started next.
        assertTrue(Screens.waitFor(login::isFinishing, 5000));
        assertEquals("amu", UserPrefs.getUser(login).getUsername());
        assertTrue(!"expired-key".equals(UserPrefs.getUser(login).getKey()));
        assertEquals(MainActivity_.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerTabRefusesAWrongPhone() {
        // After switching to the register tab, the same username field must take a phone number,
        // and five digits are refused with the please_right_phone string.
        login.findViewById(R.id.tv_register).performClick();
        ((EditText) login.findViewById(R.id.et_username)).setText("12345");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_ok_next).performClick();
        assertEquals(login.getString(R.string.please_right_phone), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqLoginReplacesTheExpiredKey() throws Exception {
        Map<String, String> qq = new HashMap<>();
        qq.put("openid", "QQ-OPENID-2");
        qq.put("screen_name", "小蓝");
        qq.put("profile_image_url", "http://www.shop.example/data/upload/qq.png");
        // The map is registered as the account UMShareAPI hands back for this platform, with
        // openid, nickname and avatar URL entries.
        UMShareAPI.setAccount(SHARE_MEDIA.QQ, qq);
        try {
            login.findViewById(R.id.iv_qq).performClick();
            assertTrue(Screens.waitFor(login::isFinishing, 5000));
        } finally {
            UMShareAPI.setAccount(SHARE_MEDIA.QQ, null);
        }
        // The nickname from the social account must become the saved username.
        assertEquals("小蓝", UserPrefs.getUser(login).getUsername());
    }
}
