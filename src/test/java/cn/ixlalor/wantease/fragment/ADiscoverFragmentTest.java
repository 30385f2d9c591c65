/*
 * Drives the discover tab of the main screen. It opens the tab, waits for all pending answers and
 * picks the discover fragment out of the support fragment manager. It then checks each section's
 * first row and the screen that row opens, the banner's special, and the two more links. An
 * offline run must show the no-data layout, and a tap on it must reload once the server is back.
 */
package cn.ixlalor.wantease.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.activity.GoodsClassActivity_;
import cn.ixlalor.wantease.activity.HotTopicDetailActivity_;
import cn.ixlalor.wantease.activity.HotTopicMoreActivity_;
import cn.ixlalor.wantease.activity.HotWindowMoreActivity_;
import cn.ixlalor.wantease.activity.MainActivity_;
import cn.ixlalor.wantease.activity.SpecialDetailActivity_;
import cn.ixlalor.wantease.activity.WindowDetailActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ADiscoverFragmentTest {

    private MainActivity_ main;
    private ADiscoverFragment discover;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        main = Robolectric.buildActivity(MainActivity_.class,
                MainActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
    }

    /**
     * Clicks the tab and waits up to 20 s for answers. If several discover fragments are listed,
     * the last one wins. The final wait, for both adapters or the no-data layout, is not asserted,
     * so each test's own checks decide the outcome.
     */
    private void openTab() throws Exception {
        main.findViewById(R.id.fl_discover).performClick();
        assertTrue(Screens.waitForAnswers(20000));
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ADiscoverFragment) {
                discover = (ADiscoverFragment) f;
            }
        }
        Screens.waitFor(() -> discover.lifeStyleAdapter != null && discover.hotTopicAdapter != null
                || discover.noDataLayout.getVisibility() == View.VISIBLE, 8000);
    }

    /**
     * Creates a holder for the position's view type and binds it through the adapter. This gives a
     * populated row without the RecyclerView laying out its children.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the activity
     * started since the previous call.
     */
    private String opened() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void discoverShowsItsSectionsAndOpensThem() throws Exception {
        openTab();
        // With the server up, the no-data layout must be gone before any row is read.
        assertEquals(View.GONE, discover.noDataLayout.getVisibility());
        View topic = row(discover.hotTopicView, 0);
        assertEquals("#家的角落#", ((TextView) topic.findViewById(R.id.tv_name)).getText().toString());
        topic.performClick();
        assertEquals(HotTopicDetailActivity_.class.getName(), opened());
        View window = row(discover.hotWindowView, 0);
        assertEquals("我的书房", ((TextView) window.findViewById(R.id.tv_name)).getText().toString());
        window.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WindowDetailActivity_.class.getName(), detail.getComponent().getClassName());
        // The first hot window must open the window detail with favorites_class_id "1", passed as
        // a String.
        assertEquals("1", detail.getStringExtra("favorites_class_id"));
        row(discover.lifeStyleView, 0).performClick();
        assertEquals(GoodsClassActivity_.class.getName(), opened());
        assertTrue(discover.guessLikeView.getAdapter().getItemCount() > 0);

        // The banner's first page view is clicked. The special_id passed on must equal the first
        // loaded banner's own id.
        discover.bannerViewPager.getViewPager().getChildAt(0).performClick();
        Intent special = shadowOf(main).getNextStartedActivity();
        assertEquals(SpecialDetailActivity_.class.getName(), special.getComponent().getClassName());
        assertEquals(discover.banners.get(0).getSpecial_id(), special.getStringExtra("special_id"));
        discover.getView().findViewById(R.id.ll_window_more).performClick();
        assertEquals(HotWindowMoreActivity_.class.getName(), opened());
        discover.getView().findViewById(R.id.ll_topic_more).performClick();
        assertEquals(HotTopicMoreActivity_.class.getName(), opened());
    }

    @Test
    public void offlineDiscoverShowsNoDataThenItsTapReloads() throws Exception {
        // The server is stopped before the tab opens, so every load fails and the no-data layout
        // must show.
        ShopServer.stop();
        openTab();
        assertEquals(View.VISIBLE, discover.noDataLayout.getVisibility());
        // Serving again before the tap gives the reload something to answer it. The layout must be
        // gone within eight seconds.
        Screens.serve();
        discover.getView().findViewById(R.id.rl_no_data).performClick();
        assertTrue(Screens.waitFor(() -> discover.noDataLayout.getVisibility() == View.GONE, 8000));
    }
}
