/*
 * Shows goods as list rows with a picture, name and price, relying on BaseListAdapter for item
 * access and row inflation. Rows are reused through a GoodsHolder kept in the view's tag. The
 * context passed in must be an Activity, because picture sizing casts it.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.Goods;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GoodsAdapter extends BaseListAdapter<Goods> {
    public GoodsAdapter(Context context, int layoutRID, List<Goods> data) {
        super(context, layoutRID, data);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Goods goods = getItem(position);
        GoodsHolder holder;
        // A row is inflated and its views are looked up only when none is available for reuse.
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new GoodsHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodsHolder) convertView.getTag();
        }

        ViewGroup.LayoutParams layoutParams = holder.pic.getLayoutParams();
        // The cast throws ClassCastException unless the context is an Activity. The params are
        // changed in place and then set back so the picture takes the new size.
        ScreenLayoutUtils.sizeHalfWidthSquare((Activity) getContext(), layoutParams);
        holder.pic.setLayoutParams(layoutParams);
        FrescoImageLoader.displayImage(holder.pic, goods.getGoods_image_url());

        TextViewUtils.setTextSafely(holder.name, goods.getGoods_name());
        // The price gets a yen sign in front; for example, a price of 12.50 displays as ¥12.50.
        // String concatenation turns a null price into the text ¥null.
        TextViewUtils.setTextSafely(holder.price, "¥" + goods.getGoods_price());

        return convertView;
    }

    static class GoodsHolder {
        SimpleDraweeView pic;
        TextView name;
        TextView price;

        GoodsHolder(View view) {
            pic = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            // The name is shown in the view with id tv_context.
            name = (TextView) view.findViewById(R.id.tv_context);
            price = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
