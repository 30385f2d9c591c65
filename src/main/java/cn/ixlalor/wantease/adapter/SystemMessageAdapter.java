/*
 * Renders system messages in a ListView. Each row gets an icon and a type label chosen from the
 * numeric message type, followed by the message body and time. Rows are recycled through a
 * SystemMessageViewHolder in the view tag, and every text is set through
 * TextViewUtils.setTextSafely.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.SystemMessage;
import cn.ixlalor.wantease.utils.TextViewUtils;

import java.util.List;

public class SystemMessageAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * Held by reference; the adapter only reads it and never copies or changes it.
     */
    List<SystemMessage> messages;

    Context context;

    public SystemMessageAdapter(Context context, List<SystemMessage> messages) {
        this.messages = messages;
        this.context = context;

        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    public SystemMessage getMessage(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SystemMessageViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_systemmess_item, parent, false);
            holder = new SystemMessageViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_type);
            holder.body = (TextView) convertView.findViewById(R.id.tv_info);
            holder.type = (TextView) convertView.findViewById(R.id.tv_type);

            holder.time = (TextView) convertView.findViewById(R.id.tv_time);

            convertView.setTag(holder);

        } else {
            holder = (SystemMessageViewHolder) convertView.getTag();
        }
        // Reads the list directly, the same as getMessage(position).
        SystemMessage message = messages.get(position);
        // The type arrives as a string, and Integer.valueOf throws NumberFormatException if it is
        // null or non-numeric. Values 0 to 5 each set a fixed icon and label. Any other number
        // matches no case, so the row keeps whatever icon and label it already had: the previous
        // message's for a recycled row, the layout's defaults for a new one.
        switch (Integer.valueOf(message.getMessage_type())) {

            case 0://平台通知
                holder.icon.setImageResource(R.mipmap.icon_pt_send);
                TextViewUtils.setTextSafely(holder.type, "平台通知");
                break;
            case 1://物流信息

                holder.icon.setImageResource(R.mipmap.icon_wl_send);
                TextViewUtils.setTextSafely(holder.type, "物流信息");
                break;
            // Type 2 uses its own gold-message icon and label.
            case 2:

                holder.icon.setImageResource(R.mipmap.icon_gold_message);
                TextViewUtils.setTextSafely(holder.type, "壹积金");
                break;
            case 3://新的粉丝

                holder.icon.setImageResource(R.mipmap.icon_new_friend);
                TextViewUtils.setTextSafely(holder.type, "新的粉丝");
                break;
            case 4://新的评论
                holder.icon.setImageResource(R.mipmap.icon_new_comment);
                TextViewUtils.setTextSafely(holder.type, "新的评论");
                break;
            case 5://新的赞

                holder.icon.setImageResource(R.mipmap.icon_new_zan);
                TextViewUtils.setTextSafely(holder.type, "新的赞");
                break;
        }
        // Body and time are set for every message, including types that matched no case.
        TextViewUtils.setTextSafely(holder.body, message.getMessage_body());
        TextViewUtils.setTextSafely(holder.time, message.getMessage_time());


        return convertView;
    }

    public class SystemMessageViewHolder {
        ImageView icon;
        TextView body;
        TextView time;
        TextView type;

    }
}
