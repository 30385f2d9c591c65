/*
 * Fills grid cells with gift goods: a screen-sized picture, the goods name, and the promotion
 * price with a leading yuan sign. It builds on BaseListAdapter, using its getItem, inflateItemView
 * and getContext. Cells are recycled through a BuyGiftViewHolder stored in the view tag, so child
 * views are looked up only when a cell is first inflated.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.BuyGiftL;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GoodsGridAdapter extends BaseListAdapter<BuyGiftL> {
    public GoodsGridAdapter(Context context, int layoutResId, List<BuyGiftL> data) {
        super(context, layoutResId, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BuyGiftL buyGiftL = getItem(position);
        BuyGiftViewHolder holder;
        if (null == convertView) {
            convertView = inflateItemView();
            holder = new BuyGiftViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BuyGiftViewHolder) convertView.getTag();
        }

        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // The cast needs the adapter to be built with an Activity as its context; any other
        // Context throws ClassCastException here on the first bind.
        ScreenLayoutUtils.resizeGiftPic((Activity) getContext(),params);
        holder.image.setLayoutParams(params);

        FrescoImageLoader.displayImage(holder.image, buyGiftL.getGoods_image_url());
        TextViewUtils.setTextSafely(holder.title, buyGiftL.getGoods_name());

        // Concatenation always gives setTextSafely a non-null string; a null promotion price is
        // rendered as the text null after the sign.
        TextViewUtils.setTextSafely(holder.price, "\u00A5" + buyGiftL.getGoods_promotion_price());

        return convertView;
    }

    /**
     * Looks up the picture, title and price views once per inflated cell, so later binds of a
     * recycled cell skip findViewById.
     */
    static class BuyGiftViewHolder {
        SimpleDraweeView image;
        TextView title;
        TextView price;

        public BuyGiftViewHolder(View convertView) {

            image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_pic);
            title = (TextView) convertView.findViewById(R.id.tv_context);
            price = (TextView) convertView.findViewById(R.id.tv_price);

        }


    }

}
