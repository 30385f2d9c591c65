/*
 * Opens the gift tab of the main screen and drives its recommended gifts, price filter, paging,
 * lucky box, sharing and gift-card ordering. tab() builds MainActivity_, taps a bottom tab, waits
 * for every answer and returns the shown fragment of the asked type. Other fragment tests reuse
 * it. openGifts() then expects 4 top items and 10 gifts. Logged-in tests call login before
 * openGifts, so the fragment sees the member when it loads.
 */
package cn.ixlalor.wantease.fragment;

import static cn.ixlalor.wantease.Member.login;
import static cn.ixlalor.wantease.Member.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.activity.MainActivity_;
import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.activity.PayOrderActivity_;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.activity.SendGiftCardActivity_;
import cn.ixlalor.wantease.activity.ShareActivity_;
import cn.ixlalor.wantease.entity.HappyTop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewHappySendFragmentTest {

    /** Starts the app's main screen, taps the bottom tab and answers the fragment it shows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(int tabId, Class<T> type) throws Exception {
        // A new main screen is built on every call, so each test starts from a fresh tab state.
        FragmentActivity main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.findViewById(tabId).performClick();
        // Waiting for all answers first makes the fragment's data ready before it is returned.
        assertTrue(Screens.waitForAnswers(20000));
        // Returns the first fragment of the given type; if none is attached, the AssertionError
        // names that type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(type + " not shown");
    }

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    private NewHappySendFragment openGifts() throws Exception {
        // fl_photo is the bottom tab that holds NewHappySendFragment.
        NewHappySendFragment gifts = tab(R.id.fl_photo, NewHappySendFragment.class);
        // Advancing 200 lets delayed work run before the second wait for answers.
        Screens.advance(200);
        assertTrue(Screens.waitForAnswers(20000));
        // These counts pin the loaded data: 4 top items and a first page of 10 gifts.
        assertEquals(4, gifts.topItems.size());
        assertEquals(10, gifts.topList.size());
        return gifts;
    }

    @Test
    public void recommendedGiftsShowAndOpenTheirDetail() throws Exception {
        NewHappySendFragment gifts = openGifts();
        assertEquals("胡桃木台灯", gifts.topItems.get(0).getGoods_name());
        assertTrue(Screens.texts(gifts.getActivity()).contains("胡桃木台灯"));
        ListView grid = (ListView) gifts.searchLayout.getRootView().findViewById(R.id.lv_happy_good);
        // The third row's first cell must show topList index 4, which fits two gifts per row: 2
        // rows × 2 + 0 = 4.
        View cell = ((ViewGroup) grid.getChildAt(2)).getChildAt(0);
        assertTrue(Screens.texts(cell).contains(gifts.topList.get(4).getGoods_name()));
        assertEquals(gifts.topList.get(4).getGoods_name(), ((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
        cell.performClick();
        Intent detail = shadowOf(gifts.getActivity()).getNextStartedActivity();
        assertEquals(NewGoodsDetailActivity_.class.getName(), detail.getComponent().getClassName());
        // goods_id is a string in the entity and an int extra in the intent, so both are compared
        // as strings.
        assertEquals(gifts.topList.get(4).getGoods_id(), String.valueOf(detail.getIntExtra("goods_id", 0)));
    }

    @Test
    public void aPriceFilterNarrowsTheGifts() throws Exception {
        NewHappySendFragment gifts = openGifts();
        // Tapping searchLayout opens the filter; priceOptions fills with three entries.
        gifts.searchLayout.performClick();
        assertTrue(Screens.waitFor(() -> gifts.priceOptions.size() == 3, 5000));
        // the price row opens its wheel
        assertEquals(View.GONE, gifts.pricePicker.getVisibility());
        gifts.priceLayout.performClick();
        // The price row makes pricePicker visible, so touches on it can select.
        assertEquals(View.VISIBLE, gifts.pricePicker.getVisibility());
        long now = SystemClock.uptimeMillis();
        // A down and an up at (10,10) form a tap near the wheel's top, which picks the option
        // shown as 100元以下.
        gifts.pricePicker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        gifts.pricePicker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // The filtered list holds 3 gifts, each priced under 100.
        assertTrue(Screens.waitFor(() -> gifts.topList.size() == 3, 5000));
        assertTrue(Screens.texts(gifts.getActivity()).contains("100元以下"));
        for (HappyTop gift : gifts.topList) {
            // Prices are strings and are parsed before comparing.
            assertTrue(Double.parseDouble(gift.getGoods_price()) < 100);
        }
    }

    @Test
    public void scrollingToTheEndOfTheGiftsAsksForTheNextPage() throws Exception {
        NewHappySendFragment gifts = openGifts();
        View content = gifts.scrollView.getChildAt(0);
        // The content must be taller than the scroll view, or scrolling to its end would not move.
        assertTrue(content.getHeight() > gifts.scrollView.getHeight());
        // all ten gifts came on the first page: the next one is asked for and there is no more
        gifts.scrollView.scrollTo(0, content.getHeight());
        // The next page adds nothing, so the no-more toast is shown.
        assertTrue(Screens.waitFor(() -> gifts.getString(R.string.text_no_more).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void theSelectedGiftGoesIntoTheLuckyBoxAndCanBeBoughtOrShared() throws Exception {
        // login returns the session key used to read xiaohong's favorites below.
        String key = login("xiaohong");
        NewHappySendFragment gifts = openGifts();
        // selectedCardId is an int; the string form matches the quoted goods_id in the favorites
        // JSON.
        String goodsId = String.valueOf(gifts.selectedCardId);
        gifts.searchLayout.getRootView().findViewById(R.id.iv_add_wish).performClick();
        assertTrue(Screens.waitFor(() -> gifts.getString(R.string.add_to_luckybox_ok).equals(ShadowToast.getTextOfLatestToast()), 5000));
        // favorites_list must name the selected goods, so adding went through to the member's
        // favorites.
        assertTrue(post("act", "member_favorites", "op", "favorites_list", "key", key).toString().contains("\"goods_id\":\"" + goodsId + "\""));

        // The send button opens the goods detail with the same goods_id rather than buying
        // directly.
        gifts.searchLayout.getRootView().findViewById(R.id.iv_gift_send).performClick();
        Intent buy = shadowOf(gifts.getActivity()).getNextStartedActivity();
        assertEquals(NewGoodsDetailActivity_.class.getName(), buy.getComponent().getClassName());
        assertEquals(gifts.selectedCardId, buy.getIntExtra("goods_id", 0));

        gifts.searchLayout.getRootView().findViewById(R.id.iv_share_good).performClick();
        Intent share = shadowOf(gifts.getActivity()).getNextStartedActivity();
        assertEquals(ShareActivity_.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("url").endsWith("goods_id=" + goodsId));
        // The share text starts with the member name and a colon.
        assertTrue(share.getStringExtra("text").startsWith("xiaohong:"));
    }

    @Test
    public void theLuckyBoxAsksAGuestToLogIn() throws Exception {
        // No login here, so the lucky box refuses and asks the guest to log in.
        NewHappySendFragment gifts = openGifts();
        gifts.searchLayout.getRootView().findViewById(R.id.iv_add_wish).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(gifts.getActivity()).getNextStartedActivity();
        assertEquals(ReLoginActivity_.class.getName(), login.getComponent().getClassName());
        // The lucky box passes backType 5 to the login screen; the messages entry below passes 2.
        assertEquals(5, login.getIntExtra("backType", 0));
    }

    @Test
    public void aGiftCardIsOrderedForAFriend() throws Exception {
        login("xiaoming");
        NewHappySendFragment gifts = openGifts();
        // tv_gift_card switches commodityPager to page 1 and loads the gift prices and the friends
        // list.
        gifts.getView().findViewById(R.id.tv_gift_card).performClick();
        assertTrue(Screens.waitFor(() -> gifts.giftPrices.size() == 4 && !gifts.giftFriends.isEmpty(), 5000));
        assertEquals(1, gifts.commodityPager.getCurrentItem());
        View page = gifts.receiveLayout.getRootView();
        // Confirming before a price is chosen gives the choose-price toast.
        page.findViewById(R.id.tv_ok).performClick();
        assertEquals("请选择价格", ShadowToast.getTextOfLatestToast());

        ViewGroup prices = page.findViewById(R.id.rv_price);
        // rv_price is waited on until it has built its 4 children.
        assertTrue(Screens.waitFor(() -> prices.getChildCount() == 4, 2000));
        // Picking the price at index 1 gives the order price 100 checked below.
        prices.getChildAt(1).findViewById(R.id.tv_price).performClick();
        // receiveLayout opens recipientPopup, whose list holds the friends.
        gifts.receiveLayout.performClick();
        ListView friends = (ListView) gifts.recipientPopup.getContentView().findViewById(R.id.lv_rec_people);
        friends.performItemClick(null, 0, 0);
        // The first friend's name then shows as the chosen recipient.
        assertTrue(Screens.texts(gifts.getActivity()).contains(gifts.giftFriends.get(0).getMember_name()));
        page.findViewById(R.id.tv_ok).performClick();
        // peek leaves the intent in place; get then takes it for the checks.
        assertTrue(Screens.waitFor(() -> shadowOf(gifts.getActivity()).peekNextStartedActivity() != null, 5000));
        Intent pay = shadowOf(gifts.getActivity()).getNextStartedActivity();
        assertEquals(PayOrderActivity_.class.getName(), pay.getComponent().getClassName());
        assertEquals("100", pay.getStringExtra("price"));
    }

    @Test
    public void sendGiftCardAndMessagesOpenFromTheGiftTab() throws Exception {
        NewHappySendFragment gifts = openGifts();
        // Sending a gift card opens its screen without asking for a login.
        gifts.getView().findViewById(R.id.ll_send_gift).performClick();
        assertEquals(SendGiftCardActivity_.class.getName(), shadowOf(gifts.getActivity()).getNextStartedActivity().getComponent().getClassName());
        gifts.getView().findViewById(R.id.ll_messages).performClick();
        Intent login = shadowOf(gifts.getActivity()).getNextStartedActivity();
        assertEquals(ReLoginActivity_.class.getName(), login.getComponent().getClassName());
        // Messages need a member, so a guest is sent to login with backType 2.
        assertEquals(2, login.getIntExtra("backType", 0));
    }
}
