/*
 * Opens a category screen with its id and name. The subclass list and the goods grid fill from the
 * server, and the category name shows. Clicking the first goods cell must start the new
 * goods-detail screen for that goods.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodsClassActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void categoryShowsSubclassesAndGoodsAndOpensOne() throws Exception {
        Intent intent = GoodsClassActivity_.intent(RuntimeEnvironment.getApplication())
                .extra("gc_id", "1").extra("gc_name", "家居生活").get();
        GoodsClassActivity_ activity = Robolectric.buildActivity(GoodsClassActivity_.class, intent).setup().get();
        // Adapter and texts are checked in one condition, so the wait ends only once the goods'
        // names are on screen.
        assertTrue(Screens.waitFor(() -> activity.goodsGrid.getAdapter() != null
                && Screens.texts(activity).contains("胡桃木台灯"), 5000));
        assertTrue(Screens.texts(activity).contains("家居生活"));
        // This category must come back with two subclasses; the stored list's entry at index 1 is
        // checked by name.
        assertEquals(2, activity.goodsClassRecycler.getAdapter().getItemCount());
        assertEquals("餐具", activity.goodsClassList.get(1).getGc_name());

        GridView grid = activity.goodsGrid;
        // Clicks the first cell through the grid's item-click listener, passing its child view and
        // position 0.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewGoodsDetailActivity_.class.getName(), next.getComponent().getClassName());
        // The goods id travels as an int extra while the list holds it as a string, so it is
        // converted before comparing.
        assertEquals(activity.gridGoods.get(0).getGoods_id(), String.valueOf(next.getIntExtra("goods_id", 0)));
    }
}
