/*
 * Lists followed friends in a ListView, each row with a name, a square avatar and a cancel icon.
 * Unfollowing runs through helper classes: the icon's CancelClickListener2 calls showCancelDialog,
 * the dialog's CancelDialogListener2 calls cancelConcern on OK, and the reply lands in
 * CancelConcernHandler3, which removes the row from friends and refreshes the list. Those helpers
 * read the package-private fields activity, friends and cancelDialog, so those fields are state
 * shared across the package.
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
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.entity.ConcernFriend;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.ConfirmDialog;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ConcernFriendAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Activity activity;
    List<ConcernFriend> friends;
    OrderApi friendApi;
    /**
     * Holds only the most recently shown dialog; the dialog listener dismisses whichever instance
     * this field points to when a button is pressed.
     */
    ConfirmDialog cancelDialog;

    public ConcernFriendAdapter(Activity activity, List<ConcernFriend> friends) {
        this.friends = friends;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        friendApi = new RemoteApiImpl();
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return getFriend(position);
    }

    public ConcernFriend getFriend(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index itself serves as the id, so ids shift when a friend is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConcernFriendViewHolder holder;
        // A row is inflated only when the ListView has no view to recycle; otherwise the holder
        // kept in the view's tag spares repeated findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_concern_friend_item, parent, false);
            holder = new ConcernFriendViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.cancelIcon = (ImageView) convertView.findViewById(R.id.iv_cancel);
            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_avatar);
            convertView.setTag(holder);
        } else {
            holder = (ConcernFriendViewHolder) convertView.getTag();
        }
        ConcernFriend friend = friends.get(position);
        TextViewUtils.setTextSafely(holder.nameView, friend.getMember_truename());
        ViewGroup.LayoutParams lp = holder.avatarView.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv10SquareThird(activity, lp);
        holder.avatarView.setLayoutParams(lp);
        FrescoImageLoader.displayWithFallbacks(holder.avatarView, friend.getFriend_tomavatar(), false,
                R.mipmap.icon_phone_logo, R.mipmap.icon_phone_logo, R.mipmap.icon_phone_logo);
        // New listeners are created on every bind, so a recycled row always acts on the friend and
        // position it currently shows.
        convertView.setOnClickListener(new ConcernFriendClickListener(this, friend));
        holder.cancelIcon.setOnClickListener(new CancelClickListener2(this, position));
        return convertView;
    }

    public class ConcernFriendViewHolder {
        TextView nameView;
        ImageView cancelIcon;
        SimpleDraweeView avatarView;

    }

    /**
     * Each call builds a fresh ConfirmDialog with an empty title and replaces cancelDialog, tying
     * its OK button to this position.
     */
    final void showCancelDialog(int position) {
        cancelDialog = new ConfirmDialog(activity, R.style.Customdialog, "",
                activity.getString(R.string.do_you_wan_cancel_concern_the_friend),
                new CancelDialogListener2(this, position),
                activity.getString(R.string.cancel), activity.getString(R.string.determine));
        cancelDialog.show();
    }

    final void cancelConcern(int position) {
        // The request sends the logged-in user's key from UserPrefs and the friend's tomid;
        // CancelConcernHandler3 handles the reply later, still using the position captured here.
        friendApi.unfollowMember(activity, UserPrefs.getUser(activity).getKey(), friends.get(position).getFriend_tomid(),
                new CancelConcernHandler3(this, position));
    }

}
