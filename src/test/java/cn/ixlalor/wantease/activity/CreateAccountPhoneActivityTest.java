/*
 * Takes a new phone registration through three screens, starting from the phone screen built with
 * an invite code and isReset set to false. The phone screen leads to an identify screen, which
 * takes the picture code and the SMS code, and that leads to SetCodeActivity for the password. The
 * picture code is read from the CodeImageUtils singleton and the SMS code from ShopServer.codeFor,
 * so the test types what the server expects. Errors surface as toasts, and a refused step is
 * proven by no activity having been started.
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

/** Registration with a phone number after the invite code: phone, picture and SMS codes, password. */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountPhoneActivityTest {

    /**
     * The phone-number screen, built fresh for each test by setUp.
     */
    private Activity phone;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        Intent intent = CreateAccountPhoneActivity_.intent(RuntimeEnvironment.getApplication())
                .extra("isReset", false).extra("invite_mycode", "M1CODE").extra("backType", 0).get();
        phone = Robolectric.buildActivity(CreateAccountPhoneActivity_.class, intent).setup().get();
    }

    @Test
    public void registersThePhoneAndLogsIn() throws Exception {
        Activity identify = Screens.tapToNext(Screens.type(phone, R.id.et_phone, "13900000009"), R.id.tv_next);
        // The SMS code is looked up only after the send-success toast has appeared, once the
        // server has sent it.
        assertTrue(Screens.waitFor(() -> identify.getString(R.string.text_send_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        Screens.type(identify, R.id.et_identify, CodeImageUtils.getInstance().getCode());
        Screens.type(identify, R.id.et_confirm, ShopServer.codeFor("13900000009"));
        Activity setCode = Screens.tapToNext(identify, R.id.tv_next);
        assertEquals(SetCodeActivity_.class, setCode.getClass());
        Screens.type(setCode, R.id.et_code, "abc12345").findViewById(R.id.tv_next).performClick();
        // Registration finishes the password screen, and the test waits for that instead of a
        // fixed delay.
        assertTrue(Screens.waitFor(setCode::isFinishing, 5000));
        assertEquals(setCode.getString(R.string.text_regist_success), ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", UserPrefs.getUser(setCode).getUsername());
        // getNextStartedActivity removes the intent it returns. The null on the second call
        // therefore proves MainActivity was the only screen started.
        assertEquals(MainActivity_.class.getName(), shadowOf(setCode).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(setCode).getNextStartedActivity());
    }

    @Test
    public void aWrongSmsCodeIsCalledWrong() throws Exception {
        Activity identify = Screens.tapToNext(Screens.type(phone, R.id.et_phone, "13900000009"), R.id.tv_next);
        assertTrue(Screens.waitFor(() -> identify.getString(R.string.text_send_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        Screens.type(identify, R.id.et_identify, CodeImageUtils.getInstance().getCode());
        // Whatever the real code is, this picks a six-digit code that differs from it: 111111 if
        // the server's code is 000000, otherwise 000000.
        Screens.type(identify, R.id.et_confirm, "000000".equals(ShopServer.codeFor("13900000009")) ? "111111" : "000000");
        identify.findViewById(R.id.tv_next).performClick();
        assertTrue(Screens.waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The identify screen stays where it is; no further screen is started.
        assertEquals(null, shadowOf(identify).getNextStartedActivity());
    }

    @Test
    public void aRegisteredPhoneIsRefused() throws Exception {
        // 13800000002 is already registered in the server's data, so the very first step is
        // refused.
        Screens.type(phone, R.id.et_phone, "13800000002").findViewById(R.id.tv_next).performClick();
        assertTrue(Screens.waitFor(() -> phone.getString(R.string.text_phone_registered).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(null, shadowOf(phone).getNextStartedActivity());
    }
}
