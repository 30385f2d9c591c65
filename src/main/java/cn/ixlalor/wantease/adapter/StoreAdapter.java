/*
 * Shows NewCampedStore entries as square store avatars that open the matching store's detail
 * screen when tapped. Each row reuses a holder kept in its view's tag. Every bind resizes and
 * reloads the picture and replaces its click listener.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.NewCampedStore;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class StoreAdapter extends BaseListAdapter<NewCampedStore> {

    public StoreAdapter(Context context, int resource, List<NewCampedStore> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewCampedStore store = getItem(position);
        StoreViewHolder holder;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new StoreViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (StoreViewHolder) convertView.getTag();
        }

        ViewGroup.LayoutParams layoutParams2 = holder.picture.getLayoutParams();
        // The cast requires the adapter's context to be an Activity; any other Context throws
        // ClassCastException.
        ScreenLayoutUtils.sizeWidthDiv9Square((Activity) getContext(), layoutParams2);
        holder.picture.setLayoutParams(layoutParams2);
        FrescoImageLoader.displayResized(holder.picture,store.getStore_avatar(),0,0);
        // A new listener on each bind ties the click to this position's store. Otherwise a
        // recycled row would open the store it showed before.
        holder.picture.setOnClickListener(new StoreClickListener(this,store));
        return convertView;
    }



    /**
     * Holds the row's single picture view, found once per inflated row.
     */
    static class StoreViewHolder {
        SimpleDraweeView picture;

        public StoreViewHolder(View itemView) {
            picture = (SimpleDraweeView) itemView.findViewById(R.id.sdv_pic);
        }
    }
}
