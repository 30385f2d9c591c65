/*
 * List adapter for contacts that can be followed; each row shows a name, an avatar and an icon
 * chosen by the contact's state. Row clicks go to UserInfoClickListener2, and icon clicks go to
 * FollowClickListener3. inviteFriend sends the follow request for a row through MicroApiImpl and
 * hands the result to FollowResponseHandler3 with the clicked view and position. refreshFriends
 * replaces or extends the shown contacts.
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
import cn.ixlalor.wantease.entity.FriendShip;
import cn.ixlalor.wantease.c.ShopApi;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ContactInviteAdapter extends BaseAdapter {

    Activity activity;
    LayoutInflater inflater;
    /**
     * The caller's list is held as given, so the adapter and the caller share it.
     */
    List<FriendShip> friends;
    String keyword;
    ShopApi friendService;

    public ContactInviteAdapter(Activity activity, List<FriendShip> friends, String keyword) {
        super();
        this.friends = friends;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.keyword = keyword;
        // Follow requests go through this MicroApiImpl instance, one per adapter.
        friendService = new MicroApiImpl();
    }

    @Override
    public int getCount() {
        return this.friends.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getFriend(position);
    }

    public FriendShip getFriend(int position) {
        return this.friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up once per inflated row and kept in its tag for reuse.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.lv_phone_contact_item, parent, false);
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.inviteIcon = (ImageView) convertView.findViewById(R.id.iv_invite);
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.iv_avatar);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FriendShip friend = getFriend(position);
        TextViewUtils.setTextSafely(holder.nameText, friend.getMember_name());
        ViewGroup.LayoutParams lp = holder.avatar.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv10SquareThird(activity, lp);
        holder.avatar.setLayoutParams(lp);
        // The same fallback image is passed for each fallback slot the loader takes.
        FrescoImageLoader.displayWithFallbacks(holder.avatar, friend.getMember_avatar(), false, R.mipmap.icon_sina_logo, R.mipmap.icon_sina_logo, R.mipmap.icon_sina_logo);
        // States 0 and 1 pick different icons. Any other state leaves whatever icon the recycled
        // view last showed.
        if (friend.getState() == 0) {
            holder.inviteIcon.setImageResource(R.mipmap.icon_concern_press);
        } else if (friend.getState() == 1) {
            holder.inviteIcon.setImageResource(R.drawable.iv_aconcern_selector);
        }
        // Listeners are rebuilt on each bind so they hold this row's contact and position.
        convertView.setOnClickListener(new UserInfoClickListener2(this, friend));
        holder.inviteIcon.setOnClickListener(new FollowClickListener3(this, friend, position));
        return convertView;
    }

    /**
     * Uses the logged-in user's key from UserPrefs and the member id at position. The view and
     * position go to the handler along with the response.
     */
    void inviteFriend(int position, View view) {
        friendService.followMember(
                this.activity,
                UserPrefs.getUser(activity).getKey(),
                this.friends.get(position).getMember_id(),
                new FollowResponseHandler3(this, view, position));
    }

    /**
     * With clear true the contents are replaced; with false the new items are appended. Because
     * clear runs first, the argument must not be the same list the adapter holds.
     */
    public void refreshFriends(boolean clear, List<FriendShip> friends) {
        if (clear) {
            this.friends.clear();
        }
        this.friends.addAll(friends);
        this.notifyDataSetChanged();
    }

    public class ViewHolder {
        TextView nameText;
        ImageView inviteIcon;
        SimpleDraweeView avatar;
    }
}
