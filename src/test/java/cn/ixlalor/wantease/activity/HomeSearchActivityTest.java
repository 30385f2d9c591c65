/*
 * Checks that tapping a hot search word on the home search screen stores that word as the only
 * entry of the goods search history and leads to a results screen listing a matching product. The
 * test first waits for the hot-word list to hold three items, because it cannot lay out and click
 * a row before then.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.utils.preferences.ListPreferences;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void tappedHotWordSearchesGoods() throws Exception {
        HomeSearchActivity_ activity = Robolectric.buildActivity(HomeSearchActivity_.class,
                HomeSearchActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        RecyclerView hot = activity.hotRecycler;
        assertTrue(Screens.waitFor(() -> hot.getAdapter().getItemCount() == 3, 5000));
        // Measuring and laying out the RecyclerView by hand gives it attached child views, so
        // findViewHolderForAdapterPosition can return a holder for position 1 rather than null.
        hot.measure(0, 0);
        hot.layout(0, 0, 1000, 1000);
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 is the second hot word, and the history list stored under history_goods must
        // hold exactly that one word afterwards.
        assertEquals(Arrays.asList("围巾"), ListPreferences.getList(activity, "history_goods"));
        Activity results = Screens.next(activity);
        Screens.advance(500);
        assertTrue(Screens.waitFor(() -> Screens.texts(results).contains("羊绒围巾"), 5000));
    }
}
