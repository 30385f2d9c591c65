package cn.ixlalor.wantease.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.activity.MainActivity_;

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
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void homeShowsStoresDesignerAndGiftsFromTheServer() throws Exception {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class,
                MainActivity_.builder(RuntimeEnvironment.getApplication()).get()).setup().get();
        HomeFragment home = HomeFragment_.builder().createFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.frame_content, home).commitNow();
        assertTrue(Screens.waitFor(() -> home.storeRecycler.getAdapter() != null
                && home.shareGrid.getAdapter() != null && home.shareGrid.getAdapter().getCount() > 0, 8000));

        assertEquals(View.GONE, home.noDataLayout.getVisibility());
        assertEquals("阿木", home.designerName.getText().toString());
        // three stores and the trailing placeholder
        assertEquals(4, home.storeRecycler.getAdapter().getItemCount());
        assertTrue(home.newItemCoverFlow.getAdapter().getCount() > 0);
    }
}
