/*
 * Opens a store page by store_id and waits until its goods list has the expected size. It then
 * checks the store's name, description and a goods name, and that a grid tap opens the goods
 * detail. A second test, run with a member logged in, uses the more menu to follow store 3 and to
 * start the share screen with a link ending in store_id=3.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {

    /**
     * Waits until goodsList holds exactly goods entries; a store that loads a different count
     * fails after 5000.
     */
    private StoreDetailActivity_ open(String storeId, int goods) throws Exception {
        StoreDetailActivity_ activity = Robolectric.buildActivity(StoreDetailActivity_.class, StoreDetailActivity_
                .intent(RuntimeEnvironment.getApplication()).extra("store_id", storeId).get()).setup().get();
        assertTrue(Screens.waitFor(() -> activity.goodsList.size() == goods, 5000));
        return activity;
    }

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void storePageShowsItsGoodsAndOpensOne() throws Exception {
        // Store 2 must load three goods.
        StoreDetailActivity_ activity = open("2", 3);
        assertTrue(Screens.texts(activity).contains("织物所"));
        assertTrue(Screens.texts(activity).contains("天然织物的围巾与包袋"));
        assertTrue(Screens.texts(activity).contains("帆布托特包"));
        ((android.widget.GridView) activity.findViewById(R.id.gv_goods)).performItemClick(null, 0, 0);
        Activity detail = Screens.next(activity);
        // The entity keeps goods_id as a string, but the detail screen receives it as an int
        // extra, hence the parse.
        assertEquals(Integer.parseInt(activity.goodsList.get(0).getGoods_id()), detail.getIntent().getIntExtra("goods_id", 0));
    }

    @Test
    public void menuFollowsTheStoreAndShares() throws Exception {
        // Logging in before the activity opens makes the follow act for amu.
        Member.login("amu");
        StoreDetailActivity_ activity = open("3", 2);
        activity.findViewById(R.id.ll_more).performClick();
        // ll_more opens moreMenu, a popup whose content view holds the follow and share rows.
        activity.moreMenu.getContentView().findViewById(R.id.rl_concern).performClick();
        assertTrue(Screens.waitFor(() -> activity.getString(R.string.text_follow_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        activity.moreMenu.getContentView().findViewById(R.id.rl_share).performClick();
        Activity share = Screens.next(activity);
        assertTrue(share instanceof ShareActivity_);
        // The share url names the store shown, here store_id=3.
        assertTrue(share.getIntent().getStringExtra("url").endsWith("store_id=3"));
    }
}
