/*
 * Lists UMFriend entries in a ListView, reusing the phone-contact row layout: a name, an avatar
 * from the friend's icon URL and an invite button. Rows are recycled through a FriendViewHolder in
 * the view tag. Each bind gives the invite button a new ShareClickListener3. That listener reads
 * activity, inviterId and shareListener from this adapter, which is why those fields are
 * package-visible.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMFriend;

import java.util.List;

public class SinaFriendAdapter  extends BaseAdapter {
    LayoutInflater inflater;
    List<UMFriend> friends;
    Activity activity;
    String inviterId;
    final SHARE_MEDIA[] platforms = new SHARE_MEDIA[]{
            SHARE_MEDIA.SINA
    };
    /**
     * Created during field initialisation, before the constructor body runs. ShareResultListener
     * only stores the adapter reference and reads activity later, when a share result comes back.
     */
    UMShareListener shareListener = new ShareResultListener(this);

    public SinaFriendAdapter(Activity activity, List<UMFriend> friends, String inviterId) {
        this.friends = friends;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.inviterId=inviterId;
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return getFriend(position);
    }

    public UMFriend getFriend(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not follow a friend if the list changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder;
        if (convertView == null) {
            // Uses the same layout as ContactAdapter, so the same tv_name, iv_invite and iv_avatar
            // ids are looked up.
            convertView = inflater.inflate(R.layout.lv_phone_contact_item, parent, false);
            holder = new FriendViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.inviteIcon = (ImageView) convertView.findViewById(R.id.iv_invite);
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.iv_avatar);

            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }

        UMFriend friend = getFriend(position);
        TextViewUtils.setTextSafely(holder.name,friend.getName());
        ViewGroup.LayoutParams params = holder.avatar.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv10SquareThird(activity, params);
        holder.avatar.setLayoutParams(params);
        // The platform logo is passed for all three fallback drawables, so a friend whose icon is
        // missing or fails to load shows that logo.
        FrescoImageLoader.displayWithFallbacks(holder.avatar, friend.getIcon(), false,
                R.mipmap.icon_sina_logo, R.mipmap.icon_sina_logo, R.mipmap.icon_sina_logo);

        holder.inviteIcon.setImageResource(R.drawable.iv_invite_selector);
        // A new listener is made on each bind, so a recycled row shares to the friend it now
        // shows.
        holder.inviteIcon.setOnClickListener(new ShareClickListener3(this,friend));

        return convertView;
    }


    public class FriendViewHolder {
        ImageView inviteIcon;
        SimpleDraweeView avatar;
        TextView name;
    }


}
