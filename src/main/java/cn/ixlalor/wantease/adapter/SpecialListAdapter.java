/*
 * RecyclerView adapter that shows each special as a banner above up to four goods thumbnails with
 * prices. onCreateViewHolder inflates one row layout whose holder gathers the four picture and
 * price views into parallel lists, and onBindViewHolder passes each row to bindSpecialList. That
 * method sizes and loads the banner, attaches the banner and goods click listeners, which read
 * specialList and activity back from this adapter, and clears then refills the goods slots. A
 * goods click finds its goods through the slot index stored in the picture's tag.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.entities.GoodsNew;
import cn.ixlalor.wantease.entity.entities.SpecialList;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SpecialListAdapter extends RecyclerView.Adapter
  implements View.OnClickListener
{
    private View.OnClickListener clickListener;
    private LayoutInflater inflater;
    /**
     * Package-visible so the click listeners can fetch a special by position at click time; its
     * size is the item count.
     */
    List<SpecialList> specialList;
    /**
     * Package-visible; the click listeners start detail screens from it and the layout helpers
     * size views with it.
     */
    Activity activity;

    public SpecialListAdapter(Activity paramActivity, List<SpecialList> paramList)
    {
        this.inflater = LayoutInflater.from(paramActivity);
        this.specialList = paramList;
        this.activity = paramActivity;
    }

    @Override
    public int getItemCount()
    {
        return this.specialList.size();
    }

    private void bindGoods(ItemViewHolder paramItemViewHolder, GoodsNew paramGoodsNew, int paramInt)
    {
    }

    public void bindSpecialList(ItemViewHolder holder, int paramInt)
    {

        SpecialList localSpecialList = this.specialList.get(paramInt);

        android.view.ViewGroup.LayoutParams localLayoutParams = holder.brandPic.getLayoutParams();
        // The banner size comes from the screen through ScreenLayoutUtils on every bind.
        ScreenLayoutUtils.sizeWidthDiv1Point5Ratio107To140(this.activity, localLayoutParams);
        holder.brandPic.setLayoutParams(localLayoutParams);
        FrescoImageLoader.displayImage(holder.brandPic, localSpecialList.getSpecial_banner());

        // Row and banner listeners are set before any early return.
        holder.itemView.setTag(Integer.valueOf(paramInt));
        // The listener keeps paramInt, the position at bind time, and looks the special up again
        // when clicked.
        holder.brandPic.setOnClickListener(new SpecialBannerClickListener(this, paramInt));

        // Slots are cleared first so that unused ones do not keep data from a recycled row.
        for (int i = 0; i < holder.pictureViews.size(); i++) {
            holder.priceViews.get(i).setText("");
            holder.pictureViews.get(i).setOnClickListener(null);
            // INVISIBLE rather than GONE keeps an empty slot's space, so filled slots stay in
            // their columns.
            holder.pictureViews.get(i).setVisibility(View.INVISIBLE);
        }

        // With no goods the row keeps its banner and four cleared, hidden slots.
        if ((localSpecialList == null) || (localSpecialList.getGoods_list() == null) || (localSpecialList.getGoods_list().size() < 1))
            return;

        // at most four goods are shown per special
        int j;
        // The cap matches the four slots in each holder; 6 goods give j = 4, while 2 goods give j
        // = 2 and leave the last two slots hidden.
        if (localSpecialList.getGoods_list().size() > 4)
            j = 4;
        else{
            j =  localSpecialList.getGoods_list().size();
        }

        for (int k = 0; k<j; k++) {
            // A null goods entry leaves its slot empty.
            if (localSpecialList.getGoods_list().get(k) == null){
                continue;
            }
            else {
                // Visibility is restored only for slots that receive data, undoing the clearing
                // above.
                holder.pictureViews.get(k).setVisibility(View.VISIBLE);

                holder.priceViews.get(k).setText("¥" + ((SpecialList.GoodsListBean) localSpecialList.getGoods_list().get(k)).getGoods_promotion_price());
            }


            android.view.ViewGroup.LayoutParams localPictureLayoutParams = holder.pictureViews.get(k).getLayoutParams();

            // Each goods picture is sized for a four-column row from the screen width.
            ScreenLayoutUtils.sizeFourColumnsMinus6dp(this.activity, localPictureLayoutParams);
            holder.pictureViews.get(k).setLayoutParams(localPictureLayoutParams);

            FrescoImageLoader.displayImage(holder.pictureViews.get(k), ((SpecialList.GoodsListBean)localSpecialList.getGoods_list().get(k)).getGoods_image());

            // Slot index k goes into the tag, so SpecialGoodsClickListener can pick goods k from
            // the same special.
            holder.pictureViews.get(k).setTag(Integer.valueOf(k));
            // Each slot gets its own listener holding the whole special; the index comes from the
            // tag.
            holder.pictureViews.get(k).setOnClickListener(new SpecialGoodsClickListener(this,localSpecialList));
        }

    }

    /**
     * Every row uses the same layout; the view type argument is ignored.
     */
    public ItemViewHolder inflateViewHolder(ViewGroup paramViewGroup, int paramInt)
    {
        // attachToRoot is false so RecyclerView adds the view itself while the parent still
        // supplies layout params.
        return new ItemViewHolder(this.inflater.inflate(R.layout.rv_features_c_item, paramViewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
    {
        bindSpecialList((ItemViewHolder)paramViewHolder, paramInt);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
    {
        return inflateViewHolder(paramViewGroup, paramInt);
    }

    @Override
    public void onClick(View paramView)
    {
        ((Integer)paramView.getTag()).intValue();
    }

    /**
     * Holds the row's views, with pictures and prices listed in slot order so index k in
     * pictureViews and priceViews refers to the same column.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder
    {
        List<TextView> priceViews = new ArrayList<>();
        List<SimpleDraweeView> pictureViews = new ArrayList<>();
        public SimpleDraweeView brandPic;
        public SimpleDraweeView pic1;
        public SimpleDraweeView pic2;
        public SimpleDraweeView pic3;
        public SimpleDraweeView pic4;
        public TextView price1;
        public TextView price2;
        public TextView price3;
        public TextView price4;

        public ItemViewHolder(View paramView)
        {
            super(paramView);
            this.brandPic = ((SimpleDraweeView)paramView.findViewById(R.id.iv_features_c_brand_item));
            this.pic1 = ((SimpleDraweeView)paramView.findViewById(R.id.iv_features_c_pic1_item));
            this.pic2 = ((SimpleDraweeView)paramView.findViewById(R.id.iv_features_c_pic2_item));
            this.pic3 = ((SimpleDraweeView)paramView.findViewById(R.id.iv_features_c_pic3_item));
            this.pic4 = ((SimpleDraweeView)paramView.findViewById(R.id.iv_features_c_pic4_item));
            this.pictureViews.add(this.pic1);
            this.pictureViews.add(this.pic2);
            this.pictureViews.add(this.pic3);
            this.pictureViews.add(this.pic4);
            this.price1 = ((TextView)paramView.findViewById(R.id.iv_new_p_price1_item));
            this.price2 = ((TextView)paramView.findViewById(R.id.iv_new_p_price2_item));
            this.price3 = ((TextView)paramView.findViewById(R.id.iv_new_p_price3_item));
            this.price4 = ((TextView)paramView.findViewById(R.id.iv_new_p_price4_item));
            this.priceViews.add(this.price1);
            this.priceViews.add(this.price2);
            this.priceViews.add(this.price3);
            this.priceViews.add(this.price4);
        }
    }
}
