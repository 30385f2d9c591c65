/*
 * Binds wish-list goods into list rows, each showing an image sized as a square one third of the
 * screen width, plus a choice marker. The selectMode flag is shared with FavGoodsClickListener. It
 * decides whether a tap on the image toggles the item's chosen state or opens the goods detail
 * screen. setSelectMode changes only the flag, so rows show or hide their choose layout the next
 * time getView binds them.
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
import cn.ixlalor.wantease.entity.FavGoodsCollect;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 心愿单商品
 */
public class FavGoodsAdapter2 extends BaseListAdapter<FavGoodsCollect> {


    /**
     * Package-private so FavGoodsClickListener can read it directly when a tap arrives.
     */
    boolean selectMode = false;

    public FavGoodsAdapter2(Context context, int layoutID, List<FavGoodsCollect> list) {
        super(context, layoutID, list);
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FavGoodsCollect collect = getItem(position);
        FavGoodsHolder holder = null;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new FavGoodsHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FavGoodsHolder) convertView.getTag();
        }
        // The choose layout shows only in select mode. The marker below is repainted in both
        // modes, so a recycled row never keeps another item's chosen state.
        if (selectMode) {
            holder.chooseLayout.setVisibility(View.VISIBLE);
        } else {
            holder.chooseLayout.setVisibility(View.GONE);
        }
        if (collect
                .isChoose()) {
            holder.chooseIcon.setBackgroundResource(R.mipmap.icon_choose_do);
        } else {
            holder.chooseIcon.setBackgroundResource(R.mipmap.icon_choose_un);
        }

        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        // The context is cast to Activity for screen sizing, so this adapter must be built with an
        // Activity context.
        ScreenLayoutUtils.sizeWidthDiv3Square((Activity) getContext(), layoutParams);
        holder.imageView.setLayoutParams(layoutParams);

        FrescoImageLoader.displayImage(holder.imageView, collect.getGoods_image_url());

        // A new listener is attached on each bind, carrying this row's item, position and holder,
        // so a recycled view acts on the item it now shows.
        holder.imageView.setOnClickListener(new FavGoodsClickListener(this, collect, position, holder));

        return convertView;
    }

    /**
     * Caches the row's views in the convert view's tag, so findViewById runs only when a row is
     * first inflated.
     */
    static class FavGoodsHolder {
        LinearLayout     chooseLayout;
        SimpleDraweeView imageView;
        TextView         chooseIcon;

        public FavGoodsHolder(View view) {
            imageView = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            chooseLayout = (LinearLayout) view.findViewById(R.id.ll_choose);
            chooseIcon = (TextView) view.findViewById(R.id.cb_goods);
        }
    }
}
