/*
 * Drives the goods detail screen through its main actions: showing the goods and its store, adding
 * to the bag through the spec popup, buying now, wish list, following the store, and sharing. Most
 * tests open a goods id through open(), which waits until goodsInfo is loaded. The bag and buy
 * actions go through the same specPopup, whose views are reached via its content view. Results are
 * read from toasts, from the intents of started screens, or from the activity's fields.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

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
public class NewGoodsDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    /**
     * Waits up to 5000 ms for goodsInfo to be set, so every caller starts from loaded goods. An id
     * that never loads would fail here, which is why the refusal test at the end builds its
     * activity itself.
     */
    private NewGoodsDetailActivity_ open(int goodsId) throws Exception {
        NewGoodsDetailActivity_ activity = Robolectric.buildActivity(NewGoodsDetailActivity_.class, NewGoodsDetailActivity_
                .intent(RuntimeEnvironment.getApplication()).extra("goods_id", goodsId).get()).setup().get();
        assertTrue(Screens.waitFor(() -> activity.goodsInfo != null, 5000));
        return activity;
    }

    /**
     * The popup's buttons are not in the activity's view tree, so they are looked up in
     * specPopup's content view.
     */
    private void tapInPopup(NewGoodsDetailActivity activity, int id) {
        activity.specPopup.getContentView().findViewById(id).performClick();
    }

    /**
     * group is the container for one kind of spec, and index picks one of its option children,
     * whose tv_spec_name gets the click.
     */
    private void tapSpec(NewGoodsDetailActivity activity, int group, int index) {
        ViewGroup specs = (ViewGroup) activity.specPopup.getContentView().findViewById(group);
        specs.getChildAt(index).findViewById(R.id.tv_spec_name).performClick();
    }

    @Test
    public void detailShowsTheGoodsAndOpensItsStore() throws Exception {
        NewGoodsDetailActivity_ activity = open(5);
        assertTrue(Screens.texts(activity).contains("柴烧陶碗"));
        assertTrue(Screens.texts(activity).contains("¥68.00"));
        assertTrue(Screens.texts(activity).contains("木与光"));
        // the bar draws as many stars as the good-review score, all filled
        assertEquals(activity.scoreBar.getNumStars(), activity.scoreBar.getRating(), 0);
        activity.findViewById(R.id.rl_store).performClick();
        Activity store = Screens.next(activity);
        assertTrue(store instanceof StoreDetailActivity_);
        // The store id is passed as the String "1", so getStringExtra is needed to read it.
        assertEquals("1", store.getIntent().getStringExtra("store_id"));
    }

    @Test
    public void addToBagWithTwoPieces() throws Exception {
        Member.login("xiaoming");
        NewGoodsDetailActivity_ activity = open(5);
        activity.findViewById(R.id.iv_add_to_bag).performClick();
        // tv_plus raises the quantity from the default of 1 to 2 before confirming.
        tapInPopup(activity, R.id.tv_plus);
        tapInPopup(activity, R.id.tv_ok);
        assertTrue(Screens.waitFor(() -> activity.getString(R.string.text_add_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A successful add also dismisses the popup.
        assertTrue(!activity.specPopup.isShowing());
    }

    @Test
    public void specsMustBeChosenAndTheChosenOneIsOutOfStock() throws Exception {
        Member.login("xiaoming");
        NewGoodsDetailActivity_ activity = open(1);
        activity.findViewById(R.id.iv_add_to_bag).performClick();
        // Goods 1 needs specs chosen, so confirming before any choice is refused.
        tapInPopup(activity, R.id.tv_ok);
        assertEquals(activity.getString(R.string.text_pealse_choose_specif), ShadowToast.getTextOfLatestToast());
        tapSpec(activity, R.id.fl_color, 1);
        tapSpec(activity, R.id.fl_size, 1);
        // Picking the second color and the second size switches the page to goods id 4, whose
        // storage is 0. The wait covers the reload of goodsInfo.
        assertTrue(Screens.waitFor(() -> activity.goodsId == 4 && "0".equals(String.valueOf(activity.goodsInfo.getGoods_storage())), 5000));
        tapInPopup(activity, R.id.tv_ok);
        // Confirming now is refused because of the zero storage, not because a spec is missing.
        assertEquals(activity.getString(R.string.text_no_stock), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyNowOpensTheOrderForOnePiece() throws Exception {
        Member.login("xiaoming");
        NewGoodsDetailActivity_ activity = open(5);
        activity.findViewById(R.id.iv_buy).performClick();
        tapInPopup(activity, R.id.tv_ok);
        Activity order = Screens.next(activity);
        assertTrue(order instanceof ConfirmOrderActivity_);
        // cart_id joins the goods id and the count with '|', so goods 5 at the default count of 1
        // gives "5|1".
        assertEquals("5|1", order.getIntent().getStringExtra("cart_id"));
        assertEquals(0, order.getIntent().getIntExtra("ifcart", -1));
    }

    @Test
    public void buyNowAsksAGuestToLogIn() throws Exception {
        // No login beforehand, so buying now starts ReLoginActivity_ instead of the order screen.
        NewGoodsDetailActivity_ activity = open(5);
        activity.findViewById(R.id.iv_buy).performClick();
        tapInPopup(activity, R.id.tv_ok);
        Activity login = Screens.next(activity);
        assertTrue(login instanceof ReLoginActivity_);
        assertEquals(5, login.getIntent().getIntExtra("backType", 0));
    }

    @Test
    public void wishListKeepsTheGoodsOnce() throws Exception {
        Member.login("xiaohong");
        NewGoodsDetailActivity_ activity = open(8);
        activity.findViewById(R.id.iv_add_luckcybox).performClick();
        // The first tap stores the goods; the second tap is answered with the already-stored
        // message, so the goods is kept only once.
        assertTrue(Screens.waitFor(() -> activity.getString(R.string.add_to_luckybox_ok).equals(ShadowToast.getTextOfLatestToast()), 5000));
        activity.findViewById(R.id.iv_add_luckcybox).performClick();
        assertTrue(Screens.waitFor(() -> activity.getString(R.string.you_have_stored_the_goods).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void followTheStoreThenUnfollowIt() throws Exception {
        Member.login("xiaohong");
        NewGoodsDetailActivity_ activity = open(9);
        activity.findViewById(R.id.iv_add_store).performClick();
        // The same button toggles: the first tap follows the store and the second removes the
        // follow.
        assertTrue(Screens.waitFor(() -> activity.getString(R.string.text_follow_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        activity.findViewById(R.id.iv_add_store).performClick();
        assertTrue(Screens.waitFor(() -> activity.getString(R.string.text_del_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void shareSendsTheGoodsPage() throws Exception {
        NewGoodsDetailActivity_ activity = open(7);
        activity.findViewById(R.id.iv_share).performClick();
        Activity share = Screens.next(activity);
        assertTrue(share instanceof ShareActivity_);
        // The shared url names the goods page of the id that was opened, here 7.
        assertTrue(share.getIntent().getStringExtra("url").endsWith("product_detail.html?goods_id=7"));
    }

    @Test
    public void shareBeforeTheGoodsLoadedIsRefused() throws Exception {
        // Goods 99 never loads, so open() cannot be used. The activity is built directly and the
        // test waits for any toast, which is the load failure.
        NewGoodsDetailActivity_ activity = Robolectric.buildActivity(NewGoodsDetailActivity_.class, NewGoodsDetailActivity_
                .intent(RuntimeEnvironment.getApplication()).extra("goods_id", 99).get()).setup().get();
        assertTrue(Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        activity.findViewById(R.id.iv_share).performClick();
        // goodsInfo stayed unset, so share is refused with the network-error text and no share
        // screen is started.
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
