/*
 * Robolectric test that starts MainActivity_, lays a HomeFragment over its first fragment and
 * checks the stores, cover flow items and gift rows it fills from the server that Screens.serve
 * starts. setUp turns on real spinner selection for the cover flow, and tearDown clears that
 * property so later tests run with the default.
 */
package cn.ixlalor.wantease.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.activity.MainActivity_;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        // the cover flow then selects as Android does, after layout and with its view
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        // Clearing the property keeps later tests in the same JVM from inheriting real spinner
        // selection.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void homeShowsStoresDesignerAndGiftsFromTheServer() throws Exception {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class,
                MainActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        HomeFragment home = HomeFragment_.builder().createFragment();
        // shown in the home tab's place, as the app showed it before the tabs took AhomeFragment
        main.getSupportFragmentManager().beginTransaction()
                .hide(main.getSupportFragmentManager().getFragments().get(0)).add(R.id.frame_content, home).commitNow();
        // Waits until the store list has an adapter and the share grid has at least one row, with
        // 8000 as the limit.
        assertTrue(Screens.waitFor(() -> home.storeRecycler.getAdapter() != null
                && home.shareGrid.getAdapter() != null && home.shareGrid.getAdapter().getCount() > 0, 8000));

        // The no-data layout is gone only because the data arrived.
        assertEquals(View.GONE, home.noDataLayout.getVisibility());
        List<String> shown = Screens.texts(main);
        assertTrue(shown.contains("阿木"));
        // three stores and the trailing placeholder
        assertEquals(4, home.storeRecycler.getAdapter().getItemCount());
        // Each check reads the fragment's own loaded lists and looks for their text among the
        // screen's texts.
        assertTrue(shown.contains(home.storeHomes.get(0).getStore_name()));
        assertTrue(home.newItemCoverFlow.getAdapter().getCount() > 0);
        assertTrue(shown.contains(home.productHomes.get(0).getGoods_name()));
        // the gift rows, drawn in the grid at the end of the scrolled sections
        assertTrue(shown.contains(home.buyGifts.get(0).getGoods_name()));
        // The price is shown with a "¥" prefix, so a promotion price of "99.00" is expected as
        // "¥99.00".
        assertTrue(shown.contains("¥" + home.buyGifts.get(0).getGoods_promotion_price()));
    }
}
