/*
 * Checks the add-friend screen against the server that Screens.serve starts for each test. A
 * logged-in member sees recommended members, and following one is confirmed by a toast and shows
 * up in the member's friend list on the server. The phone-contacts row then opens the phone-friend
 * screen with a member_id extra.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddFriendActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void recommendsMembersToFollowAndOpensPhoneContacts() throws Exception {
        String key = Member.login("amu");
        AddFriendActivity_ activity = Robolectric.buildActivity(AddFriendActivity_.class).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(activity).containsAll(java.util.Arrays.asList("小明", "小红")), 5000));

        ListView list = activity.listView.getRefreshableView();
        // getView renders row 1 straight from the adapter, so its invite icon can be clicked
        // without a layout pass.
        list.getAdapter().getView(1, null, list).findViewById(R.id.iv_invite).performClick();
        assertTrue(Screens.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Checks the follow on the server side too: the friend list fetched with the same key must
        // now hold the followed member's name.
        assertTrue(Member.post("act=sns_friend&op=friend_list&key=" + key).contains("小明"));

        // The result is asserted, so the test fails if answers are still pending when the 20000 ms
        // run out.
        assertTrue(Screens.waitForAnswers(20000));
        activity.findViewById(R.id.rl_add_phone).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneFriendActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("member_id"));
    }
}
