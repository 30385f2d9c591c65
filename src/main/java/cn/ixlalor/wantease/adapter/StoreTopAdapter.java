/*
 * A list adapter over StoreHome items, relying on BaseListAdapter for item access and row
 * inflation. getView inflates or reuses a row, keeps a StoreTopHolder in its tag, and returns the
 * row.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.StoreHome;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class StoreTopAdapter extends BaseListAdapter<StoreHome> {
    public StoreTopAdapter(Context context, int layoutRID, List<StoreHome> data) {
        super(context, layoutRID, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StoreHome storeHome = getItem(position);
        StoreTopHolder holder;
        // A row is inflated and its holder created only when none is available for reuse;
        // otherwise the holder comes back from the tag.
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new StoreTopHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (StoreTopHolder) convertView.getTag();
        }

        return convertView;
    }

    static class StoreTopHolder {

        SimpleDraweeView topPic;

        StoreTopHolder(View view) {
            // The holder keeps the view with id iv_top_pic.
            topPic = (SimpleDraweeView) view.findViewById(R.id.iv_top_pic);
        }

    }
}
