/*
 * Renders shipping addresses as rows of a BaseListAdapter. getView inflates a row only when no
 * recycled view is given, caches its child views in an AddressViewHolder stored as the view's tag,
 * and on reuse takes the holder back instead of looking the views up again. Each row shows
 * recipient, phone, area and detailed address, marks the default address with a selected or
 * unselected choice icon, and wires the edit icon to an AddAddressClickListener for that entry.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.AddressL;
import cn.ixlalor.wantease.utils.TextViewUtils;

import java.util.List;

public class AddressAdapter extends BaseListAdapter<AddressL> {

    public AddressAdapter(Context context, int itemRes, List<AddressL> list) {
        super(context, itemRes, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressL data = getItem(position);
        AddressViewHolder holder;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new AddressViewHolder(convertView);
            // Storing the holder as the tag lets later calls for a recycled row skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }
        TextViewUtils.setTextSafely(holder.nameView, "收货人：" + data.getTrue_name());
        TextViewUtils.setTextSafely(holder.phoneView, data.getMob_phone());
        TextViewUtils.setTextSafely(holder.areaView, "收货地址：" + data.getArea_info());
        TextViewUtils.setTextSafely(holder.addressView, data.getAddress());
        // An empty is_default leaves whatever background the row already had; "1" gives the
        // selected icon and any other value the unselected one.
        if (!data.getIs_default().equals("")) {
            if (data.getIs_default().equals("1")) {
                holder.defaultIcon.setBackgroundResource(R.mipmap.icon_choose_do);
            } else {
                holder.defaultIcon.setBackgroundResource(R.mipmap.icon_choose_un);
            }
        }
        // A new listener is set on every bind so the edit icon refers to this row's address, not
        // the one the recycled view last showed.
        holder.editIcon.setOnClickListener(new AddAddressClickListener(this, data));
        return convertView;
    }

    /**
     * Holds the row's six child views, looked up once per inflated row.
     */
    static class AddressViewHolder {
        ImageView defaultIcon;
        TextView nameView;
        TextView phoneView;
        TextView areaView;
        TextView addressView;
        ImageView editIcon;

        public AddressViewHolder(View view) {
            defaultIcon = (ImageView) view.findViewById(R.id.iv_address_default);
            editIcon = (ImageView) view.findViewById(R.id.iv_address_edit);
            nameView = (TextView) view.findViewById(R.id.tv_address_name);
            phoneView = (TextView) view.findViewById(R.id.tv_address_num);
            areaView = (TextView) view.findViewById(R.id.tv_address_area);
            addressView = (TextView) view.findViewById(R.id.tv_address_address);
        }
    }
}
