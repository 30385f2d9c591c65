/*
 * Robolectric tests of the Weibo friends screen. With a Weibo account and friend list set on
 * UMShareAPI, friends who are members are listed to follow and the rest to invite. Following goes
 * through the shop server, inviting through the share call. Without an account the screen reports
 * the cancelled sign-in.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMFriend;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SinaFriendActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    /**
     * Account and friends are set through static calls, so they are reset after each test to keep
     * one test's setup out of the next.
     */
    @After
    public void tearDown() {
        UMShareAPI.setAccount(SHARE_MEDIA.SINA, null);
        UMShareAPI.setFriends(null);
    }

    @Test
    public void showsWeiboFriendsToFollowAndToInvite() throws Exception {
        String key = Member.login("xiaoming");
        // Sets the Weibo account and two friends; sina1002 is then listed by its member name
        // xiaohong, sina9 under its Weibo name.
        UMShareAPI.setAccount(SHARE_MEDIA.SINA, Collections.singletonMap("uid", "sina1001"));
        UMShareAPI.setFriends(Arrays.asList(new UMFriend("sina1002", "微博小红", ""), new UMFriend("sina9", "老王", "")));
        SinaFriendActivity_ activity = Robolectric.buildActivity(SinaFriendActivity_.class,
                new Intent().putExtra("member_id", "1")).setup().get();
        // The invite adapter being set marks the friend lists as built.
        assertTrue(Screens.waitFor(() -> activity.friendListView.getAdapter() instanceof cn.ixlalor.wantease.adapter.ContactInviteAdapter, 5000));
        // the member among my Weibo friends is offered to follow, the others to invite
        assertTrue(Screens.texts(activity).containsAll(Arrays.asList("xiaohong", "老王")));
        assertFalse(Screens.texts(activity).contains("微博小红"));

        ListView members = activity.friendListView;
        members.getAdapter().getView(0, null, members).findViewById(R.id.iv_invite).performClick();
        assertTrue(Screens.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The server's friend list for the session key confirms the follow was stored, not just
        // toasted.
        assertTrue(Member.post("act=sns_friend&op=friend_list&key=" + key).contains("小红"));

        // the invitation is a Weibo post; the share stand-in answers as when the user cancels
        ListView others = activity.otherFriendListView;
        others.getAdapter().getView(0, null, others).findViewById(R.id.iv_invite).performClick();
        // The invite click ends in the share-cancelled toast.
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weiboFriendsWhoAreNoMembersAreOnlyOfferedAnInvitation() throws Exception {
        Member.login("xiaoming");
        UMShareAPI.setAccount(SHARE_MEDIA.SINA, Collections.singletonMap("uid", "sina1001"));
        UMShareAPI.setFriends(Arrays.asList(new UMFriend("sina9", "老王", "")));
        SinaFriendActivity_ activity = Robolectric.buildActivity(SinaFriendActivity_.class,
                new Intent().putExtra("member_id", "1")).setup().get();
        assertTrue(Screens.waitForAnswers(20000));
        // With no friend known to the server, the follow list is empty and the one friend goes to
        // the invite list.
        assertEquals(0, activity.friendListView.getAdapter().getCount());
        assertEquals(1, activity.otherFriendListView.getAdapter().getCount());
    }

    @Test
    public void saysSoWhenWeiboSignInIsCancelled() throws Exception {
        Member.login("xiaoming");
        // No Weibo account is set in this test, and the screen reports the sign-in as cancelled.
        Robolectric.buildActivity(SinaFriendActivity_.class).setup();
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
    }
}
