/*
 * Robolectric tests of the member order list against a local shop server. Each test signs in,
 * opens the list on a tab, waits for its loads, then clicks order rows and checks both the screen
 * and the server's order state. Helpers open a tab, reach the first order row through the two
 * nested adapters, reprice seeded goods in the server's state and confirm the latest dialog.
 */
package cn.ixlalor.wantease.activity;

import static cn.ixlalor.wantease.Member.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AllOrderActivityTest {

    /**
     * Session key from the sign-in, used to query the server directly after the UI has acted.
     */
    String key;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        // Runs before every test, so each activity is built only after this member is signed in.
        key = Member.login("xiaoming");
    }

    /** Opens my orders on a tab, as the Mine tab does, and waits for its first order row and every load it started. */
    private AllOrderActivity open(int tab, String shows) throws Exception {
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity_.class,
                AllOrderActivity_.intent(RuntimeEnvironment.getApplication()).extra("mType", tab).get()).setup().get();
        // Waiting for a known title first, then for all pending answers, keeps later clicks from
        // racing a load that would redraw the list.
        assertTrue(Screens.waitFor(() -> Screens.texts(orders).contains(shows), 5000));
        assertTrue(Screens.waitForAnswers(20000));
        return orders;
    }

    /** The first order of the first group in a tab's list, as its adapters show it. */
    private View orderRow(PullToRefreshListView list) {
        ListView groups = list.getRefreshableView();
        // Position 1 of the refreshable view's adapter holds the first group, as this helper's doc
        // says; each group row carries its own list of orders in lv_order.
        ListView stores = (ListView) groups.getAdapter().getView(1, null, groups).findViewById(R.id.lv_order);
        return stores.getAdapter().getView(0, null, stores);
    }

    /** Gives a seeded goods a price with cents in the server's state, as a shop may price it. */
    private void price(String goodsId, String price) throws Exception {
        // db is a private static field holding the server's JSON state, so it is read with
        // get(null) and edited in place, and later requests see the new price.
        Field db = ShopServer.class.getDeclaredField("db");
        db.setAccessible(true);
        for (Object goods : ((JSONObject) db.get(null)).getJSONArray("goods")) {
            // Every goods entry with that id is repriced, not just the first.
            if (goodsId.equals(((JSONObject) goods).getString("goods_id"))) {
                ((JSONObject) goods).put("goods_price", price);
            }
        }
    }

    private void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void toReceiveTabListsTheOrderAndConfirmsReceipt() throws Exception {
        AllOrderActivity orders = open(3, "手工牛皮笔记本");
        assertTrue(Screens.texts(orders).contains("合计：¥122.00"));
        orderRow(orders.receiptListView).findViewById(R.id.tv_confirm_receipt).performClick();
        confirmDialog();
        assertTrue(Screens.waitForAnswers(20000));
        // The hidden list, together with the two groups now in state 40 on the server, shows the
        // order has left the to-receive tab.
        assertEquals(View.GONE, orders.receiptListView.getVisibility());
        JSONObject list = (JSONObject) post("act", "member_order", "op", "order_list", "key", key, "order_state", "40");
        assertEquals(2, list.getJSONArray("order_group_list").size());
    }

    @Test
    public void unpaidOrderIsCancelled() throws Exception {
        // Buys goods 9 outside the cart with address 1 before the list opens, so tab 1 has an
        // unpaid row to cancel.
        post("act", "member_buy", "op", "buy_step2", "key", key, "ifcart", "0", "cart_id", "9|1", "address_id", "1");
        AllOrderActivity orders = open(1, "黄铜小鹿摆件");
        orderRow(orders.paymentListView).findViewById(R.id.tv_cancel_order).performClick();
        confirmDialog();
        assertTrue(Screens.waitForAnswers(20000));
        assertEquals(View.GONE, orders.paymentListView.getVisibility());
        JSONObject list = (JSONObject) post("act", "member_order", "op", "order_list", "key", key, "order_state", "0");
        assertEquals("已取消", list.getJSONArray("order_group_list").getJSONObject(0).getJSONArray("order_list").getJSONObject(0).getString("state_desc"));
    }

    @Test
    public void unpaidOrderWithCentsIsListedOnBothTabsAndPaidFromTheList() throws Exception {
        // With goods 9 priced at 19.99, the order carries cents, and the pay screen must show
        // ¥65.97 for it.
        price("9", "19.99");
        post("act", "member_buy", "op", "buy_step2", "key", key, "ifcart", "0", "cart_id", "9|3", "address_id", "1");
        AllOrderActivity orders = open(0, "黄铜小鹿摆件");
        // The list opens on tab 0 and the to-pay tab is chosen by click; its rows arrive later, so
        // the test waits for a row beyond position 0.
        orders.findViewById(R.id.ll_stay_payment).performClick();
        ListView groups = orders.paymentListView.getRefreshableView();
        assertTrue(Screens.waitFor(() -> groups.getCount() > 1, 5000));
        groups.getAdapter().getView(1, null, groups).findViewById(R.id.tv_ok).performClick();
        Activity pay = Screens.next(orders);
        assertEquals(PayOrderActivity_.class, pay.getClass());
        assertTrue(Screens.texts(pay).contains("¥65.97"));
    }

    @Test
    public void refundOnlyToastsAndLogisticsOpensTheTrace() throws Exception {
        AllOrderActivity orders = open(3, "手工牛皮笔记本");
        View row = orderRow(orders.receiptListView);
        row.findViewById(R.id.tv_apply_refund).performClick();
        // Refund opens no screen; only its toast text is checked.
        assertEquals("申请退款0", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.tv_view_logistics).performClick();
        Activity logistics = Screens.next(orders);
        // The trace loads after the logistics screen opens, so its waybill text is awaited before
        // the carrier name is checked.
        assertTrue(Screens.waitFor(() -> Screens.texts(logistics).contains("SF1000001"), 5000));
        assertTrue(Screens.texts(logistics).contains("顺丰速运"));
        assertFalse(Screens.texts(logistics).isEmpty());
    }
}
