/*
 * Inflates the item layout for each HappyTop row and reuses recycled views through an empty
 * holder. No item data is written into the row, so every row shows only the layout's static
 * content.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.HappyTop;

import java.util.List;

public class HappyTopListAdapter extends BaseListAdapter<HappyTop> {

    public HappyTopListAdapter(Context context, int layoutID, List<HappyTop> list) {
        super(context, layoutID, list);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        HappyTop happyTop = getItem(position);
        EmptyHolder holder = null;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new EmptyHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EmptyHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * Holds no views. It only marks a view as inflated by this adapter so the view can be reused.
     */
    static class EmptyHolder {

        public EmptyHolder(View view) {

        }
    }
}
