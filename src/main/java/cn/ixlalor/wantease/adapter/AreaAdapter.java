/*
 * Binds a list of Area items to rows that show only the area name, using the layout resource
 * handed to the base list adapter. Rows are inflated once and then reused, and a holder kept in
 * each view's tag saves repeated findViewById lookups.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.Area;
import cn.ixlalor.wantease.utils.TextViewUtils;

import java.util.List;

public class AreaAdapter extends BaseListAdapter<Area> {


    public AreaAdapter(Context context, int resource, List<Area> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaViewHolder holder;
        Area data = getItem(position);
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder attached.
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new AreaViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AreaViewHolder) convertView.getTag();
        }
        TextViewUtils.setTextSafely(holder.nameView, data.getArea_name());
        return convertView;
    }

    static class AreaViewHolder {
        TextView nameView;

        public AreaViewHolder(View root) {
            this.nameView = (TextView) root.findViewById(R.id.tv_name);
        }
    }
}
