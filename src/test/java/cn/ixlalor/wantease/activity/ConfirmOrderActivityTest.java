/*
 * Drives the order confirmation that the cart's settle button opens. It follows a submitted order
 * to the payment screen and, after a WeChat payment, to the finished order. confirm logs a member
 * in, adds a cart line on the server, builds the screen and waits for a caller-named text;
 * submitted builds on confirm to reach payment. WXHttpOrder.setPaid(true) lets a payment end as
 * paid, and tearDown puts it back to false after every test.
 */
package cn.ixlalor.wantease.activity;

import static cn.ixlalor.wantease.Member.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.wxapi.WXHttpOrder;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Confirming an order from the cart, paying it by WeChat and the paid order's result. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @After
    public void tearDown() {
        // The paid flag is static, so without this reset one paid test would make later payment
        // tests see a paid order.
        WXHttpOrder.setPaid(false);
    }

    /** Opens the order confirmation for the member's cart, as the cart's settle button does. */
    private ConfirmOrderActivity confirm(String name, String shows) throws Exception {
        String key = Member.login(name);
        // The cart line is added before the screen is built, so the confirmation's first load
        // finds items to price.
        post("act", "member_cart", "op", "cart_add", "key", key, "goods_id", "8", "quantity", "2");
        // Builds the intent the settle button would, with ifcart and cart_id extras, through the
        // generated intent builder.
        Intent intent = ConfirmOrderActivity_.intent(RuntimeEnvironment.getApplication()).extra("ifcart", 1).extra("cart_id", "1|2,").get();
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity_.class, intent).setup().get();
        // The screen fills only after the server answers, and each member's total differs, so
        // callers name the text that marks a loaded screen.
        assertTrue(Screens.waitFor(() -> Screens.texts(order).contains(shows), 5000));
        return order;
    }

    @Test
    public void cartOrderShowsFreightAndSubmitsToPayment() throws Exception {
        ConfirmOrderActivity order = confirm("xiaoming", "¥122.00");
        // The member logged in here has a stored address, so the address line shows and the
        // add-address prompt does not.
        assertTrue(Screens.texts(order).contains("(含运费：¥6.00)"));
        assertTrue(Screens.texts(order).contains("北京 北京市 朝阳区 光华路1号"));
        assertFalse(Screens.texts(order).contains("添加收货地址"));
        // offpayHash comes with a later answer; this wait's result is not asserted, so a timeout
        // still goes on to the click.
        Screens.waitFor(() -> order.offpayHash != null, 5000);

        order.findViewById(R.id.tv_submit).performClick();
        // peek rather than get leaves the started intent queued for Screens.next below.
        assertTrue(Screens.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null, 5000));
        Activity pay = Screens.next(order);
        assertEquals(PayOrderActivity_.class, pay.getClass());
        assertTrue(Screens.texts(pay).contains("¥122.00"));
    }

    @Test
    public void memberWithoutAddressIsAskedToAddOne() throws Exception {
        // This member has no address: a dialog asks for one, and submit only toasts the same
        // string instead of starting payment.
        ConfirmOrderActivity order = confirm("xiaohong", "合计：¥116.00");
        assertEquals(order.getString(R.string.text_please_add_address),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertTrue(Screens.texts(order).contains("添加收货地址"));
        assertFalse(Screens.texts(order).contains("收货人："));
        order.findViewById(R.id.tv_submit).performClick();
        assertEquals(order.getString(R.string.text_please_add_address), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAddressAddedOnTheWayKeepsTheShownTotal() throws Exception {
        String key = Member.login("xiaohong"); // no address yet
        post("act", "member_cart", "op", "cart_add", "key", key, "goods_id", "8", "quantity", "2");
        Intent intent = ConfirmOrderActivity_.intent(RuntimeEnvironment.getApplication()).extra("ifcart", 1).extra("cart_id", "1|2,").get();
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity_.class, intent).setup().get();
        // addressPicker exists once the screen has found no address; the address is then added on
        // the server while the picker is open.
        assertTrue(Screens.waitFor(() -> order.addressPicker != null, 5000));
        post("act", "member_address", "op", "address_add", "key", key, "true_name", "小红", "mob_phone", "13800000002",
                "city_id", "31", "area_id", "311", "area_info", "新疆 乌鲁木齐市 天山区", "address", "人民路8号");
        // Tapping OK starts the address list; its intent is kept so the result can be handed back
        // later.
        order.addressPicker.findViewById(R.id.btn_ok).performClick();
        Intent toAddresses = shadowOf(order).getNextStartedActivity();
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity_.class, toAddresses).setup().get();
        Screens.advance(600); // the list refreshes half a second after it opens
        assertTrue(Screens.waitFor(() -> addresses.listView.getRefreshableView().getCount() > 1, 5000));
        // Position 1 is clicked, which the wait above made sure exists; the click sets the result
        // code and intent read below.
        addresses.listView.getRefreshableView().performItemClick(null, 1, 0);
        // Activities built separately under Robolectric do not pass results to each other, so the
        // address list's result is delivered to the order screen by hand.
        shadowOf(order).receiveResult(toAddresses, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // Waiting on offpayHash gives the answer for the chosen address time to arrive before the
        // total is read.
        assertTrue(Screens.waitFor(() -> order.offpayHash != null, 5000));
        assertTrue(Screens.texts(order).contains("¥116.00"));

        order.findViewById(R.id.tv_submit).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null, 5000));
        PayOrderActivity pay = (PayOrderActivity) Screens.next(order);
        assertTrue(Screens.texts(pay).contains("¥116.00"));
        // Reads the first order of the first group back from the server, so the stored amount can
        // be compared with the one shown.
        JSONObject stored = ((JSONObject) post("act", "member_order", "op", "order_list", "key", key))
                .getJSONArray("order_group_list").getJSONObject(0).getJSONArray("order_list").getJSONObject(0);
        assertEquals("116.00", stored.getString("order_amount"));
    }

    /** Pays the order submitted from the confirmation; answers the payment screen. */
    private PayOrderActivity submitted() throws Exception {
        // Uses the member with an address, so submit can go through to payment.
        ConfirmOrderActivity order = confirm("xiaoming", "¥122.00");
        Screens.waitFor(() -> order.offpayHash != null, 5000);
        order.findViewById(R.id.tv_submit).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null, 5000));
        return (PayOrderActivity) Screens.next(order);
    }

    @Test
    public void unpaidWechatPaymentLeavesTheOrderUnpaid() throws Exception {
        PayOrderActivity pay = submitted();
        // With the paid flag false, the payment ends with a toast and starts no next screen.
        pay.findViewById(R.id.tv_pay).performClick();
        assertTrue(Screens.waitFor(() -> "微信支付未完成，订单未支付".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void paidWechatPaymentShowsThePaidOrder() throws Exception {
        PayOrderActivity pay = submitted();
        // Set before the tap, so the payment check that the tap starts already sees it as paid.
        WXHttpOrder.setPaid(true);
        pay.findViewById(R.id.tv_pay).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null, 5000));
        Activity finish = Screens.next(pay);
        // The finished-order screen fills from the server, so its texts are waited for before the
        // state is read.
        assertTrue(Screens.waitFor(() -> Screens.texts(finish).contains("收货地址：北京 北京市 朝阳区 光华路1号"), 5000));
        assertTrue(Screens.texts(finish).contains("待发货"));
    }
}
