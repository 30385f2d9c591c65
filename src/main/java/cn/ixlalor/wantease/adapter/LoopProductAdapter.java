/*
 * Adapter for an endlessly scrolling product strip: each row shows a product picture sized from
 * the screen width, its name and a yen price. getCount turns a non-empty list into a near-endless
 * row count, and getView folds each position back onto the list. Rows are reused through a
 * ViewHolder stored as the view's tag.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.ProductHome;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Endless carousel adapter: it reports Integer.MAX_VALUE rows (none for an empty list) and maps each position back onto the
 * real list with modulo.
 */
public class LoopProductAdapter extends BaseListAdapter<ProductHome> {
    /**
     * The list passed to the constructor, kept here for the emptiness check and the modulo.
     */
    private List<ProductHome> products;

    public LoopProductAdapter(Context context, int layoutResId, List<ProductHome> listData) {
        super(context, layoutResId, listData);
        this.products = listData;
    }

    @Override
    public int getCount() {
        //Integer.MAX_VALUE为最大值，可以认为是无限循环，模拟无限轮播
        // 由于每次都要从adapter获取数据，然后重新调用getView进行绘制布局，而数据源只有几行，所以可以一直滚动下去
        if (products == null || products.isEmpty()) {
            return 0;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // For example, with 3 products position 7 shows product 1. An empty list reports no rows,
        // so it never reaches here.
        ProductHome product = getItem(i%products.size());

        // A recycled row already carries its holder as the tag. A new row is inflated and tagged
        // so that later calls can skip the view lookups.
        if (view == null) {
            view = inflateItemView();
            holder =new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        //设置条目大小
        ViewGroup.LayoutParams layoutParams = holder.picture.getLayoutParams();
        // getContext is cast to Activity, so this adapter must be built with an Activity context
        // or the cast fails.
        ScreenLayoutUtils.sizeWidthDiv2Point2Square((Activity) getContext(), layoutParams);
        holder.picture.setLayoutParams(layoutParams);

        FrescoImageLoader.displayImage(holder.picture, product.getGoods_image());
        TextViewUtils.setTextSafely(holder.content, product.getGoods_name());
        // The price is the raw goods_price value after a ¥ sign; for example, 12.50 reads ¥12.50.
        TextViewUtils.setTextSafely(holder.price, "¥" + product.getGoods_price());
        return view;
    }

    static class ViewHolder {
        SimpleDraweeView picture;
        TextView content;
        TextView price;
        LinearLayout background;

        public ViewHolder(View view) {
            picture = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            content = (TextView) view.findViewById(R.id.tv_context);
            price = (TextView) view.findViewById(R.id.tv_price);
            background = (LinearLayout)view.findViewById(R.id.ll_bg);
        }
    }
}
