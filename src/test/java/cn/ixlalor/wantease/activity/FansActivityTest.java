/*
 * Logs a member in, opens the fans list and follows the first fan back. The follow is checked both
 * by its confirmation toast and by the member's friend list on the server.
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FansActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void listsMyFansAndFollowsOneBack() throws Exception {
        String key = Member.login("xiaoming");
        FansActivity_ activity = Robolectric.buildActivity(FansActivity_.class).setup().get();
        // The list fills from the server, so the fan's name is waited for.
        assertTrue(Screens.waitFor(() -> Screens.texts(activity).contains("小红"), 5000));

        ListView list = activity.fansListView;
        // Renders row 0 from the adapter and clicks its iv_cancel icon, which on this screen
        // follows the fan back.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_cancel).performClick();
        assertTrue(Screens.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Checks on the server that the friend list fetched with the member's key now has the fan.
        assertTrue(Member.post("act=sns_friend&op=friend_list&key=" + key).contains("小红"));
    }
}
