/*
 * Lists followed stores with an avatar, store name and company name, relying on BaseListAdapter
 * for item access and row inflation. Rows are reused through a FavStoreHolder kept in the view's
 * tag. Each bind gives the follow icon a new FavStoreDelClickListener that carries the item and
 * its position. That listener posts an event and does not change the list itself. The context
 * passed in must be an Activity, because avatar sizing casts it.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.FavStoreCollect;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FavStoreCollectAdapter extends BaseListAdapter<FavStoreCollect> {
    public FavStoreCollectAdapter(Context context, int layoutRID, List<FavStoreCollect> data) {
        super(context, layoutRID, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FavStoreCollect collect = getItem(position);
        FavStoreHolder holder;
        // A row is inflated and its views are looked up only when none is available for reuse.
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new FavStoreHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FavStoreHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams layoutParams = holder.pic.getLayoutParams();
        // The cast throws ClassCastException unless the context is an Activity. ScreenLayoutUtils
        // rewrites the params in place, and setLayoutParams applies them.
        ScreenLayoutUtils.sizeWidthDiv7Square((Activity) getContext(), layoutParams);
        holder.pic.setLayoutParams(layoutParams);
        FrescoImageLoader.displayImage(holder.pic, collect.getStore_avatar());
        TextViewUtils.setTextSafely(holder.storeName, collect.getStore_name());
        TextViewUtils.setTextSafely(holder.companyName, collect.getStore_company_name());

        // A new listener is made on every bind, so a reused row acts on its current item and
        // position instead of the ones it first showed.
        holder.followIcon.setOnClickListener(new FavStoreDelClickListener(this, collect, position));


        switch (Integer.valueOf(collect.getStore_state())) {
            default:
                break;
        }
        return convertView;
    }

    /**
     * Caches the row's child views so that rebinding a reused row does not call findViewById
     * again.
     */
    static class FavStoreHolder {
        TextView storeName;
        TextView companyName;
        SimpleDraweeView pic;
        ImageView followIcon;

        public FavStoreHolder(View v) {
            pic = (SimpleDraweeView) v.findViewById(R.id.sdv_pic);
            storeName = (TextView) v.findViewById(R.id.tv_store_name);
            companyName = (TextView) v.findViewById(R.id.tv_content);
            followIcon = (ImageView) v.findViewById(R.id.iv_follow);
        }

    }
}
