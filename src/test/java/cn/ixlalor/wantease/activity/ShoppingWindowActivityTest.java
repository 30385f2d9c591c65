/*
 * Checks the shopping window screen under Robolectric. It waits for the category grid to hold
 * three entries and the specials list two, then taps the second category. It then checks that the
 * goods-category screen is the next activity started and that it carries that category's name.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Window shopping: goods categories and specials; a category opens its goods. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingWindowActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before the test and before the activity is built, so the screen's loads have
        // something to answer them.
        Screens.serve();
    }

    @Test
    public void categoriesAndSpecialsShowAndACategoryOpens() throws Exception {
        Activity shopping = Robolectric.buildActivity(ShoppingWindowActivity_.class,
                ShoppingWindowActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        GridView classes = (GridView) shopping.findViewById(R.id.gv_goods_class);
        // The grid is filled asynchronously, so the adapter is polled for up to five seconds
        // instead of being read once; the null check covers the time before any adapter is set.
        assertTrue(Screens.waitFor(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 3, 5000));
        ListView specials = (ListView) shopping.findViewById(R.id.lv_new_spe);
        assertTrue(Screens.waitFor(() -> specials.getAdapter() != null && specials.getAdapter().getCount() == 2, 5000));

        // Position 1 is the second category. The started intent is only recorded by the shadow, so
        // the checks below read its target class and its gc_name extra.
        classes.performItemClick(null, 1, 1);
        Intent next = shadowOf(shopping).getNextStartedActivity();
        assertEquals(GoodsClassActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("服饰配件", next.getStringExtra("gc_name"));
    }
}
