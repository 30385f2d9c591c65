/*
 * Checks that a moment liked through the API shows up in the praised list under today's date, and
 * that tapping its picture opens the inspection detail screen. The key returned by login goes into
 * the like request, and the like is saved before the screen is built. The test then reads rows
 * straight from the adapters instead of scrolling.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The moments I liked, grouped by day; a picture opens the moment. */
@RunWith(RobolectricTestRunner.class)
public class MyPraisedActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void likedMomentsShowUnderTheirDayAndOpen() throws Exception {
        String key = Member.login("xiaoming");
        // The like is saved before the activity is built, because the test never triggers a
        // refresh afterwards.
        Member.post("http://www.shop.example/api/index.php", "act=micro_like&op=like_save&like_id=1&key=" + key);
        Activity praised = Robolectric.buildActivity(MyPraisedActivity_.class,
                MyPraisedActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(praised).contains("冬天第一条围巾"), 5000));
        // The day heading uses the yyyy-MM-dd form of the device clock, so the like saved a moment
        // ago belongs under today's date.
        assertTrue(Screens.texts(praised).contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));

        PullToRefreshListView list = (PullToRefreshListView) praised.findViewById(R.id.lv_my_praised);
        ListView rows = list.getRefreshableView();
        // Adapter positions include header views, so getHeaderViewsCount() is the index of the
        // first day row. Each day row holds a GridView of that day's moments.
        GridView day = (GridView) rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.gv_like_goods);
        // cv_share in the first cell of the first day is the picture whose click starts the
        // moment's detail screen.
        day.getAdapter().getView(0, null, day).findViewById(R.id.cv_share).performClick();
        assertEquals(InspectionDetailActivity_.class, Screens.next(praised).getClass());
    }
}
