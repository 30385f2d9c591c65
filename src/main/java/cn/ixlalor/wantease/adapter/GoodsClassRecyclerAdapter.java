/*
 * RecyclerView adapter for goods categories. Each item shows a rounded, screen-sized top picture
 * that posts the category id through GoodsClassClickListener when tapped. onCreateViewHolder
 * inflates lv_goods_class_item and finds both picture views. onBindViewHolder sizes and loads only
 * the top picture and attaches the click listener.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.GoodsClassL;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GoodsClassRecyclerAdapter extends RecyclerView.Adapter<GoodsClassRecyclerAdapter.GoodsClassRecyclerHolder> {
    private View.OnClickListener clickListener;

    private LayoutInflater inflater;
    private List<GoodsClassL> items;
    private Activity activity;

    public GoodsClassRecyclerAdapter(Activity activity, List<GoodsClassL> items) {
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.activity = activity;
    }

    @Override
    public GoodsClassRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.lv_goods_class_item, parent, false);
        GoodsClassRecyclerHolder viewHolder = new GoodsClassRecyclerHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final GoodsClassRecyclerHolder holder, int position) {
        final GoodsClassL data = items.get(position);
        ViewGroup.LayoutParams params = holder.topPic.getLayoutParams();

        // Sizing uses the Activity passed to the constructor, so no cast of a Context is needed
        // here.
        ScreenLayoutUtils.setGoodsClassTopImageSize(activity, params);
        holder.topPic.setLayoutParams(params);
        FrescoImageLoader.displayRounded(holder.topPic, data.getImage(), 8);
        bindClick(holder, data, position);
    }

    /**
     * A new listener is set on each bind, so a recycled holder fires for its current category. The
     * position parameter is passed in but not used.
     */
    private void bindClick(final GoodsClassRecyclerHolder holder, final GoodsClassL data, final int position) {
        holder.topPic.setOnClickListener(new GoodsClassClickListener(this, data));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Both picture views are looked up when the holder is created, but binding only touches
     * topPic.
     */
    public class GoodsClassRecyclerHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView lastPic;
        SimpleDraweeView topPic;

        public GoodsClassRecyclerHolder(View view) {
            super(view);
            lastPic = (SimpleDraweeView) view.findViewById(R.id.iv_last_pic);
            topPic = (SimpleDraweeView) view.findViewById(R.id.iv_top_pic);
        }
    }
}
