/*
 * Robolectric tests that start MainActivity_, lay a DiscoverFragment over the activity's first
 * fragment and check what it shows from the server that Screens.serve starts before each test.
 * Both tests use show() to place the fragment, then wait for views or fields the fragment fills
 * from its answers before asserting on them. The mall test reads the goods class grid and the
 * specials list; the inspiration test clicks its tab first and then reads the moments.
 */
package cn.ixlalor.wantease.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.GridView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.activity.MainActivity_;
import cn.ixlalor.wantease.entity.GcSpecial;
import cn.ixlalor.wantease.entity.GoodsClassL;
import cn.ixlalor.wantease.entity.MicroPersonal;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    /** Shows the fragment in the home tab's place, as the app showed it before the tabs took ADiscoverFragment. */
    private static DiscoverFragment show(MainActivity_ main) {
        // Builds the fragment through DiscoverFragment_'s builder rather than constructing
        // DiscoverFragment itself.
        DiscoverFragment discover = DiscoverFragment_.builder().createFragment();
        // commitNow runs the transaction at once, so the fragment's view and fields such as
        // scrollView exist when show returns. Index 0 requires the activity to hold at least one
        // fragment after setup, or get throws.
        main.getSupportFragmentManager().beginTransaction()
                .hide(main.getSupportFragmentManager().getFragments().get(0)).add(R.id.frame_content, discover).commitNow();
        return discover;
    }

    @Test
    public void mallTabShowsGoodsClassesAndSpecialsFromTheServer() throws Exception {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class,
                MainActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        DiscoverFragment discover = show(main);
        GridView classes = (GridView) discover.scrollView.findViewById(R.id.gv_goods_class);
        ListView specials = (ListView) discover.scrollView.findViewById(R.id.lv_new_spe);
        // Passes only once both adapters are set and the specials list has at least one row, with
        // 8000 given to waitFor as its limit.
        assertTrue(Screens.waitFor(() -> classes.getAdapter() != null && specials.getAdapter() != null
                && specials.getAdapter().getCount() > 0, 8000));

        // The mall tab is pager page 1; after the inspiration click the pager is on page 0.
        assertEquals(1, discover.commodityPager.getCurrentItem());
        assertEquals("家居生活", ((GoodsClassL) classes.getAdapter().getItem(0)).getGc_name());
        ListAdapter rows = specials.getAdapter();
        // The served data gives two specials, the first with id "1" and three goods.
        assertEquals(2, rows.getCount());
        assertEquals("1", ((GcSpecial) rows.getItem(0)).getSpecial_id());
        assertEquals(3, ((GcSpecial) rows.getItem(0)).getGoods_list().size());
    }

    @Test
    public void inspirationTabShowsTheMomentsFromTheServer() throws Exception {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class,
                MainActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        DiscoverFragment discover = show(main);
        // The click on tv_find_inspiration is what makes the fragment load shareList.
        discover.getView().findViewById(R.id.tv_find_inspiration).performClick();
        assertTrue(Screens.waitFor(() -> discover.shareList != null && discover.shareList.size() > 0, 8000));
        // The check below reads on-screen texts, so the rows must be drawn after shareList fills.
        Screens.advance(1000);

        assertEquals(0, discover.commodityPager.getCurrentItem());
        List<String> shown = Screens.texts(main);
        MicroPersonal first = discover.shareList.get(0);
        assertTrue(shown.contains(first.getCommend_message()));
        // The expected name is the true name unless it is null or empty, then the member name; a
        // true name of "" expects getMember_name().
        assertTrue(shown.contains(first.getMember_truename() == null || first.getMember_truename().isEmpty()
                ? first.getMember_name() : first.getMember_truename()));
    }
}
