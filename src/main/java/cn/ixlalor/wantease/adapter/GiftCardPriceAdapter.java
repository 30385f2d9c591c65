/*
 * RecyclerView adapter that shows each gift-card price as a selectable chip whose look follows the
 * item's choose flag. onCreateViewHolder inflates lv_gift_card_price_item, and onBindViewHolder
 * styles and labels the chip. Each tap goes through GiftCardPriceClickListener as an
 * Event.ChooseGiftPrice. The adapter never changes the choose flags itself, so a new choice shows
 * only after the flags are updated and the items are bound again.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.GiftCardPrice;
import cn.ixlalor.wantease.utils.TextViewUtils;

import java.util.List;

public class GiftCardPriceAdapter extends RecyclerView.Adapter<GiftCardPriceAdapter.GiftCardPriceHolder> {
    private LayoutInflater inflater;
    private List<GiftCardPrice> prices;
    private Activity activity;

    public GiftCardPriceAdapter(Activity activity, List<GiftCardPrice> prices) {
        this.inflater = LayoutInflater.from(activity);
        this.prices = prices;
        this.activity = activity;
    }

    @Override
    public GiftCardPriceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.lv_gift_card_price_item, parent, false);
        GiftCardPriceHolder iconsHolder = new GiftCardPriceHolder(view);
        return iconsHolder;
    }

    @Override
    public void onBindViewHolder(GiftCardPriceHolder holder, final int position) {
        final GiftCardPrice priceData = prices.get(position);
        // Chosen prices get white text on the pressed background, and the others get dark grey
        // text on the plain background. Both branches set the colour and the background, so a
        // recycled holder keeps no styling from its previous item.
        if (priceData.isChoose()) {
            holder.priceText.setTextColor(activity.getResources().getColor(R.color.color_ffffff));
            holder.priceText.setBackgroundResource(R.drawable.icon_gray_bg_pressed);
        } else {
            holder.priceText.setBackgroundResource(R.drawable.icon_gray_bg_pic);
            holder.priceText.setTextColor(activity.getResources().getColor(R.color.color_333333));
        }

        // Padding is set after the background because setting a background resource can replace
        // the view's padding with the drawable's own. The values are raw pixels.
        holder.priceText.setPadding(25, 10, 25, 10);
        // The label has a space after the sign, so a card price of 100 shows as "¥ 100".
        TextViewUtils.setTextSafely(holder.priceText, "¥ " + priceData.getCard_price());
        holder.priceText.setOnClickListener(new GiftCardPriceClickListener(this, priceData, position));
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so outside changes to it show up once the adapter is
        // notified.
        return prices.size();
    }

    public class GiftCardPriceHolder extends RecyclerView.ViewHolder {
        TextView priceText;

        public GiftCardPriceHolder(View view) {
            super(view);
            priceText = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
