/*
 * Binds favourite-goods records to list rows and posts a delete request when a row's follow icon
 * is tapped. getView reuses each row's FavGoodsHolder through the view tag, sizes the picture from
 * the screen, loads it through Fresco and fills in the name and price. FavGoodsDelClickListener
 * then carries the bound record and its position to the event bus. The adapter's context must be
 * an Activity, because the image sizing casts it.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.FavGoodsCollect;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FavGoodsAdapter extends BaseListAdapter<FavGoodsCollect> {
    public FavGoodsAdapter(Context context, int layoutId, List<FavGoodsCollect> items) {
        super(context, layoutId, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FavGoodsCollect item = getItem(position);
        FavGoodsHolder holder;
        // Rows are recycled. A fresh row gets a holder stored in its tag and a reused row reads it
        // back, so the view lookups run once per row.
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new FavGoodsHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (FavGoodsHolder) convertView.getTag();

        // The size is applied on every bind, not only on inflation. The sizing call's result is
        // not used, so it works on this params object, which is then set back on the view.
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        ScreenLayoutUtils.setFavGoodsImageSize((Activity) getContext(), params);
        holder.image.setLayoutParams(params);
        FrescoImageLoader.displayImage(holder.image, item.getGoods_image_url());
        TextViewUtils.setTextSafely(holder.nameText, item.getGoods_name());
        // The price is shown as the currency sign followed by the raw value, so 12.50 becomes
        // ￥12.50.
        TextViewUtils.setTextSafely(holder.priceText, "￥" + item.getGoods_price());
        // Each bind sets a new listener that captures this row's record and position. It replaces
        // the listener left by the row's previous item.
        holder.followIcon.setOnClickListener(new FavGoodsDelClickListener(this, item, position));
        return convertView;
    }

    static class FavGoodsHolder {
        SimpleDraweeView image;
        TextView nameText;
        TextView colorText;
        TextView sizeText;
        TextView priceText;
        ImageView followIcon;

        public FavGoodsHolder(View view) {
            image = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            nameText = (TextView) view.findViewById(R.id.tv_goods_name);
            colorText = (TextView) view.findViewById(R.id.tv_color);
            sizeText = (TextView) view.findViewById(R.id.tv_size);
            priceText = (TextView) view.findViewById(R.id.tv_goods_price);
            followIcon = (ImageView) view.findViewById(R.id.iv_follow);
        }
    }
}
