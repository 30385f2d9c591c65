/*
 * Binds each SpecValue to a row that shows only its spec name, reusing recycled rows through a
 * view holder stored in the row's tag.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.SpecValue;
import cn.ixlalor.wantease.utils.TextViewUtils;

import java.util.List;

public class SpecValueAdapter extends BaseListAdapter<SpecValue> {

    public SpecValueAdapter(Context context, int textViewResourceId, List<SpecValue> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpecValue item = getItem(position);

        SpecValueViewHolder holder = null;

        // A new row is inflated and its text view is looked up once; later binds of a recycled row
        // read the holder back from the tag.
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new SpecValueViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SpecValueViewHolder) convertView.getTag();
        }
        TextViewUtils.setTextSafely(holder.nameText, item.getSpeName());
        return convertView;
    }
    /**
     * view holder
     */
    static class SpecValueViewHolder {
        TextView nameText;

        public SpecValueViewHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.tv_spec_name);
        }
    }
}
