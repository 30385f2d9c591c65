/*
 * RecyclerView adapter for the horizontal strip of a designer's goods pictures inside each
 * DesignerHomeAdapter row. Each bind resizes the picture through ScreenLayoutUtils and loads it
 * through FrescoImageLoader with corners rounded at radius 8. It also attaches a
 * GoodsPicClickListener built for that picture. The list given to the constructor is kept by
 * reference, and its size is the item count.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.DsnGoodsPic;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class DesignerGoodsAdapter extends RecyclerView.Adapter<DesignerGoodsAdapter.DesignerGoodsViewHolder> {
    private View.OnClickListener clickListener;
    private LayoutInflater inflater;
    private List<DsnGoodsPic> goods;
    /**
     * Used for the inflater and for the sizing call on every bind.
     */
    Activity activity;

    public DesignerGoodsAdapter(Activity activity, List<DsnGoodsPic> itemData) {
        inflater = LayoutInflater.from(activity);
        this.goods = itemData;
        this.activity = activity;
    }

    @Override
    public DesignerGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.designer_goods_lv_item, parent, false);
        DesignerGoodsViewHolder holder = new DesignerGoodsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DesignerGoodsViewHolder holder, int position) {
        // DesignerHomeAdapter appends an empty DsnGoodsPic to the list it passes in. When that
        // entry falls within the shown range, it is bound here like any other picture.
        DsnGoodsPic pic = goods.get(position);
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv4SquareAlt(activity, params);
        holder.image.setLayoutParams(params);
        FrescoImageLoader.displayRounded(holder.image, pic.getGoods_image(), 8.0F);

        bindClickListener(holder, pic, position);
    }

    private void bindClickListener(DesignerGoodsViewHolder holder, DsnGoodsPic pic, int position) {
        // A new listener is made on each bind, so a recycled holder's image always points at the
        // picture now bound to it.
        holder.image.setOnClickListener(new GoodsPicClickListener(this, pic));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * View Holder
     */
    public class DesignerGoodsViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView lastImage;
        SimpleDraweeView image;


        public DesignerGoodsViewHolder(View view) {
            super(view);
            lastImage = (SimpleDraweeView) view.findViewById(R.id.iv_last_pic);
            image = (SimpleDraweeView) view.findViewById(R.id.iv_top_pic);
        }
    }
}
