/*
 * Feeds a looping list of popular goods to a list view, with each virtual position mapped back
 * onto the real list. Each row reuses a ViewHolder stored in the view's tag, sizes its picture
 * from the host activity's screen, loads the image through Fresco and fills in name and price.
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
import cn.ixlalor.wantease.entity.entities.GoodsPopular;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GoodsPopularAdapter extends BaseListAdapter<GoodsPopular>
{
    /**
     * The same list handed to the base class; getCount and the position mapping read it directly.
     */
    private List<GoodsPopular> goods;

    public GoodsPopularAdapter(Context paramContext, int paramInt, List<GoodsPopular> paramList)
    {
        super(paramContext, paramInt, paramList);
        this.goods = paramList;
    }

    // reports an endless list so the items repeat in a loop
    @Override
    public int getCount()
    {
        return this.goods.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public View getView(int position, View paramView, ViewGroup paramViewGroup)
    {
        // Maps the virtual position onto the real list, for example position 7 with 3 goods gives
        // index 1. An empty list reports no items, so this is not reached then.
        int i = position % this.goods.size();
        // Fetched by the mapped index, which always lies in 0 to size-1, never by the virtual
        // position.
        GoodsPopular localGoodsPopular = getItem(i);
        ViewHolder holder = null;
        if (paramView == null)
        {
            // A row view is inflated only when no recycled one is offered; its holder is then
            // stored in the tag for later reuse.
            paramView = inflateItemView();
            holder = new ViewHolder(paramView);
            paramView.setTag(holder);
        } else {
            holder = (ViewHolder)paramView.getTag();
        }
        android.view.ViewGroup.LayoutParams localLayoutParams = holder.picture.getLayoutParams();
        // Recomputed on every bind; getContext() must be an Activity or this cast fails.
        ScreenLayoutUtils.sizeWidthDiv2Point2Square((Activity)getContext(), localLayoutParams);
        holder.picture.setLayoutParams(localLayoutParams);
        FrescoImageLoader.displayImage(holder.picture, localGoodsPopular.getGoods_image());
        TextViewUtils.setTextSafely(holder.title, localGoodsPopular.getGoods_name());
        // Price text is the yuan sign followed by the promotion price.
        TextViewUtils.setTextSafely(holder.price, "¥" + localGoodsPopular.getGoods_promotion_price());
        return paramView;
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated view.
     */
    static class ViewHolder
    {
        LinearLayout background;
        SimpleDraweeView picture;
        TextView price;
        TextView title;

        public ViewHolder(View paramView)
        {
            this.picture = ((SimpleDraweeView)paramView.findViewById(R.id.sdv_pic));
            this.title = ((TextView)paramView.findViewById(R.id.tv_context));
            this.price = ((TextView)paramView.findViewById(R.id.tv_price));
            this.background = ((LinearLayout)paramView.findViewById(R.id.ll_bg));
        }
    }
}
