/*
 * Checks that the invite rewards screen shows the logged-in member's invite code both as text and
 * as a QR image that decodes back to the same code. Clicking the image opens a dialog with a
 * larger copy. A long press on that copy offers a menu whose first item saves the picture. The
 * share button then starts the share screen with a URL ending in the member's login key.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.zxing.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteRewardsActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void showsMyCodeAsQrCodeThenEnlargesSavesAndShares() throws Exception {
        String key = Member.login("xiaoming");
        InviteRewardsActivity_ activity = Robolectric.buildActivity(InviteRewardsActivity_.class).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(activity).contains("M1CODE"), 5000));
        Bitmap qr = ((BitmapDrawable) activity.qrCodeImage.getDrawable()).getBitmap();
        // Decoding the drawable's bitmap with CaptureActivity.decode checks what the image
        // encodes, not only that some image was set.
        assertEquals("M1CODE", CaptureActivity.decode(qr));

        activity.qrCodeImage.performClick();
        // The enlarged copy lives in the latest shown dialog, so it is looked up through that
        // dialog's window and not through the activity.
        ImageView big = ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.iv_code);
        assertEquals("M1CODE", CaptureActivity.decode(((BitmapDrawable) big.getDrawable()).getBitmap()));
        big.performLongClick();
        // Item 0 of the long-press menu is the save action, and the toast is matched by its prefix
        // only, which leaves the rest of the message free.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片已保存到"));

        activity.findViewById(R.id.tv_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity_.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("url").endsWith("key=" + key));
    }
}
