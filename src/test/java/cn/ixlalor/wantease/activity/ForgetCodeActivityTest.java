/*
 * Walks the forgotten-password flow across its screens. The phone is typed on the first; the next
 * takes the picture code and the SMS code; a third takes the new password and sends the member to
 * log in again with it. open builds the first screen with the phone typed in, and each later
 * screen comes from Screens.tapToNext. The SMS code is read from ShopServer.codeFor and the
 * picture code from CodeImageUtils. A phone the server has no member for stops the flow on the
 * first screen.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.utils.CodeImageUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Resetting a forgotten password: phone, picture and SMS codes, new password, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetCodeActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    private static Activity open(String phone) {
        Intent intent = ForgetCodeActivity_.intent(RuntimeEnvironment.getApplication()).extra("backType", 0).get();
        return Screens.type(Robolectric.buildActivity(ForgetCodeActivity_.class, intent).setup().get(), R.id.et_code, phone);
    }

    @Test
    public void resetPasswordThenLogsInWithIt() throws Exception {
        Activity identify = Screens.tapToNext(open("13800000002"), R.id.tv_next);
        // The SMS code exists only after the server has handled the send, so the test waits until
        // codeFor stops returning null.
        assertTrue(Screens.waitFor(() -> ShopServer.codeFor("13800000002") != null, 5000));
        // The picture code is read back from the shared CodeImageUtils instance rather than from
        // an image.
        Screens.type(identify, R.id.et_identify, CodeImageUtils.getInstance().getCode());
        Screens.type(identify, R.id.et_confirm, ShopServer.codeFor("13800000002"));
        Activity reset = Screens.tapToNext(identify, R.id.tv_next);
        assertEquals(ResetCodeActivity_.class, reset.getClass());
        // Next on the reset screen shows the success toast, finishes that screen and starts the
        // re-login screen.
        Activity login = Screens.tapToNext(Screens.type(reset, R.id.et_code, "newpass1"), R.id.tv_next);
        assertEquals(reset.getString(R.string.text_reset_success), ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
        assertEquals(ReLoginActivity_.class, login.getClass());
        Screens.type(login, R.id.et_phone, "13800000002");
        Screens.type(login, R.id.et_code, "newpass1").findViewById(R.id.tv_next).performClick();
        assertTrue(Screens.waitFor(login::isFinishing, 5000));
        // Logging in with the new password must leave the stored user as the member that owns this
        // phone, which shows the reset reached the server.
        assertEquals("xiaohong", UserPrefs.getUser(login).getUsername());
    }

    @Test
    public void anUnregisteredPhoneIsRefused() throws Exception {
        Activity forget = open("13900000007");
        forget.findViewById(R.id.tv_next).performClick();
        // The refusal comes back from the server, so the toast is waited for; no next screen may
        // have started.
        assertTrue(Screens.waitFor(() -> forget.getString(R.string.text_mobile_no_register).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(null, shadowOf(forget).getNextStartedActivity());
    }
}
