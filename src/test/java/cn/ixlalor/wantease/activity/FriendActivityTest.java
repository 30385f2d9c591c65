/*
 * Logs a member in and lists the members it follows. The only entry is unfollowed through a
 * confirmation dialog. Both the emptied list and the empty friend list on the server are then
 * checked.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FriendActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void listsWhomIFollowAndUnfollowsOne() throws Exception {
        String key = Member.login("xiaoming");
        FriendActivity_ activity = Robolectric.buildActivity(FriendActivity_.class).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(activity).contains("阿木"), 5000));

        ListView list = activity.friendList;
        // Row 0 is rendered from the adapter, so its cancel icon can be clicked without a layout
        // pass.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_cancel).performClick();
        // Unfollowing asks first; the dialog's OK click is what sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 0, 5000));
        // An empty datas array in the raw answer shows the server holds no friend for this key.
        assertTrue(Member.post("act=sns_friend&op=friend_list&key=" + key).contains("\"datas\":[]"));
    }
}
