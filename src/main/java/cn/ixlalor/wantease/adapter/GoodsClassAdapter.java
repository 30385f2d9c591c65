/*
 * Binds goods categories to list or grid cells that show only a picture. getView recycles cells
 * through a GoodsClassHolder kept in the view tag, sizes the picture with the goods-class image
 * size and loads the category image through Fresco on every bind. The context must be an Activity,
 * because of the sizing cast.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.b.IntegerCallback;
import cn.ixlalor.wantease.entity.GoodsClassL;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.weiget.MyGridView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GoodsClassAdapter extends BaseListAdapter<GoodsClassL> {
    private IntegerCallback imageHelper = null;
    private MyGridView gridView;

    public GoodsClassAdapter(Context context, int layoutId, List<GoodsClassL> items) {
        super(context, layoutId, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsClassL item = getItem(position);
        GoodsClassHolder holder;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new GoodsClassHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (GoodsClassHolder) convertView.getTag();

        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // The params come from the inflated layout and are resized on each bind, so every cell
        // gets the same screen-derived picture size.
        ScreenLayoutUtils.setGoodsClassImageSize((Activity) getContext(), params);
        holder.image.setLayoutParams(params);

        // The image is loaded on every bind with no tag check, so a recycled cell always switches
        // to the current category's picture.
        FrescoImageLoader.displayImage(holder.image, item.getImage());
        return convertView;
    }

    static class GoodsClassHolder {
        SimpleDraweeView image;

        public GoodsClassHolder(View view) {
            image = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
        }
    }
}
