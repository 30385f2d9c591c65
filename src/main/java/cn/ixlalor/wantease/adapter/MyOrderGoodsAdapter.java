/*
 * Adapter for the goods list nested in each order row of OrderListAdapter: every row shows a
 * square picture sized from the screen width, the goods name, a yen price and a quantity. Rows are
 * reused through a tagged ViewHolder. OrderGoodsClickListener2 maps taps on these rows back to the
 * same goods list by index.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.MyOrderGoods;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Description  ： 购物车订单里的商品简略信息Adapter
 */

public class MyOrderGoodsAdapter extends BaseListAdapter<MyOrderGoods> {
    public MyOrderGoodsAdapter(Context context, int layoutResId, List<MyOrderGoods> listData) {
        super(context, layoutResId, listData);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        MyOrderGoods myOrderGoods = getItem(i);

        // New rows are inflated and tagged with their holder; recycled rows reuse the tag, so the
        // findViewById lookups run once per row view.
        if (view == null) {
            view = inflateItemView();
            holder =new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //商品图片的长宽设置
        ViewGroup.LayoutParams layoutParams = holder.picture.getLayoutParams();
        // getContext is cast to Activity here, so this adapter needs an Activity context.
        ScreenLayoutUtils.sizeWidthDiv4Square((Activity) getContext(), layoutParams);
        holder.picture.setLayoutParams(layoutParams);

        /*设置订单里商品的简略信息*/
        FrescoImageLoader.displayImage(holder.picture, myOrderGoods.getGoods_image());
        TextViewUtils.setTextSafely(holder.goodsName, myOrderGoods.getGoods_name());
        TextViewUtils.setTextSafely(holder.price, "¥" +myOrderGoods.getGoods_price());
        // The quantity reads as, for example, X 2 for a goods_num of 2.
        TextViewUtils.setTextSafely(holder.goodsNum, "X " +myOrderGoods.getGoods_num());

        return view;
    }
    static class ViewHolder {
        SimpleDraweeView picture;
        TextView goodsName;
        TextView price;
        TextView goodsNum;

        public ViewHolder(View view) {
            picture = (SimpleDraweeView)view.findViewById(R.id.sdv_pic);
            goodsName = (TextView)view.findViewById(R.id.tv_goods_name);
            price = (TextView)view.findViewById(R.id.tv_good_price);
            goodsNum = (TextView)view.findViewById(R.id.tv_good_num);
        }
    }
}
