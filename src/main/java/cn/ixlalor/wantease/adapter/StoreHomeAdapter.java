/*
 * Builds store cards for a pull-to-refresh list. Each card shows the store avatar, name, fan count
 * and up to five goods thumbnails. It also has a share/follow panel: its background follows the
 * store state and its visibility follows the item's check flag. getView reuses rows through the
 * tagged holder and hands all binding to bindData, which also attaches a fresh set of small
 * listener objects each time. Goods and avatar taps open detail screens, follow posts an event,
 * and share opens a share screen. The check toggle flips the item's flag and calls refreshItem,
 * which rebinds just that row view.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.StoreHome;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class StoreHomeAdapter extends BaseListAdapter<StoreHome> {
    Context context;
    private PullToRefreshListView listView;


    /**
     * The three-argument form also keeps the context in this class's own field.
     */
    public StoreHomeAdapter(Context context, int itemViewResource, List<StoreHome> data) {
        super(context, itemViewResource, data);
        this.context = context;
    }

    /**
     * The four-argument form also keeps the pull-to-refresh list view.
     */
    public StoreHomeAdapter(Context context, int itemViewResource, List<StoreHome> data, PullToRefreshListView listView) {
        super(context, itemViewResource, data);
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreHome home = getItem(position);
        StoreHomeHolder holder;
        // A row is inflated and its views looked up only when no recycled view is offered.
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new StoreHomeHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (StoreHomeHolder) convertView.getTag();
        }
        // Binding is split out so refreshItem can rebind a single row with the same steps.
        bindData(position, home, holder, convertView);
        return convertView;
    }

    private void bindData(int position, StoreHome home, StoreHomeHolder holder, View convertView) {
        ViewGroup.LayoutParams layoutParams = holder.topPic.getLayoutParams();
        // The helper returns nothing and adjusts the params in place. setLayoutParams applies the
        // new size, and the cast needs an Activity context.
        ScreenLayoutUtils.sizeWidthDiv7Square((Activity) getContext(), layoutParams);
        holder.topPic.setLayoutParams(layoutParams);
        FrescoImageLoader.displayRounded(holder.topPic, home.getStore_avatar(), 8f);
        TextViewUtils.setTextSafely(holder.storeName, home.getStore_name());
        // Example: a store_collect of 12 shows as "12 fans".
        TextViewUtils.setTextSafely(holder.fansNum, home.getStore_collect() + " fans");
        // Each thumbnail is filled only when the goods list has that many entries; slots past the
        // end of the list are cleared.
        if (home.getSearch_list_goods().size() > 0) {
            // Only the first thumbnail uses this sizing helper. The other four use
            // applyGoodsLayout. Example: a list of 3 goods fills pic1 to pic3 and clears pic4 and
            // pic5.
            applyPicLayout(holder.pic1);
            FrescoImageLoader.displayRounded(holder.pic1, home.getSearch_list_goods().get(0).getGoods_image(), 8f);
        } else {
            // Passing a null Uri clears any image left from a recycled row. The cast picks the Uri
            // overload of setImageURI.
            holder.pic1.setImageURI((Uri) null);
        }
        if (home.getSearch_list_goods().size() > 1) {
            applyGoodsLayout(holder.pic2);
            FrescoImageLoader.displayRounded(holder.pic2, home.getSearch_list_goods().get(1).getGoods_image(), 8f);
        } else {
            holder.pic2.setImageURI((Uri) null);
        }
        if (home.getSearch_list_goods().size() > 2) {
            applyGoodsLayout(holder.pic3);
            FrescoImageLoader.displayRounded(holder.pic3, home.getSearch_list_goods().get(2).getGoods_image(), 8f);
        } else {
            holder.pic3.setImageURI((Uri) null);
        }
        if (home.getSearch_list_goods().size() > 3) {
            applyGoodsLayout(holder.pic4);
            FrescoImageLoader.displayRounded(holder.pic4, home.getSearch_list_goods().get(3).getGoods_image(), 8f);
        } else {
            holder.pic4.setImageURI((Uri) null);
        }
        if (home.getSearch_list_goods().size() > 4) {
            applyGoodsLayout(holder.pic5);
            FrescoImageLoader.displayRounded(holder.pic5, home.getSearch_list_goods().get(4).getGoods_image(), 8f);
        } else {
            holder.pic5.setImageURI((Uri) null);
        }
        // States other than 0 and 1 set no background, so a recycled row keeps whichever
        // background it had before.
        switch (home.getStore_state()) {
            case 0:
                holder.shareZanLayout.setBackgroundResource(R.mipmap.home_share_follow);
                break;
            case 1:
                holder.shareZanLayout.setBackgroundResource(R.mipmap.home_store_follow);
                break;
        }
        // INVISIBLE keeps the panel's space in the layout, so the row keeps its height when the
        // check flag toggles.
        if (home.isCheck()) {
            holder.shareZanLayout.setVisibility(View.VISIBLE);
        } else {
            holder.shareZanLayout.setVisibility(View.INVISIBLE);
        }
        // Listeners are replaced on every bind, so a recycled row acts on its current store and
        // position.
        bindClicks(holder, home, position, convertView);
    }

    /**
     * Applies the first thumbnail's size, changing the params in place and setting them back on
     * the view.
     */
    private void applyPicLayout(SimpleDraweeView pic) {
        ViewGroup.LayoutParams layoutParams = pic.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv1Point7Square((Activity) getContext(), layoutParams);
        pic.setLayoutParams(layoutParams);
    }

    /**
     * Applies the size shared by thumbnails two to five, in the same way as applyPicLayout.
     */
    private void applyGoodsLayout(SimpleDraweeView pic) {
        ViewGroup.LayoutParams layoutParams = pic.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv4Point4Square((Activity) getContext(), layoutParams);
        pic.setLayoutParams(layoutParams);
    }

    private void bindClicks(StoreHomeHolder holder, StoreHome home, int position, final View convertView) {
        // The row view is handed over so the toggle can rebind this exact view through
        // refreshItem.
        holder.shareFollowText.setOnClickListener(new StoreCheckClickListener(this, home, position, convertView));

        // When home is null, a network error toast shows and no share listener is attached on this
        // bind.
        if (home == null) {
            ToastUtils.showShort(context.getString(R.string.network_error));
        }else {
            holder.shareText.setOnClickListener(new ShareStoreClickListener(this, home));
        }
        holder.followText.setOnClickListener(new BrandStoreAddClickListener(this, home, position));

        // Each goods listener reads its fixed index from the goods list at click time.
        holder.pic1.setOnClickListener(new FirstGoodsClickListener(this, home));
        holder.pic2.setOnClickListener(new SecondGoodsClickListener(this, home));
        holder.pic3.setOnClickListener(new ThirdGoodsClickListener(this, home));
        holder.pic4.setOnClickListener(new FourthGoodsClickListener(this, home));
        holder.pic5.setOnClickListener(new FifthGoodsClickListener(this, home));
        holder.topPic.setOnClickListener(new StoreDetailClickListener(this, home));
    }

    /**
     * The holder comes from the view's tag and the item from the current data at that position.
     * bindData then redraws the row without notifying the whole adapter.
     */
    final void refreshItem(int position, View convertView) {
        StoreHomeHolder holder = (StoreHomeHolder) convertView.getTag();
        StoreHome home = (StoreHome) getItem(position);
        bindData(position, home, holder, convertView);
    }


    /**
     * Caches every child view, looked up once per inflated row. These include two layouts that the
     * shown code does not bind.
     */
    static class StoreHomeHolder {
        LinearLayout seeMoreLayout;
        LinearLayout dataLayout;
        LinearLayout shareZanLayout;
        SimpleDraweeView topPic;
        SimpleDraweeView pic1, pic2, pic3, pic4, pic5;
        TextView storeName, fansNum, shareFollowText;
        TextView shareText;
        TextView followText;

        public StoreHomeHolder(View convertView) {
            topPic = (SimpleDraweeView) convertView.findViewById(R.id.iv_top_pic);
            storeName = (TextView) convertView.findViewById(R.id.tv_store_name);
            fansNum = (TextView) convertView.findViewById(R.id.tv_fans_num);
            pic1 = (SimpleDraweeView) convertView.findViewById(R.id.iv_pic1);
            pic2 = (SimpleDraweeView) convertView.findViewById(R.id.iv_pic2);
            pic3 = (SimpleDraweeView) convertView.findViewById(R.id.iv_pic3);
            pic4 = (SimpleDraweeView) convertView.findViewById(R.id.iv_pic4);
            pic5 = (SimpleDraweeView) convertView.findViewById(R.id.iv_pic5);
            shareZanLayout = (LinearLayout) convertView.findViewById(R.id.ll_share_zan);
            shareFollowText = (TextView) convertView.findViewById(R.id.tv_share_follow);
            shareText = (TextView) convertView.findViewById(R.id.tv_share);
            followText = (TextView) convertView.findViewById(R.id.tv_follow);
            seeMoreLayout = (LinearLayout) convertView.findViewById(R.id.ll_see_more);
            dataLayout = (LinearLayout) convertView.findViewById(R.id.ll_data);
        }


    }
}
