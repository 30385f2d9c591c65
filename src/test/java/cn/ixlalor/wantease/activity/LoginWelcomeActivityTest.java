/*
 * Tests the welcome screen's choices: login, create account, more ways and skip, each opening its
 * own screen, plus WeChat sign-in. The WeChat answer is the account map given to
 * UMShareAPI.setAccount before the tap. A map with unionid logs the member in and opens
 * MainActivity, while one without it is refused. That account is shared state, so tearDown clears
 * it after every test.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginWelcomeActivityTest {

    /**
     * Both fields are rebuilt by setUp, and welcome is the screen under test.
     */
    private Context context;
    private LoginWelcomeActivity welcome;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        context = RuntimeEnvironment.getApplication();
        welcome = Robolectric.buildActivity(LoginWelcomeActivity_.class,
                LoginWelcomeActivity_.intent(context).get()).setup().get();
    }

    @After
    public void tearDown() {
        // Clearing the WeChat account keeps one test's answer from reaching the next test's
        // sign-in.
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void eachChoiceOpensItsScreen() {
        welcome.findViewById(R.id.tv_login).performClick();
        Intent login = shadowOf(welcome).getNextStartedActivity();
        assertEquals(NewLoginActivity_.class.getName(), login.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so reading -1 proves the login screen was given
        // backType -1.
        assertEquals(-1, login.getIntExtra("backType", 0));
        welcome.findViewById(R.id.tv_create_account).performClick();
        assertEquals(InvitationCodeActivity_.class, Screens.next(welcome).getClass());
        welcome.findViewById(R.id.tv_more).performClick();
        assertEquals(NewMoreLoginActivity_.class, Screens.next(welcome).getClass());
        // Login, create account and more all leave the welcome screen open underneath.
        assertFalse(welcome.isFinishing());

        welcome.findViewById(R.id.tv_skip).performClick();
        assertEquals(MainActivity_.class, Screens.next(welcome).getClass());
        // Skip is the one choice that finishes the welcome screen.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void weChatSignInStoresTheMemberAndOpensMain() throws Exception {
        Map<String, String> account = new HashMap<>();
        account.put("unionid", "wx-union-9");
        account.put("screen_name", "微信用户");
        account.put("profile_image_url", "http://www.shop.example/img/a.png");
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, account);

        welcome.findViewById(R.id.tv_login_wechat).performClick();
        // Sign-in ends by finishing the welcome screen. The stored user then carries the WeChat
        // screen name as its username.
        assertTrue(Screens.waitFor(() -> welcome.isFinishing(), 5000));
        assertTrue(UserPrefs.isLoggedIn(context));
        assertEquals("微信用户", UserPrefs.getUser(context).getUsername());
        assertEquals(MainActivity_.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatAnswerWithoutAnIdIsRefused() throws Exception {
        Map<String, String> account = new HashMap<>();
        account.put("screen_name", "微信用户");
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, account);

        welcome.findViewById(R.id.tv_login_wechat).performClick();
        // A missing unionid is enough to refuse the answer even though a screen name is present,
        // and the member stays logged out.
        assertTrue(Screens.waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(welcome.isFinishing());
        assertFalse(UserPrefs.isLoggedIn(context));
    }
}
