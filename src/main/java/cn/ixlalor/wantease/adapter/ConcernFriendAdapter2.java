/*
 * Adapts a list of ConcernFriend entries into rows that show the fan's name, a square avatar and a
 * follow icon chosen by friend_followstate. getView binds each row and attaches two click
 * listeners: one for the whole row and one for the icon, which gets the row position and holder.
 * concernFriend sends the follow request through followApi. cancelConcern sends the unfollow
 * through friendApi, and showCancelConcernDialog asks for confirmation before that. Both requests
 * carry the logged-in user's key and the friend's tomid, and their response handlers receive the
 * adapter, the row position and the icon view.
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
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.c.ShopApi;
import cn.ixlalor.wantease.entity.ConcernFriend;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.ConfirmDialog;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Backs the fans list; each row opens the fan's profile, and its follow icon follows the fan back
 * (follow state "0") or, after a confirmation, unfollows (state "1").
 */
public class ConcernFriendAdapter2 extends BaseAdapter {

    LayoutInflater inflater;
    Activity activity;
    /**
     * The list is held by reference and never copied, so changes the caller makes appear on the
     * next notifyDataSetChanged.
     */
    List<ConcernFriend> friends;
    /**
     * Follow requests go through followApi and unfollow requests through friendApi. These are two
     * separate API implementations created in the constructor.
     */
    ShopApi followApi;
    OrderApi friendApi;
    ConfirmDialog cancelDialog;
    /**
     * Set by CancelConcernResponseHandler when the unfollow succeeded.
     */
    boolean followCancelled;
    /**
     * Set by FollowResponseHandler when the follow succeeded.
     */
    boolean followAdded;

    public ConcernFriendAdapter2(Activity activity, List<ConcernFriend> friends) {
        this.friends = friends;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        followApi = new MicroApiImpl();
        friendApi = new RemoteApiImpl();
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder kept in its tag, so the view lookups run once per
        // inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_concern_friend_item, parent, false);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.cancelView = (ImageView) convertView.findViewById(R.id.iv_cancel);
            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_avatar);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ConcernFriend friend = friends.get(position);
        TextViewUtils.setTextSafely(holder.nameView, friend.getMember_truename());
        ViewGroup.LayoutParams lp = holder.avatarView.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv10SquareThird(activity, lp);
        holder.avatarView.setLayoutParams(lp);
        FrescoImageLoader.displayWithFallbacks(holder.avatarView, friend.getFriend_tomavatar(), false,
                R.mipmap.icon_phone_logo, R.mipmap.icon_phone_logo, R.mipmap.icon_phone_logo);
        // The same icons the follow and unfollow handlers switch to.
        if ("0".equals(friend.getFriend_followstate())) {
            holder.cancelView.setImageResource(R.mipmap.icon_concern_press);
        } else {
            holder.cancelView.setImageResource(R.mipmap.icon_aconcern_normal);
        }
        // Both listeners are replaced on every bind, so a recycled row acts on its current friend
        // and position rather than on the ones it showed before.
        convertView.setOnClickListener(new OpenUserInfoClickListener(this, friend));
        holder.cancelView.setOnClickListener(new FollowClickListener(this, friend, position, holder));
        return convertView;
    }

    public class ViewHolder {
        TextView nameView;
        ImageView cancelView;
        SimpleDraweeView avatarView;
    }

    final void concernFriend(int position, ImageView icon) {
        // This assumes UserPrefs.getUser returns a user. The position must still index the same
        // friend when the click arrives, because the tomid is read here and not earlier.
        followApi.followMember(activity, UserPrefs.getUser(activity).getKey(), friends.get(position).getFriend_tomid(),
                new FollowResponseHandler(this, icon, position));
    }

    /**
     * Keeps the dialog in a field so the dialog listener can dismiss the same instance.
     */
    final void showCancelConcernDialog(int position, View view) {
        // A new dialog is built on each call and replaces the field, so its listener carries this
        // call's position and view.
        cancelDialog = new ConfirmDialog(activity, R.style.Customdialog, "",
                activity.getString(R.string.do_you_wan_cancel_concern_the_friend),
                new CancelConcernDialogListener(this, position, view),
                activity.getString(R.string.cancel), activity.getString(R.string.determine));
        cancelDialog.show();
    }

    final void cancelConcern(int position, View view) {
        friendApi.unfollowMember(activity, UserPrefs.getUser(activity).getKey(), friends.get(position).getFriend_tomid(),
                new CancelConcernResponseHandler(this, position, view));
    }
}
