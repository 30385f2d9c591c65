/*
 * Click handler for a gift-card price chip. It posts an Event.ChooseGiftPrice with the chip's card
 * price and adapter position on the default EventBus, and leaves the selection change to the
 * event's subscribers.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.GiftCardPrice;

import de.greenrobot.event.EventBus;

class GiftCardPriceClickListener implements View.OnClickListener {
    final GiftCardPriceAdapter adapter;
    final GiftCardPrice price;
    final int position;

    GiftCardPriceClickListener(GiftCardPriceAdapter adapter, GiftCardPrice price, int position) {
        this.adapter = adapter;
        this.price = price;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        EventBus.getDefault().post(new Event.ChooseGiftPrice(price.getCard_price(), position));
    }
}
