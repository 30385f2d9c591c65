/*
 * Binds each DesignerHome to a row with the store avatar, a display name, a fans count, a follow
 * button and a horizontal strip of up to five goods pictures served by DesignerGoodsAdapter. The
 * follow button goes through DesignerFollowClickListener to follow, which sends the request with a
 * DesignerFollowResponseHandler. That handler may call unfollow, whose reply goes to
 * DesignerUnfollowResponseHandler. Both handlers report their result through the followed and
 * deleted fields and read context directly, so this state is shared by every row.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.DesignerHome;
import cn.ixlalor.wantease.entity.DsnGoodsPic;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.ScrollLinearLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class DesignerHomeAdapter extends BaseListAdapter<DesignerHome> {
    /**
     * Read directly by the follow and unfollow response handlers for their toasts and for the
     * re-login screen.
     */
    Context context;
/**
 * Result of the latest follow request. DesignerFollowResponseHandler clears it in onStart, may set
 * it in onSuccess2 and reads it in onFinish.
 */
boolean followed;
    /**
     * Same role for unfollow requests; DesignerUnfollowResponseHandler writes and reads it.
     */
    boolean deleted;

    public DesignerHomeAdapter(Context context, int textViewResourceId, List<DesignerHome> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }

    /**
     * One API client per adapter, used by follow and unfollow for every row.
     */
    private OrderApi service = new RemoteApiImpl();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DesignerHome item = getItem(position);
        DesignerHomeViewHolder holder = null;

        if (convertView == null) {
            convertView = inflateItemView();
            holder = new DesignerHomeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DesignerHomeViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv4Point7Square((Activity) getContext(), params);
        holder.image.setLayoutParams(params);
        FrescoImageLoader.displayWithFallbacks(holder.image, item.getStore_avatar(),
                true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image,
                R.mipmap.mine_top_pic_image);
        // The seller name is shown when present; a null or empty one falls back to the store name.
        if (item.getSeller_name() == null || item.getSeller_name().equals("")) {
            TextViewUtils.setTextSafely(holder.nameText, item.getStore_name());
        } else {
            TextViewUtils.setTextSafely(holder.nameText, item.getSeller_name());
        }
        TextViewUtils.setTextSafely(holder.fansText, item.getStore_collect() + " fans");
        // An empty DsnGoodsPic is appended to a copy of the goods list, not to the shared list itself.
        List<DsnGoodsPic> shownGoods = new ArrayList<>();
        if (item.getSearch_list_goods() != null) {
            shownGoods.addAll(item.getSearch_list_goods());
            DsnGoodsPic pic = new DsnGoodsPic();
            shownGoods.add(shownGoods.size(), pic);
        }
        // The listener captures the position, not the item, so follow reads whatever item sits at
        // that position when clicked.
        holder.followButton.setOnClickListener(new DesignerFollowClickListener(this, position));
        // A new layout manager and goods adapter are set on every bind, replacing whatever a
        // recycled row held.
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.goodsList.setLayoutManager(layoutManager);
        // Only the first five entries are shown; shownGoods is this bind's own copy, so a view of it
        // serves the row's adapter.
        if (shownGoods.size() > 5) {
            // For example, 7 goods become 8 entries with the blank one, and entries 0 to 4 are
            // shown, all of them real goods. 4 goods become 5 entries, which is not more than
            // five, so the else branch shows all four plus the blank.
            List<DsnGoodsPic> goods = shownGoods.subList(0, 5);
            DesignerGoodsAdapter adapter = new DesignerGoodsAdapter((Activity) getContext(), goods);
            holder.goodsList.setAdapter(adapter);
        } else {
            // When the list is null, an empty list is shown.
            DesignerGoodsAdapter adapter = new DesignerGoodsAdapter((Activity) getContext(), shownGoods);
            holder.goodsList.setAdapter(adapter);
        }

        holder.image.setOnClickListener(new DesignerHomeClickListener(this, item));
        return convertView;
    }


    final void follow(int position) {
        // Without a login, the re-login screen opens and no request is sent.
        if (!UserPrefs.isLoggedIn(context)) {
            ReLoginActivity_.intent(context).start();
        } else {
            DesignerHome item = getItem(position);
            // store_id is parsed as an int, so a non-numeric id throws NumberFormatException here
            // before any request is sent.
            int id = Integer.valueOf(item.getStore_id());
            service.followStore(context, id, UserPrefs.getUser(context).getKey(), new DesignerFollowResponseHandler(this, position));
        }
    }

    /**
     * Sends the unfollow request for the store at this position using the stored user's key.
     * Unlike follow, it does no login check. DesignerFollowResponseHandler.onFinish calls it when
     * a follow did not succeed.
     */
    final void unfollow(int position) {
        DesignerHome item = getItem(position);
        int id = Integer.valueOf(item.getStore_id());
        service.unfollowStore(context, id, UserPrefs.getUser(context).getKey(), new DesignerUnfollowResponseHandler(this));
    }

    static class DesignerHomeViewHolder {
        SimpleDraweeView image;
        TextView nameText;
        TextView fansText;
        TextView followButton;
        RecyclerView goodsList;

        public DesignerHomeViewHolder(View view) {
            image = (SimpleDraweeView) view.findViewById(R.id.sdv_designer_avatar);
            nameText = (TextView) view.findViewById(R.id.tv_designer_name);
            fansText = (TextView) view.findViewById(R.id.tv_fans_num);
            followButton = (TextView) view.findViewById(R.id.tv_follow);
            goodsList = (RecyclerView) view.findViewById(R.id.rv_designer_pic);
        }
    }
}
