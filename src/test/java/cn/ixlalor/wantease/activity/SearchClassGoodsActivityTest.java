/*
 * Opens the goods class screen for class 2, waits until goodsClassId becomes 21, and goes from its
 * search box to the class goods search. A keyword confirmed with the keyboard's search action must
 * narrow the list to one item without the earlier one. Clicking that item opens a detail screen
 * for goods id 6.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchClassGoodsActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void keywordSearchStaysInTheClassAndOpensGoods() throws Exception {
        GoodsClassActivity_ classes = Robolectric.buildActivity(GoodsClassActivity_.class, GoodsClassActivity_
                .intent(RuntimeEnvironment.getApplication()).extra("gc_id", "2").extra("gc_name", "服饰配件").get()).setup().get();
        // Waiting for goodsClassId to reach 21 makes sure the class data has loaded before the
        // search box is used.
        assertTrue(Screens.waitFor(() -> "21".equals(classes.goodsClassId), 5000));
        classes.findViewById(R.id.cv_search).performClick();
        SearchClassGoodsActivity_ activity = (SearchClassGoodsActivity_) Screens.next(classes);
        assertTrue(Screens.waitFor(() -> Screens.texts(activity).contains("植物染丝巾"), 5000));

        // Focus is set on the input before the editor action, as it would be while typing on a
        // keyboard.
        shadowOf(activity).setCurrentFocus(activity.searchInput);
        activity.searchInput.setText("羊绒");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.waitFor(() -> activity.buyGifts.size() == 1, 5000));
        assertTrue(Screens.texts(activity).contains("羊绒围巾"));
        assertFalse(Screens.texts(activity).contains("植物染丝巾"));
        // performItemClick with a null view, position 0 and id 0 goes through the grid's item
        // click listener as a tap on the first cell.
        activity.goodsGrid.performItemClick(null, 0, 0);
        Activity detail = Screens.next(activity);
        assertEquals(6, detail.getIntent().getIntExtra("goods_id", 0));
    }
}
