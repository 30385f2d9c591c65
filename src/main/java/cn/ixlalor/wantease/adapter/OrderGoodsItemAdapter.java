/*
 * Adapter for the goods rows that StoreCartAdapter nests in each store block: every row shows a
 * square picture sized from the screen width, the goods name, a yen price and a quantity. Rows are
 * reused through a tagged ViewHolder. StoreCartGoodsClickListener maps taps back to the same goods
 * list by index.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.OrderGoodsItem;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class OrderGoodsItemAdapter extends BaseListAdapter<OrderGoodsItem> {
    public OrderGoodsItemAdapter(Context context, int layoutResId, List<OrderGoodsItem> listData) {
        super(context, layoutResId, listData);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        OrderGoodsItem orderGoodsItem = getItem(i);
        // A holder is inflated and tagged only for new rows; recycled rows read it back from the
        // tag, so the lookups run once per row view.
        if (view == null) {
            view = inflateItemView();
            holder =new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //商品图片的长宽设置
        ViewGroup.LayoutParams layoutParams = holder.picture.getLayoutParams();
        // Needs an Activity context, because getContext is cast here.
        ScreenLayoutUtils.sizeWidthDiv4Square((Activity) getContext(), layoutParams);
        holder.picture.setLayoutParams(layoutParams);

        /*设置订单里商品的简略信息*/
        FrescoImageLoader.displayImage(holder.picture, orderGoodsItem.getGoods_image_url());
        TextViewUtils.setTextSafely(holder.name, orderGoodsItem.getGoods_name());
        TextViewUtils.setTextSafely(holder.price, "¥" + orderGoodsItem.getGoods_price());
        // For example, a goods_num of 3 shows as X 3.
        TextViewUtils.setTextSafely(holder.count, "X " + orderGoodsItem.getGoods_num());

        return view;
    }

    static class ViewHolder {
        SimpleDraweeView picture;
        TextView name;
        TextView price;
        TextView count;

        public ViewHolder(View view) {
            picture = (SimpleDraweeView)view.findViewById(R.id.sdv_pic);
            name = (TextView)view.findViewById(R.id.tv_goods_name);
            price = (TextView)view.findViewById(R.id.tv_good_price);
            count = (TextView)view.findViewById(R.id.tv_good_num);
        }
    }
}
