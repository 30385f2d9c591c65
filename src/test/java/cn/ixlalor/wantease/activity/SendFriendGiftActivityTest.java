/*
 * Builds the send-to-friend guide with no extras and checks its five indicator dots. It moves the
 * pager to page 1 and checks the dot and guide image backgrounds by the resource each was made
 * from. Tapping the send-to-friend button must show a toast, and tapping the back row must finish
 * the screen.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import cn.ixlalor.wantease.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendFriendGiftActivityTest {

    @Test
    public void pagesThroughTheGuideWithItsDotsAndSendsToAFriend() {
        SendFriendGiftActivity_ activity = Robolectric.buildActivity(SendFriendGiftActivity_.class).setup().get();
        assertEquals(5, activity.indicatorLayout.getChildCount());
        activity.pager.setCurrentItem(1);
        ImageView dot = activity.indicatorLayout.getChildAt(1).findViewById(R.id.image_indicator);
        // getCreatedFromResId reports which resource a drawable came from, so the dot for page 1
        // must use product_dot1 after the move.
        assertEquals(R.mipmap.product_dot1, shadowOf(dot.getBackground()).getCreatedFromResId());
        // getChildAt(0) is the first attached page view, which need not be the current page, and
        // it must show guide_pic1.
        ImageView guide = activity.pager.getChildAt(0).findViewById(R.id.iv_guide);
        assertEquals(R.mipmap.guide_pic1, shadowOf(guide.getBackground()).getCreatedFromResId());

        activity.findViewById(R.id.iv_to_friend).performClick();
        assertEquals("送朋友", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
