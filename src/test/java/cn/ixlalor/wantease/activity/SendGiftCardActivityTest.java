/*
 * Logs in before each test and checks the gift card sending screen. After a card worth 100 is
 * bought, the not-sent list must show it and a tapped row must become the chosen card. The send
 * button must then open the greeting card maker with that card's order id and a text starting with
 * the sender's name and a colon. Without a choice, sending is refused with a toast.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendGiftCardActivityTest {

    /**
     * Login key of the member set up before each test, and only the first test uses it to buy a
     * card.
     */
    String key;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        key = Member.login("xiaoming");
    }

    @Test
    public void listsMyUnsentCardsAndSendsTheChosenOneToMakeAGreetingCard() throws Exception {
        Member.post("act=member_buy&op=buy_card&card_price=100&member_id=2&key=" + key);
        SendGiftCardActivity_ activity = Robolectric.buildActivity(SendGiftCardActivity_.class).setup().get();
        // The placeholder text is awaited first, so the list has loaded before its rows are read.
        assertTrue(Screens.waitFor(() -> Screens.texts(activity).contains("暂未制作贺卡"), 5000));
        assertTrue(Screens.texts(activity).stream().anyMatch(t -> t.startsWith("礼品卡 ¥100")));

        ListView list = activity.notSentListView.getRefreshableView();
        // List position 1 is checked against notSentCards index 0, an offset of one, so the
        // adapter's position 0 is not a card entry.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        activity.findViewById(R.id.tv_send_or_return_gift).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakeGreetingCardActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.notSentCards.get(0).getOrder_id(), next.getStringExtra("order_id"));
        assertTrue(next.getStringExtra("text").startsWith("xiaoming:"));
    }

    @Test
    public void asksToChooseAGiftFirst() {
        SendGiftCardActivity_ activity = Robolectric.buildActivity(SendGiftCardActivity_.class).setup().get();
        activity.findViewById(R.id.tv_send_or_return_gift).performClick();
        assertEquals("请选择礼品", ShadowToast.getTextOfLatestToast());
    }
}
