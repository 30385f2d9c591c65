/*
 * Binds each SpecialGoodsItem to a row with a picture, a name and a price. Rows are recycled
 * through a view holder kept as the row's tag. Every bind resizes the picture through
 * ScreenLayoutUtils, which needs the adapter's context to be an Activity, loads it with
 * FrescoImageLoader and writes the promotion price after a ¥ sign.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.SpecialGoodsItem;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GoodsItemAdapter extends BaseListAdapter<SpecialGoodsItem> {
    public GoodsItemAdapter(Context context, int textViewResourceId, List<SpecialGoodsItem> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpecialGoodsItem item = getItem(position);

        GoodsItemViewHolder holder = null;

        // A new row is inflated and its child views are looked up once; a recycled row reuses the
        // holder from its tag.
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new GoodsItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodsItemViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        ScreenLayoutUtils.sizeHalfWidthSquare((Activity) getContext(), params);
        holder.image.setLayoutParams(params);
        FrescoImageLoader.displayImage(holder.image, item.getGoods_image());
        TextViewUtils.setTextSafely(holder.name, item.getGoods_name());
        // The price is not formatted, so the text is whatever the promotion price value prints as,
        // placed after the ¥ sign.
        TextViewUtils.setTextSafely(holder.price, "¥" + item.getGoods_promotion_price());
        return convertView;
    }

    /**
     * view holder
     */
    static class GoodsItemViewHolder {
        SimpleDraweeView image;
        TextView name;
        TextView price;

        public GoodsItemViewHolder(View view) {
            image = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            name = (TextView) view.findViewById(R.id.tv_context);
            price = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
