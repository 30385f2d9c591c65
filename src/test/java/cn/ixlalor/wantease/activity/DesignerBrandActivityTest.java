/*
 * Checks the designer brand list for a logged-in member. Three stores load, the last name appears
 * once the list is scrolled to its end, and a row's follow and share buttons act on that row's
 * store.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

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
public class DesignerBrandActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void brandStoresAreListedFollowedAndShared() throws Exception {
        Member.login("xiaoming");
        DesignerBrandActivity_ activity = Robolectric.buildActivity(DesignerBrandActivity_.class,
                DesignerBrandActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        assertTrue(Screens.waitFor(() -> activity.stores.size() == 3, 5000));
        assertTrue(Screens.texts(activity).containsAll(java.util.Arrays.asList("木与光", "织物所")));
        ListView list = activity.listView.getRefreshableView();
        // The third store's name is looked for only after scrolling to the last row, because it
        // need not be laid out at first.
        list.setSelection(list.getCount() - 1);
        assertTrue(Screens.waitFor(() -> Screens.texts(activity).contains("纸上花园"), 2000));

        // A fresh view for position 1, the second store, is built from the adapter; its buttons
        // act on stores.get(1).
        View row = activity.adapter.getView(1, null, activity.listView.getRefreshableView());
        row.findViewById(R.id.tv_follow).performClick();
        assertTrue(Screens.waitFor(() -> "收藏店铺成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Following also sets the store's state to 1 in the activity's own list.
        assertEquals(1, activity.stores.get(1).getStore_state());

        row.findViewById(R.id.tv_share).performClick();
        Activity share = Screens.next(activity);
        assertEquals("织物所", share.getIntent().getStringExtra("text"));
        // The share screen receives the store's name as its text and a link ending in that store's
        // id, 2.
        assertTrue(share.getIntent().getStringExtra("url").endsWith("store_id=2"));
    }
}
