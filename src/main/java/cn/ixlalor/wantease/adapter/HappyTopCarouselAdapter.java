/*
 * Drives an endless carousel over HappyTop goods. When the list is not empty it reports
 * Integer.MAX_VALUE rows, and getView folds each raw position back onto the list by taking it
 * modulo the list size. Each row shows a rounded square image, the goods name and the price.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.HappyTop;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 循环列表适配器，位置对数据长度取模
 */
public class HappyTopCarouselAdapter extends BaseListAdapter<HappyTop> {

    /**
     * The caller's list reference, read for both the count and the modulo, so changes to that list
     * object show on the next layout.
     */
    private List<HappyTop> items2;

    public HappyTopCarouselAdapter(Context context, int layoutID, List<HappyTop> list) {
        super(context, layoutID, list);
        items2 = list;
    }

    @Override
    public int getCount() {
        // The huge count makes scrolling look endless, while getView keeps every index inside the
        // real list.
        return items2.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Example: with 4 items, position 9 shows item 1. An empty list reports a count of zero,
        // so this is not reached with a zero size.
        final int actualPosition = position % items2.size();
        // getItem receives the folded index, not the raw position, so it stays within 0 to size
        // minus one.
        HappyTop happyTop = getItem(actualPosition);
        HappyTopHolder holder = null;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new HappyTopHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HappyTopHolder) convertView.getTag();
        }

        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        // Image size comes from the screen width through an Activity cast, so the adapter needs an
        // Activity context.
        ScreenLayoutUtils.sizeWidthDiv1Point6Square((Activity) getContext(), layoutParams);
        holder.imageView.setLayoutParams(layoutParams);

        // Corners are rounded with an 8-pixel radius. The title and price go through
        // setTextSafely, with the price prefixed by ¥.
        FrescoImageLoader.displayRounded(holder.imageView, happyTop.getGoods_image(), 8.0F);
        TextViewUtils.setTextSafely(holder.titleView, happyTop.getGoods_name());
        TextViewUtils.setTextSafely(holder.priceView, "¥" + happyTop.getGoods_price());
        return convertView;
    }

    static class HappyTopHolder {
        SimpleDraweeView imageView;
        TextView         titleView;
        TextView         priceView;

        public HappyTopHolder(View view) {
            imageView = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            titleView = (TextView) view.findViewById(R.id.tv_context);
            priceView = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
