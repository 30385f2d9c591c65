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

    @Test
    public void mallTabShowsGoodsClassesAndSpecialsFromTheServer() throws Exception {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class,
                MainActivity_.builder(RuntimeEnvironment.getApplication()).get()).setup().get();
        DiscoverFragment discover = DiscoverFragment_.builder().createFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.frame_content, discover).commitNow();
        GridView classes = (GridView) discover.scrollView.findViewById(R.id.gv_goods_class);
        ListView specials = (ListView) discover.scrollView.findViewById(R.id.lv_new_spe);
        assertTrue(Screens.waitFor(() -> classes.getAdapter() != null && specials.getAdapter() != null
                && specials.getAdapter().getCount() > 0, 8000));

        assertEquals(1, discover.commodityPager.getCurrentItem());
        assertEquals("家居生活", ((GoodsClassL) classes.getAdapter().getItem(0)).getGc_name());
        ListAdapter rows = specials.getAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("1", ((GcSpecial) rows.getItem(0)).getSpecial_id());
        assertEquals(3, ((GcSpecial) rows.getItem(0)).getGoods_list().size());
    }
}
