/*
 * Tests the password reset screen reached from LoginActivity's forget link, with username
 * 13800000003 typed in setUp for both tests. One test asks for the SMS code, enters the code
 * ShopServer.codeFor gives for that number along with a new password, and expects the screen to
 * finish with the reset toast. The other shows that a five-character password is refused at once.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The one-screen password reset that the older login screen opens. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPswActivityTest {

    private Activity forget;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        Activity login = Robolectric.buildActivity(LoginActivity_.class, LoginActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        login.findViewById(R.id.tv_forget_psw).performClick();
        // The screen is reached by a real click, so its intent is the one LoginActivity builds.
        forget = Screens.next(login);
        ((EditText) forget.findViewById(R.id.et_username)).setText("13800000003");
    }

    @Test
    public void smsCodeAndNewPasswordResetIt() throws Exception {
        forget.findViewById(R.id.tv_get_code).performClick();
        assertTrue(Screens.waitFor(() -> forget.getString(R.string.text_send_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        ((EditText) forget.findViewById(R.id.et_verify_code)).setText(ShopServer.codeFor("13800000003"));
        ((EditText) forget.findViewById(R.id.et_password)).setText("amu2024");
        forget.findViewById(R.id.tv_ok).performClick();
        // Success finishes the screen, and only then is the latest toast compared.
        assertTrue(Screens.waitFor(forget::isFinishing, 5000));
        assertEquals(forget.getString(R.string.text_reset_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShortPasswordIsRefused() {
        ((EditText) forget.findViewById(R.id.et_verify_code)).setText("123456");
        ((EditText) forget.findViewById(R.id.et_password)).setText("12345");
        forget.findViewById(R.id.tv_ok).performClick();
        // Five characters fall below the six-character minimum. The toast is checked with no wait,
        // so the refusal happens within the click itself.
        assertEquals(forget.getString(R.string.must_six_num_psw), ShadowToast.getTextOfLatestToast());
    }
}
