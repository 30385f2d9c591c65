/*
 * Tests the cart activity for a member who already holds goods in the cart. setUp logs in and adds
 * two of goods 8 through Member.post. open() then builds the generated activity and waits for that
 * goods name before any tap, because the list fills only after its data arrives. Each test taps
 * checkboxes, plus, edit or settle controls. It then waits on shown text, or checks the intent
 * that was started, or checks the cart_list answer.
 */
package cn.ixlalor.wantease.activity;

import static cn.ixlalor.wantease.Member.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCarActivityTest {

    /**
     * Key returned by login in setUp; each cart post below passes it so the change lands on this
     * member's cart.
     */
    String key;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        key = Member.login("xiaoming");
        // Two of goods 8 are in the cart before every test; the totals and the |2, suffix asserted
        // below rest on this quantity.
        post("act", "member_cart", "op", "cart_add", "key", key, "goods_id", "8", "quantity", "2");
    }

    private ShoppingCarActivity open() throws Exception {
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity_.class,
                ShoppingCarActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        // Fails the test if the goods name is not among the shown texts within the 5000 limit.
        assertTrue(Screens.waitFor(() -> Screens.texts(cart).contains("手工牛皮笔记本"), 5000));
        return cart;
    }

    /** The first goods row of the first store, as the lists laid it out on the screen. */
    private View goodsRow(ShoppingCarActivity cart) {
        // storeList has one row per store, and each row holds its own lv_car_goods list, so the
        // first goods row is reached through both lists.
        ListView goods = (ListView) cart.storeList.getChildAt(0).findViewById(R.id.lv_car_goods);
        return goods.getChildAt(0);
    }

    @Test
    public void chosenGoodsAreTotalledAndSettled() throws Exception {
        ShoppingCarActivity cart = open();
        goodsRow(cart).findViewById(R.id.cb_goods_choose).performClick();
        // Ticking the row selects two of goods 8, and the total reads ¥116.0, so one costs 116.0 /
        // 2 = 58.0.
        assertTrue(Screens.waitFor(() -> Screens.texts(cart).contains("合计：¥116.0"), 5000));

        cart.findViewById(R.id.tv_state_del).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity_.class.getName(), next.getComponent().getClassName());
        // The cart_id extra ends with the chosen quantity 2 between a bar and a comma.
        assertTrue(next.getStringExtra("cart_id").endsWith("|2,"));
    }

    @Test
    public void aStoreListsAllItsGoodsAndChoosingAllTicksStoreAndTotal() throws Exception {
        // One of goods 9 joins the two of goods 8; the store row's checkbox below shows both sit
        // under the first store.
        post("act", "member_cart", "op", "cart_add", "key", key, "goods_id", "9", "quantity", "1");
        ShoppingCarActivity cart = open();
        assertTrue(Screens.texts(cart).contains("黄铜小鹿摆件"));

        cart.findViewById(R.id.cb_all).performClick();
        // Choosing all sums both goods: 116.0 for goods 8 plus 99.0 for goods 9 gives 215.0.
        assertTrue(Screens.waitFor(() -> Screens.texts(cart).contains("合计：¥215.0"), 5000));
        assertTrue(((CheckBox) cart.findViewById(R.id.cb_all)).isChecked());
        assertTrue(((CheckBox) cart.storeList.getChildAt(0).findViewById(R.id.cb_store_name)).isChecked());
    }

    @Test
    public void settlingWithNothingChosenIsRefused() throws Exception {
        ShoppingCarActivity cart = open();
        cart.findViewById(R.id.tv_state_del).performClick();
        // Nothing is ticked, so settling only toasts the please-choose text and starts no order
        // screen.
        assertEquals(cart.getString(R.string.text_please_choose_good), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plusRaisesTheQuantityAndEditModeDeletes() throws Exception {
        ShoppingCarActivity cart = open();
        goodsRow(cart).findViewById(R.id.tv_plus).performClick();
        // Plus raises the quantity from 2 to 3; the wait looks for a shown text equal to 3.
        assertTrue(Screens.waitFor(() -> Screens.texts(cart).contains("3"), 5000));

        goodsRow(cart).findViewById(R.id.cb_goods_choose).performClick();
        // In edit mode the tv_state_del tap deletes the ticked row instead of settling it.
        cart.findViewById(R.id.tv_edit).performClick();
        cart.findViewById(R.id.tv_state_del).performClick();
        assertTrue(Screens.waitFor(() -> !Screens.texts(cart).contains("手工牛皮笔记本"), 5000));
        // The cart_list answer is read as well, so the delete must have reached the cart and not
        // only the screen.
        assertTrue(((JSONObject) post("act", "member_cart", "op", "cart_list", "key", key)).getJSONArray("cart_list").isEmpty());
    }
}
