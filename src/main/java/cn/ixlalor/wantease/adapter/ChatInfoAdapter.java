/*
 * Renders chat messages as list rows, each with a time label, the message text and the sender's
 * avatar. getView reuses inflated rows through a ChatInfoHolder stored as the view's tag. It shows
 * or hides the time label by comparing a message's timestamp with the one before it, so the list
 * must be in display order. The context must be a ContactServiceActivity, because avatar sizing
 * casts it to that type.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.ContactServiceActivity;
import cn.ixlalor.wantease.entity.ChatInfo;
import cn.ixlalor.wantease.utils.DateUtils;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ChatInfoAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    List<ChatInfo> chatInfos;

    /**
     * Sixty thousand milliseconds, or one minute. A gap between consecutive messages at least this
     * large brings the time label back.
     */
    int timeGapMillis = 1 * 60 * 1000;

    public ChatInfoAdapter(Context context, List<ChatInfo> chatInfos) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.chatInfos = chatInfos;
    }

    @Override
    public int getCount() {
        return chatInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return getChatInfo(position);
    }

    public ChatInfo getChatInfo(int position) {
        return chatInfos.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ChatInfoHolder holder;
        // A null view means no row is available for reuse, so one is inflated and its child views
        // are looked up once. Later binds read them back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.lv_contactservice_item, parent, false);
            holder = new ChatInfoHolder();
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);
            holder.contentView = (TextView) view.findViewById(R.id.tv_content);
            holder.avatarView = (SimpleDraweeView) view.findViewById(R.id.sdv_avatar);
            view.setTag(holder);
        } else {
            holder = (ChatInfoHolder) view.getTag();
        }

        ChatInfo chatInfo = getChatInfo(position);

        // 如果两条消息的时间差大于间隔时间，则显示时间
        if (position == 0) {
            holder.timeView.setVisibility(View.VISIBLE);
        } else if ((Long.parseLong(chatInfo.getFtime()) - Long.parseLong(getChatInfo(position - 1).getFtime())) < timeGapMillis) {
            holder.timeView.setVisibility(View.GONE);
        } else {
            holder.timeView.setVisibility(View.VISIBLE);
        }

        // The formatted time is written whether or not the label is visible.
        TextViewUtils.setTextSafely(holder.timeView, DateUtils.formatTimestamp(Long.parseLong(chatInfo.getFtime())));
        TextViewUtils.setTextSafely(holder.contentView, chatInfo.getContent());

        ViewGroup.LayoutParams layoutParams = holder.avatarView.getLayoutParams();
        // The cast throws ClassCastException unless the adapter was built with a
        // ContactServiceActivity. The params are changed in place, then set back on the view.
        ScreenLayoutUtils.sizeWidthDiv10SquareAlt((ContactServiceActivity) context, layoutParams);
        holder.avatarView.setLayoutParams(layoutParams);
        // The same placeholder image is passed for all three fallback cases.
        FrescoImageLoader.displayWithFallbacks(holder.avatarView, chatInfo.getMember_avatar(), true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);

        return view;
    }

    class ChatInfoHolder {
        TextView timeView;
        TextView contentView;
        SimpleDraweeView avatarView;

    }

}
