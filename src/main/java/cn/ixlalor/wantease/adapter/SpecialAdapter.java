/*
 * Binds each GcSpecial to a row with a banner picture and a horizontal strip of its goods served
 * by SpecialGoodsAdapter. Rows are recycled through a view holder in the row's tag. Each bind
 * resizes the banner through ScreenLayoutUtils, loads it with FrescoImageLoader and gives the
 * strip a new layout manager and adapter. Both the banner click and the strip's see-more tile open
 * the special's detail screen with the same special_id.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.GcSpecial;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.weiget.ScrollLinearLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SpecialAdapter extends BaseListAdapter<GcSpecial> {

    public SpecialAdapter(Context context, int textViewResourceId, List<GcSpecial> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GcSpecial item = getItem(position);

        SpecialViewHolder holder = null;

        if (convertView == null) {
            convertView = inflateItemView();
            holder = new SpecialViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SpecialViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams params = holder.banner.getLayoutParams();
        // The adapter's context is cast to Activity here and again for the goods adapter, so the
        // adapter must be built with an Activity.
        ScreenLayoutUtils.sizeFullWidthRatio107To140((Activity) getContext(), params);
        holder.banner.setLayoutParams(params);
        FrescoImageLoader.displayImage(holder.banner, item.getSpecial_banner());
        // Without a goods list the strip's adapter is cleared, so a recycled row shows no goods
        // from the previous special.
        if (item.getGoods_list() != null) {
            ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.goodsList.setLayoutManager(layoutManager);
            // The goods list is passed by reference, so the strip shows that list's current
            // contents. SpecialGoodsAdapter turns its last entry into the see-more tile.
            SpecialGoodsAdapter adapter = new SpecialGoodsAdapter((Activity) getContext(),item.getGoods_list(),item.getSpecial_id());
            holder.goodsList.setAdapter(adapter);
        } else {
            holder.goodsList.setAdapter(null);
        }

        // A new listener is made on each bind, so the click opens this item and not whatever the
        // row showed before.
        holder.banner.setOnClickListener(new SpecialClickListener(this, item));
        return convertView;
    }



    /**
     * view holder
     */
    static class SpecialViewHolder {
        SimpleDraweeView banner;
        RecyclerView goodsList;

        public SpecialViewHolder(View view) {
            banner = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            goodsList = (RecyclerView) view.findViewById(R.id.rv_spe_pic);
        }
    }
}
