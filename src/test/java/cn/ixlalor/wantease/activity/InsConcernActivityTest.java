/*
 * Logs in, opens the follow and fan list for member id 3 and waits until a listed member's name
 * appears. It then clicks the follow button in the first row. The row's info line must go from one
 * fan to two, and the logged-in member's friend list, fetched with the login key through
 * Member.post, must then contain that name.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
public class InsConcernActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void listsTheAuthorsFansAndFollowsOne() throws Exception {
        String key = Member.login("amu");
        // a moment row of 阿木 (member 3) opens the list with the author's member id
        InsConcernActivity_ activity = Robolectric.buildActivity(InsConcernActivity_.class,
                new Intent().putExtra("personal_id", "3")).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(activity).contains("小明"), 5000));

        ListView list = activity.listView;
        // getView with a null convertView inflates a fresh row for position 0. The same row object
        // is read again after the click, so the click handler must update this view's info text in
        // place.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1 关注 1 粉丝 0 关注橱窗 ", ((TextView) row.findViewById(R.id.tv_info)).getText().toString());
        row.findViewById(R.id.iv_cancel).performClick();
        assertTrue(Screens.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("1 关注 2 粉丝 0 关注橱窗 ", ((TextView) row.findViewById(R.id.tv_info)).getText().toString());
        // The login key returned at the start authorises this direct request, so the follow is
        // checked through the request interface and not only in the row text.
        assertTrue(Member.post("act=sns_friend&op=friend_list&key=" + key).contains("小明"));
    }
}
