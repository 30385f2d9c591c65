/*
 * Robolectric tests for PhotoFragment, attached through ArtCircleFragmentTest.host against the
 * server that Screens.serve starts. One test checks the brand store list after a delayed first
 * load. The other switches to the makers tab and checks that drawing a designer row again leaves
 * that designer's goods list unchanged.
 */
package cn.ixlalor.wantease.fragment;

import static cn.ixlalor.wantease.fragment.ArtCircleFragmentTest.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class PhotoFragmentTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void brandStoresShow() throws Exception {
        PhotoFragment photo;
        synchronized (ShopServer.class) { // a slow server: the first load, posted after layout, runs before any answer
            photo = host(new PhotoFragment_());
            Screens.advance(500);
        }
        // The lock is released before this wait, so the answers can arrive; 20000 is the limit
        // given.
        assertTrue(Screens.waitForAnswers(20000));
        ListView list = photo.brandListView.getRefreshableView();
        // Builds row 0 with no view to reuse and reads its store name.
        TextView name = (TextView) photo.brandAdapter.getView(0, null, list).findViewById(R.id.tv_store_name);
        assertEquals("木与光", name.getText().toString());
        assertEquals(3, photo.brandAdapter.getCount()); // the three seeded stores, each once
    }

    @Test
    public void designersKeepShowingTheirGoodsAsTheListRedraws() throws Exception {
        PhotoFragment photo = host(new PhotoFragment_());
        // The tv_maker click switches to the designer list and starts its load.
        photo.getView().findViewById(R.id.tv_maker).performClick();
        assertTrue(Screens.waitFor(() -> !photo.designerHomes.isEmpty(), 5000));
        ListAdapter adapter = photo.makerListView.getAdapter();
        int goods = photo.designerHomes.get(0).getSearch_list_goods().size();
        // Row 0 is drawn twice; the second draw and the size check after it show that drawing does
        // not grow the designer's goods list.
        adapter.getView(0, null, photo.makerListView);
        View row = adapter.getView(0, null, photo.makerListView);
        assertEquals(goods, photo.designerHomes.get(0).getSearch_list_goods().size());
        RecyclerView pictures = row.findViewById(R.id.rv_designer_pic);
        // For example, 3 goods give 4 tiles, while 6 goods give 5.
        assertEquals(Math.min(goods + 1, 5), pictures.getAdapter().getItemCount()); // the goods and an empty tile, five at most
    }
}
