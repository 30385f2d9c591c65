/*
 * Tests the wish list, which setUp fills with exactly one favourite goods (id 8) through the
 * server before the screen opens. In edit mode the tests select that goods by tapping its picture
 * cell. They then add it to the bag, delete it through the dialog's OK button, or press add with
 * nothing chosen. They also check that sharing passes a wish-list link to the share screen.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WishOrderActivityTest {

    private WishOrderActivity_ activity;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        // The key returned by login is needed by the favourites call on the next line.
        String key = Member.login("xiaoming");
        // Adding the favourite before the activity is built means the first load already holds it.
        Member.post("act=member_favorites&op=favorites_add&goods_id=8&key=" + key);
        activity = Robolectric.buildActivity(WishOrderActivity_.class,
                WishOrderActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        // Moves the clock 500 ms so delayed work can run. The test then waits until the list has
        // exactly one entry and the pull-to-refresh grid has stopped refreshing.
        Screens.advance(500);
        assertTrue(Screens.waitFor(() -> activity.favGoodsList != null && activity.favGoodsList.size() == 1 && !activity.gridView.isRefreshing(), 5000));
    }

    @Test
    public void chosenGoodsGoIntoTheBag() throws Exception {
        // Edit mode has to be on before a picture tap selects goods; the selection tests depend on
        // this order.
        activity.findViewById(R.id.tv_edit).performClick();
        // The cell is built straight from the adapter at position 0, with the grid's inner view as
        // parent, rather than taken from the grid's laid-out children.
        View cell = activity.goodsAdapter.getView(0, null, activity.gridView.getRefreshableView());
        cell.findViewById(R.id.sdv_pic).performClick();
        assertTrue(activity.selectedCountView.getText().toString().contains("已选1件商品"));
        activity.findViewById(R.id.tv_add_shopping_bag).performClick();
        assertTrue(Screens.waitFor(() -> activity.getString(R.string.text_add_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void chosenGoodsAreDeletedByTheDialogsOkButton() throws Exception {
        activity.findViewById(R.id.tv_edit).performClick();
        View cell = activity.goodsAdapter.getView(0, null, activity.gridView.getRefreshableView());
        cell.findViewById(R.id.sdv_pic).performClick();
        activity.findViewById(R.id.tv_del).performClick();
        // The delete confirmation is the latest dialog shown. Its OK button must carry the
        // determine text before it is clicked.
        Button ok = ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok);
        assertEquals(activity.getString(R.string.determine), ok.getText().toString());
        ok.performClick();
        // Deleting goes through the server, so the test polls until the list is empty.
        assertTrue(Screens.waitFor(() -> activity.favGoodsList.isEmpty(), 5000));
    }

    @Test
    public void nothingChosenIsRefused() {
        activity.findViewById(R.id.tv_edit).performClick();
        // No cell was tapped, so the add must be refused with the please-choose toast right away.
        activity.findViewById(R.id.tv_add_shopping_bag).performClick();
        assertEquals(activity.getString(R.string.text_please_choose_good), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheWishListLink() {
        activity.findViewById(R.id.tv_share).performClick();
        Activity share = Screens.next(activity);
        assertTrue(share instanceof ShareActivity_);
        // Only the link's page name and its key parameter are checked, not the key's value.
        assertTrue(share.getIntent().getStringExtra("url").contains("favoritesList_share.html?key="));
    }
}
