/*
 * Shows goods search results in a RecyclerView with the same item layout and binding as
 * SearchGoodsAdapter. The adapter itself is the click listener for every item view.
 * onCreateViewHolder attaches it once, onBindViewHolder stores the bound position in the item
 * view's tag, and onClick reads that tag to open the matching item's detail screen with its goods
 * id.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.entity.entities.SearchGoodsList;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SearchGoodsRecyclerAdapter extends RecyclerView.Adapter<SearchGoodsRecyclerAdapter.GoodsRecyclerViewHolder> implements View.OnClickListener {
    private LayoutInflater inflater;
    private List<SearchGoodsList> goodsList;
    private Activity activity;

    public SearchGoodsRecyclerAdapter(Activity context, List<SearchGoodsList> goodsList) {
        inflater = LayoutInflater.from(context);
        this.goodsList = goodsList;
        this.activity = context;
    }


    @Override
    public GoodsRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.rv_searchgoods_item, parent, false);
        GoodsRecyclerViewHolder holder = new GoodsRecyclerViewHolder(view);
        // One shared listener is set at creation; the position comes from the tag, not from the
        // listener, so rebinding a recycled view redirects its clicks.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsRecyclerViewHolder holder, int i) {
        SearchGoodsList searchGoodsList = goodsList.get(i);
        ViewGroup.LayoutParams params = holder.picView.getLayoutParams();
        ScreenLayoutUtils.sizeWidthMinus20dpHalfSquare(activity, params);
        holder.picView.setLayoutParams(params);
        FrescoImageLoader.displayWithScaleType(holder.picView, searchGoodsList.getGoods_image_url(), ScalingUtils.ScaleType.FIT_XY);
        holder.nameView.setText(searchGoodsList.getGoods_name());
        holder.priceView.setText("¥" + searchGoodsList.getGoods_price());
        // Must be updated on every bind: when a view is recycled from position 3 to position 10,
        // the tag changes to 10 and a tap opens item 10.
        holder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onClick(View view) {
        // Requires the view to have been bound at least once, since the tag is set only in
        // onBindViewHolder.
        int index = (int) view.getTag();
        NewGoodsDetailActivity_
                .intent(activity)
                .extra("goods_id", Integer.valueOf(goodsList.get(index).getGoods_id()))
                .start();
    }

    public class GoodsRecyclerViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView picView;
        TextView nameView;
        TextView priceView;

        public GoodsRecyclerViewHolder(View view) {
            super(view);
            picView = (SimpleDraweeView) view.findViewById(R.id.iv_new_p_item);
            nameView = (TextView) view.findViewById(R.id.tv_new_p_name_item);
            priceView = (TextView) view.findViewById(R.id.tv_new_p_price_item);
        }
    }
}
