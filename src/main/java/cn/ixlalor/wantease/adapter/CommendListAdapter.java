/*
 * Binds recommended goods to RecyclerView items, each showing a screen-sized picture and a price
 * with a leading yuan sign. Tapping an item opens the goods detail screen. The adapter itself is
 * the single click listener for every item view. onBindViewHolder writes the row position into the
 * item view's tag, and onClick reads it back to find the tapped entry in items.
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
import cn.ixlalor.wantease.entity.entities.CommendList;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CommendListAdapter extends RecyclerView.Adapter<CommendListAdapter.CommendViewHolder>
        implements View.OnClickListener {
    private List<CommendList> items;

    private View.OnClickListener clickListener;
    private LayoutInflater inflater;
    private Activity activity;

    public CommendListAdapter(Activity activity, List<CommendList> items) {
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.activity = activity;
    }


    public class CommendViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;
        TextView price;

        public CommendViewHolder(View view) {
            super(view);
            image = (SimpleDraweeView) view.findViewById(R.id.sdv_goods);
            price = (TextView) view.findViewById(R.id.tv_goods);
        }
    }

    @Override
    public CommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_gooddetail_item, parent, false);

        CommendViewHolder viewHolder = new CommendViewHolder(view);
        // The listener is attached once per created view rather than on every bind, so rows are
        // told apart only by the tag written in onBindViewHolder.
        view.setOnClickListener(this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CommendViewHolder holder, int position) {
        CommendList commendList = items.get(position);
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // The picture's layout params are resized against the activity's screen and reapplied on
        // every bind, so recycled holders are resized too.
        ScreenLayoutUtils.resizeCommendGoodsPic(activity, params);
        holder.image.setLayoutParams(params);

        FrescoImageLoader.displayImage(holder.image, commendList.getGoods_image_url());
        holder.price.setText("\u00A5" + commendList.getGoods_price());


        // the position is read back in onClick
        holder.itemView.setTag(position);


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {

        // Unboxes the Integer tag set during binding. goods_id is then parsed with
        // Integer.valueOf, which throws NumberFormatException for a null or non-numeric id.
        int position = (int) v.getTag();

        NewGoodsDetailActivity_
                .intent(activity)
                .extra("goods_id", Integer.valueOf(items.get(position).getGoods_id()))
                .start();

    }
}
