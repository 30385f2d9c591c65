/*
 * Covers the login screen: a password login saves the user and opens the main screen, missing and
 * wrong passwords are refused, and a QQ sign-in works through a stubbed UMShareAPI account. Every
 * test opens the screen with backType 0, and tearDown clears the QQ account so it cannot leak into
 * other tests.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.R;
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
public class ReLoginActivityTest {

    /**
     * backType is 0 in every test here.
     */
    private ReLoginActivity_ open() {
        Intent intent = ReLoginActivity_.intent(RuntimeEnvironment.getApplication()).extra("backType", 0).get();
        return Robolectric.buildActivity(ReLoginActivity_.class, intent).setup().get();
    }

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @After
    public void tearDown() {
        // The stub account set in the QQ test is static state, so it is reset after every test.
        UMShareAPI.setAccount(SHARE_MEDIA.QQ, null);
    }

    @Test
    public void passwordLoginSavesTheKeyAndOpensMain() throws Exception {
        ReLoginActivity_ login = open();
        ((EditText) login.findViewById(R.id.et_phone)).setText(" 13800000001 ");
        ((EditText) login.findViewById(R.id.et_code)).setText("123456");
        login.findViewById(R.id.tv_next).performClick();
        assertTrue(Screens.waitFor(login::isFinishing, 5000));
        assertTrue(UserPrefs.isLoggedIn(login));
        assertEquals("xiaoming", UserPrefs.getUser(login).getUsername());
        // After logging in, the next started screen is MainActivity_.
        assertEquals(MainActivity_.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() throws Exception {
        ReLoginActivity_ login = open();
        ((EditText) login.findViewById(R.id.et_phone)).setText("xiaoming");
        login.findViewById(R.id.tv_next).performClick();
        // With the password empty, the prompt comes from the app before any request is made.
        assertEquals(login.getString(R.string.please_input_psw), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_code)).setText("654321");
        login.findViewById(R.id.tv_next).performClick();
        // The server's refusal text is shown as the toast, and the screen stays open with no saved
        // login.
        assertTrue(Screens.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(!login.isFinishing() && !UserPrefs.isLoggedIn(login));
    }

    @Test
    public void qqSignInLogsInThroughTheQqAccount() throws Exception {
        // The stub account carries the openid, the screen name and the avatar url. The saved
        // username is taken from screen_name.
        Map<String, String> qq = new HashMap<>();
        qq.put("openid", "QQ-OPENID-1");
        qq.put("screen_name", "小青");
        qq.put("profile_image_url", "http://www.shop.example/data/upload/qq.png");
        UMShareAPI.setAccount(SHARE_MEDIA.QQ, qq);
        ReLoginActivity_ login = open();
        login.findViewById(R.id.iv_qq).performClick();
        assertTrue(Screens.waitFor(login::isFinishing, 5000));
        assertEquals("小青", UserPrefs.getUser(login).getUsername());
        assertEquals(MainActivity_.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
