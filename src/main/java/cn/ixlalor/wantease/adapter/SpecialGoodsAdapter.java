/*
 * RecyclerView adapter for the horizontal strip of goods under each special. Every position except
 * the last shows a goods tile with a rounded picture, the promotion price and a struck-through
 * market price. The last position shows a see-more tile instead. Both tiles get new click
 * listeners on each bind: one opens the goods detail for that entry, and the other opens the
 * special's detail through the stored specialId.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.SpecialGood;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SpecialGoodsAdapter extends RecyclerView.Adapter<SpecialGoodsAdapter.SpecialGoodsViewHolder> {
    private View.OnClickListener clickListener;
    private LayoutInflater inflater;
    private List<SpecialGood> goods;
    Activity activity;
    /**
     * The special's id, read by SpecialMoreClickListener for the see-more tile.
     */
    String specialId;

    public SpecialGoodsAdapter(Activity activity, List<SpecialGood> itemData, String specialId) {
        inflater = LayoutInflater.from(activity);
        this.goods = itemData;
        this.activity = activity;
        this.specialId = specialId;
    }

    @Override
    public SpecialGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.special_goods_lv_item, parent, false);
        SpecialGoodsViewHolder holder = new SpecialGoodsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SpecialGoodsViewHolder holder, int position) {
        SpecialGood g = goods.get(position);

        // For example, with four goods, positions 0 to 2 show goods and position 3 shows see-more,
        // so the last entry's own data is never displayed. A list with a single entry shows only
        // see-more.
        if (position == goods.size() - 1) {
            holder.seeMoreLayout.setVisibility(View.VISIBLE);
            holder.seeLayout.setVisibility(View.GONE);
        } else {
            // Both visibilities are set in each branch because holders are recycled between the
            // last position and the others.
            holder.seeMoreLayout.setVisibility(View.GONE);
            holder.seeLayout.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams params = holder.image.getLayoutParams();
            ScreenLayoutUtils.sizeWidthDiv4SquareAlt(activity, params);
            holder.image.setLayoutParams(params);
            FrescoImageLoader.displayRounded(holder.image, g.getGoods_image(), 8.0F);

            TextViewUtils.setTextSafely(holder.price, "¥" + g.getGoods_promotion_price());
            // The strike-through flag is set on every bind, so a recycled goods tile always shows
            // the market price crossed out.
            holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            TextViewUtils.setTextSafely(holder.oldPrice, "¥" + g.getGoods_marketprice());
        }
        bindClickListeners(holder, g, position);
    }

    private void bindClickListeners(SpecialGoodsViewHolder holder, final SpecialGood g, int position) {
        // The goods tile listener is attached even on the last position, where that tile is GONE
        // and cannot be clicked.
        holder.seeLayout.setOnClickListener(new SpecialGoodsClickListener2(this, g));
        holder.seeMoreLayout.setOnClickListener(new SpecialMoreClickListener(this));

    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * View Holder
     */
    public class SpecialGoodsViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;
        LinearLayout seeMoreLayout;
        LinearLayout seeLayout;
        TextView price;
        TextView oldPrice;

        public SpecialGoodsViewHolder(View view) {
            super(view);
            image = (SimpleDraweeView) view.findViewById(R.id.iv_top_pic);
            seeMoreLayout = (LinearLayout) view.findViewById(R.id.ll_see_more);
            seeLayout = (LinearLayout) view.findViewById(R.id.ll_see);
            price = (TextView) view.findViewById(R.id.tv_price);
            oldPrice = (TextView) view.findViewById(R.id.tv_old_price);
        }
    }
}
