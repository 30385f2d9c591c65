/*
 * Shows best-selling goods in a RecyclerView, one card per entry of the gifts list.
 * onCreateViewHolder inflates a card and wraps it in a GoodsViewHolder, and onBindViewHolder casts
 * the holder back and fills it from the entry at that position. Binding sizes the picture through
 * ScreenLayoutUtils, loads it with rounded corners, prints the promotion price after a yuan sign
 * and gives the card's see layout a GoodsClickListener that opens the goods detail screen.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.BuyGiftL;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * 热销商品adapter
 */
public class HotGoodsAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private ArrayList<BuyGiftL> gifts;
    /**
     * Package-visible so GoodsClickListener can start the detail activity from it.
     */
    Activity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a GoodsViewHolder.
        bindGoods((GoodsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createGoodsHolder(viewGroup, viewType);
    }

    public HotGoodsAdapter(Activity activity, ArrayList<BuyGiftL> gifts) {
        inflater = LayoutInflater.from(activity);
        this.gifts = gifts;
        this.activity = activity;
    }

    public GoodsViewHolder createGoodsHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.lv_hot_sell_goods_item, parent, false);
        GoodsViewHolder goodsViewHolder = new GoodsViewHolder(view);
        return goodsViewHolder;
    }

    public void bindGoods(GoodsViewHolder holder, int position) {
        BuyGiftL gift = gifts.get(position);
        ViewGroup.LayoutParams params = holder.picView.getLayoutParams();
        // The params object is changed in place and set back, so every bind, including one on a
        // recycled holder, applies the screen-based size.
        ScreenLayoutUtils.sizeWidthDiv4SquareAlt(activity, params);
        holder.picView.setLayoutParams(params);
        // 8f is the corner radius handed to the loader.
        FrescoImageLoader.displayRounded(holder.picView, gift.getGoods_image_url(), 8f);
        TextViewUtils.setTextSafely(holder.priceView, "¥" + gift.getGoods_promotion_price());
        bindGoodsClick(holder, gift, position);
    }

    private void bindGoodsClick(GoodsViewHolder holder, BuyGiftL gift, int position) {
        // Replaced on each bind so a recycled card opens its current item rather than the one it
        // showed before.
        holder.seeLayout.setOnClickListener(new GoodsClickListener(this, gift));
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the count follows changes made to it by the caller.
        return gifts.size();
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView picView;
        TextView priceView;
        LinearLayout seeLayout;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            picView = (SimpleDraweeView) itemView.findViewById(R.id.iv_top_pic);
            seeLayout = (LinearLayout) itemView.findViewById(R.id.ll_see);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
