/*
 * Follows store 2 for a logged-in member with a raw query-string post, then opens the
 * followed-stores screen. It checks three things in turn: the store's name shows, a tap starts a
 * screen carrying store_id 2, and the row's follow icon removes it with the delete-success toast.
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
public class StoreCollectionActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void followedStoreIsListedOpenedAndUnfollowed() throws Exception {
        String key = Member.login("xiaoming");
        Member.post("act=member_favorites&op=store_add&store_id=2&key=" + key);
        StoreCollectionActivity_ activity = Robolectric.buildActivity(StoreCollectionActivity_.class,
                StoreCollectionActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        Screens.advance(500);
        assertTrue(Screens.waitFor(() -> Screens.texts(activity).contains("织物所"), 5000));

        // The click goes to position 1 of the refreshable ListView, while the row built below is
        // adapter position 0; both refer to the single followed store.
        activity.refreshListView.getRefreshableView().performItemClick(null, 1, 0);
        assertEquals("2", Screens.next(activity).getIntent().getStringExtra("store_id"));

        // The row is built straight from collectAdapter rather than found on screen, so its follow
        // icon can be clicked without any layout pass.
        View row = activity.collectAdapter.getView(0, null, activity.refreshListView.getRefreshableView());
        row.findViewById(R.id.iv_follow).performClick();
        // collects empties only after the unfollow answer is handled, so the toast is read after
        // this wait.
        assertTrue(Screens.waitFor(() -> activity.collects.isEmpty(), 5000));
        assertEquals(activity.getString(R.string.text_del_success), ShadowToast.getTextOfLatestToast());
    }
}
