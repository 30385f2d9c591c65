/*
 * Logs in as xiaoming before each test and opens a member's profile by member_id. open() waits
 * until memberInfo is filled. One test follows member 2 and then unfollows, checking each toast
 * and the follower count going 0, 1, 0. The other test follows member 1 and expects a refusal.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A member's profile, with follow and unfollow. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        Member.login("xiaoming");
    }

    /**
     * Waits until memberInfo is filled, so texts and concernIcon reflect the loaded member.
     */
    private static UserInfoActivity_ open(String memberId) throws Exception {
        Intent intent = UserInfoActivity_.intent(RuntimeEnvironment.getApplication()).extra("member_id", memberId).get();
        UserInfoActivity_ profile = Robolectric.buildActivity(UserInfoActivity_.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> profile.memberInfo != null, 5000));
        return profile;
    }

    @Test
    public void showsTheMemberAndFollowsThenUnfollows() throws Exception {
        UserInfoActivity_ profile = open("2");
        assertTrue(Screens.texts(profile).containsAll(java.util.Arrays.asList("小红", "收集美好", "粉丝 0")));
        // The same icon both follows and unfollows; the wait on each toast comes before the
        // follower count is read.
        profile.concernIcon.performClick();
        assertTrue(Screens.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // One follow raises the shown count from 粉丝 0 to 粉丝 1.
        assertTrue(Screens.texts(profile).contains("粉丝 1"));
        profile.concernIcon.performClick();
        assertTrue(Screens.waitFor(() -> "成功取消关注".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(Screens.texts(profile).contains("粉丝 0"));
    }

    @Test
    public void followingOneselfIsRefused() throws Exception {
        // Member 1 is treated as the logged-in member, so following is refused.
        UserInfoActivity_ profile = open("1");
        profile.concernIcon.performClick();
        assertTrue(Screens.waitFor(() -> "不能关注自己喔!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The refusal leaves is_friend at 0.
        assertEquals(0, profile.memberInfo.getIs_friend());
    }
}
