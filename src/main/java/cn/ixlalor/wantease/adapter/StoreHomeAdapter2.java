/*
 * A RecyclerView adapter for store cards. Each card shows an avatar, name, fan count, up to five
 * goods pictures and a share/follow panel, while the last position shows a "see more" block
 * instead. onBindViewHolder picks which of the two layouts is visible and fills store rows through
 * bindContent. bindClicks then attaches new listener objects, which read this adapter's activity
 * field to start screens or post events. The check state that toggles the panel lives on each
 * StoreHome item and reaches the screen through notifyItemChanged.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.StoreHome;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class StoreHomeAdapter2 extends RecyclerView.Adapter<StoreHomeAdapter2.StoreHomeHolder> {
    private List<StoreHome> storeHomes;
    private LayoutInflater inflater;
    /**
     * Package-visible so the listener classes in this package can start screens from it.
     */
    Activity activity;

    private View.OnClickListener clickListener;

    public StoreHomeAdapter2(Activity activity, List<StoreHome> homes) {
        this.inflater = LayoutInflater.from(activity);
        this.storeHomes = homes;
        this.activity = activity;
    }

    @Override
    public StoreHomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same layout, and viewType is not read.
        View view = inflater.inflate(R.layout.store_home_lv_item, parent, false);
        return new StoreHomeHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreHomeHolder holder, int position) {
        // The last item is fetched too, although its store data is hidden behind the "see more"
        // block.
        StoreHome item = storeHomes.get(position);
        // The last row shows the "see more" entry instead of store data
        if (position == storeHomes.size() - 1) {
            holder.dataLayout.setVisibility(View.GONE);
            holder.seeMoreLayout.setVisibility(View.VISIBLE);
        } else {
            holder.dataLayout.setVisibility(View.VISIBLE);
            holder.seeMoreLayout.setVisibility(View.GONE);
            bindContent(holder, item);
        }
        // Listeners are attached for every position, including the "see more" row, whose hidden
        // data views also get them.
        bindClicks(holder, item, position);
    }

    private void bindContent(StoreHomeHolder holder, StoreHome item) {
        // If the avatar view has a tag, the avatar is loaded only when that tag equals the store's
        // avatar URL. A view with no tag always loads.
        if (holder.avatar.getTag() != null) {
            if (holder.avatar.getTag().equals(item.getStore_avatar())) {
                loadAvatar(holder, item);
            }
        } else {
            loadAvatar(holder, item);
        }
        TextViewUtils.setTextSafely(holder.storeName, item.getStore_name());
        // Example: a store_collect of 25 produces the text "25 fans".
        TextViewUtils.setTextSafely(holder.fansCount, item.getStore_collect() + " fans");
        // Each goods picture is loaded only if the list holds enough entries; slots beyond the
        // goods count are cleared so a recycled row shows nothing there.
        if (item.getSearch_list_goods().size() > 0) {
            // The first picture is sized with the left-slot helper and the other four with the
            // right-slot helper. In each slot, setting a null Uri clears any image left from an
            // earlier bind.
            sizeLeftPic(holder.goodsPic1);
            FrescoImageLoader.displayRounded(holder.goodsPic1, item.getSearch_list_goods().get(0).getGoods_image(), 8f);
        } else {
            holder.goodsPic1.setImageURI((Uri) null);
        }
        if (item.getSearch_list_goods().size() > 1) {
            sizeRightPic(holder.goodsPic2);
            FrescoImageLoader.displayRounded(holder.goodsPic2, item.getSearch_list_goods().get(1).getGoods_image(), 8f);
        } else {
            holder.goodsPic2.setImageURI((Uri) null);
        }
        if (item.getSearch_list_goods().size() > 2) {
            sizeRightPic(holder.goodsPic3);
            FrescoImageLoader.displayRounded(holder.goodsPic3, item.getSearch_list_goods().get(2).getGoods_image(), 8f);
        } else {
            holder.goodsPic3.setImageURI((Uri) null);
        }
        if (item.getSearch_list_goods().size() > 3) {
            sizeRightPic(holder.goodsPic4);
            FrescoImageLoader.displayRounded(holder.goodsPic4, item.getSearch_list_goods().get(3).getGoods_image(), 8f);
        } else {
            holder.goodsPic4.setImageURI((Uri) null);
        }
        if (item.getSearch_list_goods().size() > 4) {
            sizeRightPic(holder.goodsPic5);
            FrescoImageLoader.displayRounded(holder.goodsPic5, item.getSearch_list_goods().get(4).getGoods_image(), 8f);
        } else {
            holder.goodsPic5.setImageURI((Uri) null);
        }
        // A store_state of 0 picks the share background and 1 picks the follow background. Any
        // other value leaves the background the reused row already had.
        switch (item.getStore_state()) {
//            「Share」  0--->对已follow的进行分享
//            「Follow」  1--->没有follow的
            case 0:
                holder.shareLayout.setBackgroundResource(R.mipmap.home_share_follow);
                break;
            case 1:
                holder.shareLayout.setBackgroundResource(R.mipmap.home_store_follow);
                break;
            default:
                break;
        }
        // INVISIBLE hides the panel but keeps its space in the layout, which GONE would not.
        if (item.isCheck()) {
            holder.shareLayout.setVisibility(View.VISIBLE);
        } else {
            holder.shareLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void loadGoodsPic(StoreHome item, SimpleDraweeView goodsPic, int index) {
        sizeRightPic(goodsPic);
        FrescoImageLoader.displayRounded(goodsPic, item.getSearch_list_goods().get(index).getGoods_image(), 8f);
    }

    /**
     * Resizes the avatar's params in place, sets them back on the view, then loads the image.
     */
    private void loadAvatar(StoreHomeHolder holder, StoreHome item) {
        ViewGroup.LayoutParams layoutParams = holder.avatar.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv7Square(activity, layoutParams);
        holder.avatar.setLayoutParams(layoutParams);
        FrescoImageLoader.displayImage(holder.avatar, item.getStore_avatar());
    }

    /**
     * New listener objects are built on every bind, so each captures the current item and
     * position. The five goods listeners read fixed indexes 0 to 4 of the store's goods list.
     */
    private void bindClicks(StoreHomeHolder holder, StoreHome item, int position) {
        holder.seeMoreLayout.setOnClickListener(new PromisingClickListener(this));
        holder.shareFollow.setOnClickListener(new StoreCheckClickListener2(this, item, position));
        holder.shareButton.setOnClickListener(new ShareClickListener2(this));
        holder.followButton.setOnClickListener(new StoreAddClickListener(this, item, position));
        holder.goodsPic1.setOnClickListener(new FirstGoodsClickListener2(this, item));
        holder.goodsPic2.setOnClickListener(new SecondGoodsClickListener2(this, item));
        holder.goodsPic3.setOnClickListener(new ThirdGoodsClickListener2(this, item));
        holder.goodsPic4.setOnClickListener(new FourthGoodsClickListener2(this, item));
        holder.goodsPic5.setOnClickListener(new FifthGoodsClickListener2(this, item));
        holder.avatar.setOnClickListener(new StoreClickListener2(this, item));
    }

    /**
     * Changes the params in place and sets them back, because editing the returned params alone
     * does not reapply them to the view.
     */
    private void sizeLeftPic(SimpleDraweeView goodsPic) {
        ViewGroup.LayoutParams layoutParams = goodsPic.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv2Point3Square(activity, layoutParams);
        goodsPic.setLayoutParams(layoutParams);
    }

    private void sizeRightPic(SimpleDraweeView goodsPic) {
        ViewGroup.LayoutParams layoutParams = goodsPic.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv5Square(activity, layoutParams);
        goodsPic.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // The count includes the "see more" row, since that row is the list's own last element.
        return storeHomes.size();
    }

    /**
     * Looks up every child view once when the row is created, so binding a reused row needs no
     * further searches.
     */
    public class StoreHomeHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatar;
        TextView storeName;
        TextView fansCount;
        SimpleDraweeView goodsPic1;
        SimpleDraweeView goodsPic2;
        SimpleDraweeView goodsPic3;
        SimpleDraweeView goodsPic4;
        SimpleDraweeView goodsPic5;
        LinearLayout shareLayout;
        TextView shareFollow;
        TextView shareButton;
        TextView followButton;
        LinearLayout seeMoreLayout;
        LinearLayout dataLayout;

        public StoreHomeHolder(View view) {
            super(view);
            avatar = (SimpleDraweeView) view.findViewById(R.id.iv_top_pic);
            storeName = (TextView) view.findViewById(R.id.tv_store_name);
            fansCount = (TextView) view.findViewById(R.id.tv_fans_num);
            goodsPic1 = (SimpleDraweeView) view.findViewById(R.id.iv_pic1);
            goodsPic2 = (SimpleDraweeView) view.findViewById(R.id.iv_pic2);
            goodsPic3 = (SimpleDraweeView) view.findViewById(R.id.iv_pic3);
            goodsPic4 = (SimpleDraweeView) view.findViewById(R.id.iv_pic4);
            goodsPic5 = (SimpleDraweeView) view.findViewById(R.id.iv_pic5);
            shareLayout = (LinearLayout) view.findViewById(R.id.ll_share_zan);
            shareFollow = (TextView) view.findViewById(R.id.tv_share_follow);
            shareButton = (TextView) view.findViewById(R.id.tv_share);
            followButton = (TextView) view.findViewById(R.id.tv_follow);
            seeMoreLayout = (LinearLayout) view.findViewById(R.id.ll_see_more);
            dataLayout = (LinearLayout) view.findViewById(R.id.ll_data);
        }
    }
}
