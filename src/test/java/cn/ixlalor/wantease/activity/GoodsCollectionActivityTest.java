/*
 * Adds a goods item to a member's favourites directly on the server, then opens the favourites
 * screen and waits for it to list that item. Tapping the row's follow icon must empty the list and
 * show the delete-success toast.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsCollectionActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void favouriteGoodsAreListedAndRemoved() throws Exception {
        String key = Member.login("xiaohong");
        // The favourite is stored on the server before the screen is built, so the screen's load
        // can find it.
        Member.post("act=member_favorites&op=favorites_add&goods_id=9&key=" + key);
        GoodsCollectionActivity_ activity = Robolectric.buildActivity(GoodsCollectionActivity_.class,
                GoodsCollectionActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        Screens.advance(500);
        assertTrue(Screens.waitFor(() -> Screens.texts(activity).contains("黄铜小鹿摆件"), 5000));

        // The row is rendered from the collection adapter with the list view as parent, so its
        // follow icon can be clicked without a layout pass.
        View row = activity.collectAdapter.getView(0, null, activity.listView.getRefreshableView());
        row.findViewById(R.id.iv_follow).performClick();
        // The list empties only when the server answers, so the wait comes first and the toast is
        // read after it.
        assertTrue(Screens.waitFor(() -> activity.favGoodsList.isEmpty(), 5000));
        assertEquals(activity.getString(R.string.text_del_success), ShadowToast.getTextOfLatestToast());
    }
}
