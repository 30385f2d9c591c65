/*
 * Fills gift-purchase list rows with a picture, name, price and click count for each BuyGiftL
 * item. getView reuses recycled rows through a holder stored in the view tag and resizes the
 * picture before loading it with Fresco. It writes every field on each call, so a reused row never
 * keeps the previous item's values.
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

public class BuyGiftAdapter extends BaseListAdapter<BuyGiftL> {

    public BuyGiftAdapter(Context context, int layoutRes, List<BuyGiftL> objects) {
        super(context, layoutRes, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BuyGiftL buyGiftL = getItem(position);
        BuyGiftViewHolder holder = null;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new BuyGiftViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BuyGiftViewHolder) convertView.getTag();
        }
        // The picture's layout params are changed through ScreenLayoutUtils and set back on the
        // view; the cast requires the adapter's context to be an Activity, otherwise it throws
        // ClassCastException.
        ViewGroup.LayoutParams params=holder.imageView.getLayoutParams();
        ScreenLayoutUtils.sizeHalfWidthSquare((Activity)getContext(),params);
        holder.imageView.setLayoutParams(params);
        FrescoImageLoader.displayImage(holder.imageView,buyGiftL.getGoods_image_url());
        TextViewUtils.setTextSafely(holder.nameView, buyGiftL.getGoods_name());
        // The promotion price gets a "¥" prefix, so a price of 12.5 appears as ¥12.5.
        TextViewUtils.setTextSafely(holder.priceView,"¥" + buyGiftL.getGoods_promotion_price());
        TextViewUtils.setTextSafely(holder.clickCountView,buyGiftL.getGoods_click());
        return convertView;
    }

    static class BuyGiftViewHolder {
        SimpleDraweeView imageView;
        TextView nameView;
        TextView priceView;
        TextView clickCountView;

        public BuyGiftViewHolder(View root) {
            imageView = (SimpleDraweeView) root.findViewById(R.id.sdv_pic);
            nameView = (TextView) root.findViewById(R.id.tv_context);
            priceView= (TextView) root.findViewById(R.id.tv_price);
            clickCountView = (TextView) root.findViewById(R.id.tv_like_num);
        }
    }
}
