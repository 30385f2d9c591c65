/*
 * Robolectric tests for MineFragment that log in as "xiaoming" with Member.login and attach the
 * fragment through ArtCircleFragmentTest.host. One test checks the member summary the fragment
 * loads. The other fills the cart through Member.post with the login key, waits for the badge,
 * empties the cart and posts Event.RefreshMine so the fragment reloads.
 */
package cn.ixlalor.wantease.fragment;

import static cn.ixlalor.wantease.fragment.ArtCircleFragmentTest.host;
import static cn.ixlalor.wantease.Member.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.entity.Event;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void memberSummaryShows() throws Exception {
        login("xiaoming");
        MineFragment mine = host(new MineFragment_());
        // memberInfo is set only once the member answer arrives, so the view checks wait for it.
        assertTrue(Screens.waitFor(() -> mine.memberInfo != null, 5000));
        assertEquals("小明", mine.nameView.getText().toString());
        assertEquals("热爱生活", mine.descView.getText().toString());
        // Points are shown exactly as the loaded member info holds them.
        assertEquals(mine.memberInfo.getPoint(), mine.pointsView.getText().toString());
    }

    @Test
    public void cartBadgeHidesOnceTheBagIsEmptied() throws Exception {
        // The returned key authorises the cart posts below.
        String key = login("xiaoming");
        Member.post("act", "member_cart", "op", "cart_add", "key", key, "goods_id", "5");
        MineFragment mine = host(new MineFragment_());
        assertTrue(Screens.waitFor(() -> mine.cartBadge.getVisibility() == View.VISIBLE, 5000));
        // cart_id 1 is taken to be the row that the add above created.
        Member.post("act", "member_cart", "op", "cart_del", "key", key, "cart_id", "1");
        // Without this event the fragment has no cue to reload its cart count.
        EventBus.getDefault().post(new Event.RefreshMine());
        assertTrue(Screens.waitForAnswers(5000));
        // An empty cart hides the badge as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, mine.cartBadge.getVisibility());
        // cartCount is static, so its value is shared by every MineFragment.
        assertEquals("0", MineFragment.cartCount);
    }
}
