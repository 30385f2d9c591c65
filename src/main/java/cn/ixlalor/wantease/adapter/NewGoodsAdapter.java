/*
 * RecyclerView adapter that shows new goods with an image, name and promotion price. Each item
 * view uses the adapter itself as its click listener. onBindViewHolder tags each item view with
 * its position, and onClick reads the tag back to open the goods detail screen with the matching
 * goods id.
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
import cn.ixlalor.wantease.entity.entities.GoodsNew;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 新品
 */
public class NewGoodsAdapter extends RecyclerView.Adapter<NewGoodsAdapter.NewGoodsHolder> implements View.OnClickListener {
    private Activity activity;
    private LayoutInflater inflater;
    private List<GoodsNew> goodsList;
    private View.OnClickListener clickListener;

    /**
     * The activity serves as both the inflater's context and the source of screen size for image
     * sizing.
     */
    public NewGoodsAdapter(Activity activity, List<GoodsNew> list) {
        inflater = LayoutInflater.from(activity);
        goodsList = list;
        this.activity = activity;
    }

    @Override
    public NewGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_products_item, parent, false);
        NewGoodsHolder newGoodsHolder = new NewGoodsHolder(view);
        // One listener serves every item view, which is why the position has to be stored in each
        // view's tag.
        view.setOnClickListener(this);
        return newGoodsHolder;
    }

    @Override
    public void onBindViewHolder(NewGoodsHolder holder, int position) {
        GoodsNew newGoods = goodsList.get(position);
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        // Image size is recomputed from the activity's screen width on every bind.
        ScreenLayoutUtils.sizeWidthDiv2Point2SquareThird(activity, params);
        holder.imageView.setLayoutParams(params);

        FrescoImageLoader.displayImage(holder.imageView, newGoods.getGoods_image());
        holder.nameView.setText(newGoods.getGoods_name());
        // Plain setText is used here, with the price concatenated straight after ¥.
        holder.priceView.setText("¥" + newGoods.getGoods_promotion_price());
        // Refreshed on each bind so a recycled item view reports its current position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onClick(View v) {
        // Reads back the Integer position stored at bind time and looks the goods up in goodsList
        // at that index.
        int position = (int) v.getTag();
        NewGoodsDetailActivity_.intent(activity)
                .extra("goods_id", Integer.valueOf(goodsList.get(position).getGoods_id()))
                .start();
    }

    /**
     * imageView is public while nameView and priceView are package-private.
     */
    public class NewGoodsHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView imageView;
        TextView         nameView;
        TextView         priceView;

        public NewGoodsHolder(View itemView) {
            super(itemView);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.iv_new_p_item);
            nameView = (TextView) itemView.findViewById(R.id.tv_new_p_name_item);
            priceView = (TextView) itemView.findViewById(R.id.tv_new_p_price_item);
        }
    }
}
