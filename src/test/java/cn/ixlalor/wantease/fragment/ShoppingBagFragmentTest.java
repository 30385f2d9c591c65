/*
 * Tests the shopping bag tab for xiaoming, whose session key comes from setUp. openBag() adds
 * goods to the cart, opens the fl_art_circle tab and waits for one store and its adapter.
 * goodsRow() builds rows from the adapters, and cart() reads the raw cart_list JSON so tests can
 * check what the cart holds. The tests cover totals and checkout, quantity and delete in edit
 * mode, spec change and the wish tab.
 */
package cn.ixlalor.wantease.fragment;

import static cn.ixlalor.wantease.Member.login;
import static cn.ixlalor.wantease.Member.post;
import static cn.ixlalor.wantease.fragment.NewHappySendFragmentTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.activity.ConfirmOrderActivity_;
import cn.ixlalor.wantease.activity.ShareActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShoppingBagFragmentTest {

    /**
     * Session key from setUp; cart and favorites posts, and the share url check, use it.
     */
    String key;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        key = login("xiaoming");
    }

    /**
     * The cart is filled before the tab opens, so the first load already shows this store.
     */
    private ShoppingBagFragment openBag(String goodsId, String quantity) throws Exception {
        post("act", "member_cart", "op", "cart_add", "key", key, "goods_id", goodsId, "quantity", quantity);
        ShoppingBagFragment bag = tab(R.id.fl_art_circle, ShoppingBagFragment.class);
        assertTrue(Screens.waitFor(() -> bag.carStores.size() == 1 && bag.cartStoreAdapter != null, 5000));
        return bag;
    }

    /** A goods row of the first store, as the nested list shows it. */
    private View goodsRow(ShoppingBagFragment bag) {
        // Each call builds fresh views from the adapters, so after a reload a new call reflects
        // the new data.
        View store = bag.cartStoreAdapter.getView(0, null, bag.cartListView.getRefreshableView());
        ListView goods = store.findViewById(R.id.lv_car_goods);
        return goods.getAdapter().getView(0, null, goods);
    }

    /**
     * Returns cart_list as its JSON string, for contains checks on quoted fields.
     */
    private String cart() throws Exception {
        return post("act", "member_cart", "op", "cart_list", "key", key).toString();
    }

    @Test
    public void chosenGoodsAreTotalledAndCheckedOut() throws Exception {
        ShoppingBagFragment bag = openBag("8", "2");
        assertTrue(Screens.texts(bag.getActivity()).contains("手工牛皮笔记本"));
        goodsRow(bag).findViewById(R.id.cb_goods_choose).performClick();
        assertTrue(Screens.waitForAnswers(20000));
        View page = bag.selectAllCheckBox.getRootView();
        // texts is a list matched per whole text, so the bag's total must read exactly ¥116, two
        // of goods 8 at 58 each, without a decimal part.
        assertTrue(Screens.texts(bag.getActivity()).contains("合计：¥116"));
        page.findViewById(R.id.tv_state_del).performClick();
        Intent next = shadowOf(bag.getActivity()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity_.class.getName(), next.getComponent().getClassName());
        // As in the cart screen, cart_id ends with the quantity 2 between a bar and a comma.
        assertTrue(next.getStringExtra("cart_id").endsWith("|2,"));
    }

    @Test
    public void checkingOutWithNothingChosenIsRefused() throws Exception {
        ShoppingBagFragment bag = openBag("8", "2");
        // Nothing chosen, so checkout only toasts the please-choose text.
        bag.selectAllCheckBox.getRootView().findViewById(R.id.tv_state_del).performClick();
        assertEquals(bag.getString(R.string.text_please_choose_good), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quantityGoesUpAndTheItemIsRemoved() throws Exception {
        ShoppingBagFragment bag = openBag("8", "2");
        bag.editShoppingBagButton.performClick();
        // Edit mode turns the edit button's text into the cancel text.
        assertTrue(Screens.texts(bag.getActivity()).contains(bag.getString(R.string.text_cancel)));
        goodsRow(bag).findViewById(R.id.ll_plus).performClick();
        assertTrue(Screens.waitFor(() -> {
            // goods_num is a quoted string in the JSON; a failing post counts as false, so the
            // wait just polls again.
            try { return cart().contains("\"goods_num\":\"3\""); } catch (Exception e) { return false; }
        }, 5000));
        // the bag reloads after the change: its row shows the new quantity
        assertTrue(Screens.waitFor(() -> bag.carStores.size() == 1
                && "3".equals(((android.widget.TextView) goodsRow(bag).findViewById(R.id.tv_goods_num)).getText().toString()), 5000));
        goodsRow(bag).findViewById(R.id.tv_del).performClick();
        // Deleting the only goods leaves carStores empty, and the cart list is then [].
        assertTrue(Screens.waitFor(() -> bag.carStores.isEmpty(), 5000));
        assertTrue(cart().contains("\"cart_list\":[]"));
    }

    @Test
    public void anotherSpecReplacesTheGoodsInTheBag() throws Exception {
        // Goods 1 comes with colour and size specs.
        ShoppingBagFragment bag = openBag("1", "1");
        goodsRow(bag).findViewById(R.id.tv_goods_spec_show).performClick();
        // specPopup and specPrice are set only once the spec data has loaded.
        assertTrue(Screens.waitFor(() -> bag.specPopup != null && bag.specPrice != null, 5000));
        View popup = bag.specPrice.getRootView();
        popup.findViewById(R.id.tv_ok).performClick();
        // Confirming with no spec chosen gives the choose-spec toast.
        assertEquals(bag.getString(R.string.text_pealse_choose_specif), ShadowToast.getTextOfLatestToast());
        ((ViewGroup) popup.findViewById(R.id.fl_color)).getChildAt(1).findViewById(R.id.tv_spec_name).performClick();
        ((ViewGroup) popup.findViewById(R.id.fl_size)).getChildAt(0).findViewById(R.id.tv_spec_name).performClick();
        // The second colour and first size map to goods 3, which then takes the place of goods 1
        // in the cart.
        popup.findViewById(R.id.tv_ok).performClick();
        assertTrue(Screens.waitFor(() -> {
            try { return cart().contains("\"goods_id\":\"3\""); } catch (Exception e) { return false; }
        }, 5000));
    }

    @Test
    public void wishesMoveIntoTheBagAreDeletedAndShared() throws Exception {
        // Goods 5 is put in the member's favorites before the tab opens, so the wish tab lists it.
        post("act", "member_favorites", "op", "favorites_add", "key", key, "goods_id", "5");
        ShoppingBagFragment bag = tab(R.id.fl_art_circle, ShoppingBagFragment.class);
        bag.wishTab.performClick();
        // wishList is null until the wish tab has loaded.
        assertTrue(Screens.waitFor(() -> bag.wishList != null && bag.wishList.size() == 1, 5000));
        View page = (View) bag.wishGrid.getParent();
        bag.editButton.performClick();
        // In edit mode adding with nothing chosen is refused.
        page.findViewById(R.id.tv_add_shopping_bag).performClick();
        assertEquals(bag.getString(R.string.text_please_choose_good), ShadowToast.getTextOfLatestToast());

        // Tapping the picture in edit mode chooses the wish.
        bag.wishAdapter.getView(0, null, bag.wishGrid.getRefreshableView()).findViewById(R.id.sdv_pic).performClick();
        page.findViewById(R.id.tv_add_shopping_bag).performClick();
        assertTrue(Screens.waitFor(() -> bag.getString(R.string.text_add_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(cart().contains("\"goods_id\":\"5\""));

        page.findViewById(R.id.tv_del).performClick();
        // tv_del opens a dialog; its OK button does the delete.
        bag.dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(Screens.waitFor(() -> bag.wishList.isEmpty(), 5000));

        bag.getView().findViewById(R.id.tv_share).performClick();
        Intent share = shadowOf(bag.getActivity()).getNextStartedActivity();
        assertEquals(ShareActivity_.class.getName(), share.getComponent().getClassName());
        // The share url ends with the member's key, so the shared link names this member.
        assertTrue(share.getStringExtra("url").endsWith("key=" + key));
    }
}
