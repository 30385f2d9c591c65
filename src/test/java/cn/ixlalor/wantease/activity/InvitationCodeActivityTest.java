/*
 * Covers the invitation code screen's two ways of reaching the next step. In the first, the
 * capture button starts a scan screen, a PNG of a QR code is fed to that screen as an album pick,
 * and its result is relayed back. The code screen must then fill in the decoded code and pass it
 * with backType 4 to the phone sign-up screen. In the second, a blank code is refused with a
 * toast.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.zxing.CaptureActivity;
import cn.ixlalor.wantease.zxing.QrCodeEncoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InvitationCodeActivityTest {

    @Test
    public void scansAnInviteQrCodeAndGoesOnToSignUp() throws Exception {
        InvitationCodeActivity_ activity = Robolectric.buildActivity(InvitationCodeActivity_.class,
                new Intent().putExtra("backType", 4)).setup().get();
        activity.findViewById(R.id.iv_capture).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        // The scan screen is built from the very intent the code screen started, so it gets the
        // same extras and request.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();

        // the album holds a photo of a friend's invite QR code
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // encode renders the code text into a bitmap, which is compressed to PNG bytes so the
        // content resolver can serve them like an album photo.
        QrCodeEncoder.encode("M2CODE", 300).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Registering the stream under this content URI makes openInputStream on the URI return
        // the PNG bytes inside Robolectric.
        shadowOf(capture.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        ShadowActivity captureShadow = shadowOf(capture);
        // The scan screen's own next started intent is taken as the album request and answered
        // with RESULT_OK and the photo URI, the way a picker would answer.
        captureShadow.receiveResult(captureShadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        // Robolectric does not pass results between the built activities, so the scan screen's
        // result code and intent are relayed by hand under the original scan intent, which keeps
        // the request code matching.
        shadowOf(activity).receiveResult(scan, captureShadow.getResultCode(), captureShadow.getResultIntent());
        assertEquals("M2CODE", activity.codeInput.getText().toString());

        activity.findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateAccountPhoneActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("M2CODE", next.getStringExtra("invite_mycode"));
        // backType from the launch intent must pass through unchanged, and the 0 default would
        // show if it were dropped.
        assertEquals(4, next.getIntExtra("backType", 0));
    }

    @Test
    public void asksForACodeWhenNoneIsGiven() {
        InvitationCodeActivity_ activity = Robolectric.buildActivity(InvitationCodeActivity_.class).setup().get();
        // A code made only of spaces must be refused just like an empty one.
        activity.codeInput.setText("  ");
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
    }
}
