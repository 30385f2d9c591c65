/*
 * Opens the windows list with type 0 and checks its title. It also checks that each window cell
 * holds a fixed grid of four moment cells, and that tapping a window opens its detail screen
 * showing that window's moment.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** More hot windows (type 0) and the windows I follow (type 3). */
@RunWith(RobolectricTestRunner.class)
public class HotWindowMoreActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void hotWindowsOpenAWindow() throws Exception {
        Activity more = Robolectric.buildActivity(HotWindowMoreActivity_.class,
                HotWindowMoreActivity_.intent(RuntimeEnvironment.getApplication()).extra("type", 0).get()).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(more).contains("冬日衣橱"), 5000));
        // Type 0 gives the hot windows title.
        assertTrue(Screens.texts(more).contains("热门橱窗"));

        GridView grid = (GridView) more.findViewById(R.id.gv_hot_window);
        // each window shows four moment cells, empty ones filling the rest
        GridView moments = (GridView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.gv_moment);
        // The count is 4 regardless of how many moments the window actually has.
        assertEquals(4, moments.getAdapter().getCount());
        // The click lands on the cell view built for position 1, so the cell's own listener starts
        // the window screen.
        grid.getAdapter().getView(1, null, grid).performClick();
        Activity window = Screens.next(more);
        assertEquals(WindowDetailActivity_.class, window.getClass());
        assertTrue(Screens.waitFor(() -> Screens.texts(window).contains("冬天第一条围巾"), 5000));
    }
}
