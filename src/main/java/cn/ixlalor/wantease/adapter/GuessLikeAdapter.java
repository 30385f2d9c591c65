/*
 * RecyclerView adapter that shows goods with an image, name and promotion price. Each item view
 * uses the adapter itself as its click listener. onBindViewHolder stores the bound position in the
 * item view's tag, and onClick reads that tag back to look up the goods and open its detail screen
 * with the goods id.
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
import cn.ixlalor.wantease.entity.entities.GuessLike;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 猜你喜欢
 */
public class GuessLikeAdapter extends RecyclerView.Adapter<GuessLikeAdapter.GuessLikeHolder> implements View.OnClickListener {

    private       Activity                 activity;
    private       LayoutInflater           inflater;
    private       List<GuessLike>          likeList;
    private       View.OnClickListener clickListener;

    /**
     * The activity is kept both for screen-based image sizing and for starting the detail screen.
     */
    public GuessLikeAdapter(Activity activity, List<GuessLike> list) {
        inflater = LayoutInflater.from(activity);
        likeList = list;
        this.activity = activity;
    }

    @Override
    public GuessLikeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_products_item, parent, false);
        GuessLikeHolder newGoodsHolder = new GuessLikeHolder(view);
        // One listener serves every item view. It tells rows apart by the position tag written in
        // onBindViewHolder, not by holder state.
        view.setOnClickListener(this);
        return newGoodsHolder;
    }

    @Override
    public void onBindViewHolder(GuessLikeHolder holder, int position) {
        GuessLike guessLike = likeList.get(position);
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        // Resizes the image from the activity's screen width on each bind, before the image is
        // loaded.
        ScreenLayoutUtils.sizeWidthDiv2Point5Square(activity, params);
        holder.imageView.setLayoutParams(params);

        FrescoImageLoader.displayImage(holder.imageView, guessLike.getGoods_image());
        holder.nameView.setText(guessLike.getGoods_name());
        // The price is prefixed with ¥ by string concatenation before it reaches setTextSafely.
        TextViewUtils.setTextSafely(holder.priceView,  "¥" + guessLike.getGoods_promotion_price());
        // The tag is refreshed on each bind, so a recycled view reports the position it currently
        // shows.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return likeList.size();
    }

    @Override
    public void onClick(View v) {
        // Reads back the Integer position stored at bind time and looks the goods up in likeList
        // at that index.
        int position = (int) v.getTag();
        NewGoodsDetailActivity_.intent(activity)
                .extra("goods_id", Integer.valueOf(likeList.get(position).getGoods_id()))
                .start();
    }

    public class GuessLikeHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;
        TextView         nameView;
        TextView         priceView;

        public GuessLikeHolder(View itemView) {
            super(itemView);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.iv_new_p_item);
            nameView = (TextView) itemView.findViewById(R.id.tv_new_p_name_item);
            priceView = (TextView) itemView.findViewById(R.id.tv_new_p_price_item);
        }
    }
}
