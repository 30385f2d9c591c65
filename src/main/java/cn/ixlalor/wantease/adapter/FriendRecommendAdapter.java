/*
 * Shows recommended friends, each row with a name, avatar, follow icon, hide button and up to
 * three picture thumbnails. Taps go to small listener classes that carry the adapter, friend and
 * position. The row opens the user's profile, a thumbnail opens that picture's detail, the hide
 * button removes the row, and the follow icon runs follow or cancelConcern. Those two send
 * requests through different API objects whose callbacks read and write the package-visible flags
 * and friendList, so all follow state lives on the adapter, not per row.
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
import cn.ixlalor.wantease.c.ShopApi;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.entity.FriendShip;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class FriendRecommendAdapter extends BaseAdapter {

    /**
     * This is the same list object passed to the constructor; refreshList and
     * RemoveItemClickListener change it, so the caller's list changes too.
     */
    List<FriendShip> friendList;
    Activity activity;
    private LayoutInflater inflater;
    private OrderApi cancelConcernApi;
    ShopApi addConcernApi;
    /**
     * Written by FollowCallback2 and read in its onFinish; one flag is shared by all rows.
     */
    boolean followSucceeded;
    boolean cancelSucceeded;
    /**
     * True from a CancelConcernCallback's onStart until its onFinish; ConcernClickListener2
     * ignores unfollow taps while it is set.
     */
    boolean cancelInProgress = false;

    public FriendRecommendAdapter(Activity context, List<FriendShip> friendList) {
        this.friendList = friendList;
        this.activity = context;
        inflater = LayoutInflater.from(context);
        cancelConcernApi = new RemoteApiImpl();
        addConcernApi = new MicroApiImpl();
    }


    @Override
    public int getCount() {
        return friendList.size();    //返回数组的长度
    }

    @Override
    public Object getItem(int position) {
        return getFriend(position);
    }

    public FriendShip getFriend(int position) {
        return friendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when a row is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_recommend_friend_item, parent, false);
            holder = new FriendViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.inviteView = (ImageView) convertView.findViewById(R.id.iv_invite);
            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_avatar);
            holder.hideView = (ImageView) convertView.findViewById(R.id.iv_hide);
            holder.pic1View = (SimpleDraweeView) convertView.findViewById(R.id.sdv_pic1);
            holder.pic2View = (SimpleDraweeView) convertView.findViewById(R.id.sdv_pic2);
            holder.pic3View = (SimpleDraweeView) convertView.findViewById(R.id.sdv_pic3);
            holder.picViews.add(holder.pic1View);
            holder.picViews.add(holder.pic2View);
            holder.picViews.add(holder.pic3View);
            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }

        final FriendShip friend = getFriend(position);
        TextViewUtils.setTextSafely(holder.nameView, friend.getMember_truename());
        ViewGroup.LayoutParams params = holder.avatarView.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv10SquareThird(activity, params);
        holder.avatarView.setLayoutParams(params);
        FrescoImageLoader.displayWithFallbacks(holder.avatarView, friend.getMember_avatar(), false, R.mipmap.icon_phone_logo, R.mipmap.icon_phone_logo, R.mipmap.icon_phone_logo);
        //先把 iv 隐藏
        for (int i = 0; i < 3; i++) {
            holder.picViews.get(i).setVisibility(View.GONE);
        }

        // State 0 shows the not-followed icon and state 1 the followed selector, matching what the
        // callbacks set after a request.
        if (friend.getState() == 0) {
            holder.inviteView.setImageResource(R.mipmap.icon_concern_press);
        } else if (friend.getState() == 1) {
            holder.inviteView.setImageResource(R.drawable.iv_aconcern_selector);
        }

        // Caps the thumbnail count at three: 0 pictures gives 0, 2 gives 2, and 5 gives 3.
        int commendLength = 0;
        if (friend.getMicro_personal().size() > 0 && friend.getMicro_personal().size() < 4) {
            commendLength = friend.getMicro_personal().size();
        } else if (friend.getMicro_personal().size() >= 4) {
            commendLength = 3;
        }
        // 添加数据 iv
        for (int i = 0; i < commendLength; i++) {
            holder.picViews.get(i).setVisibility(View.VISIBLE);
            params = holder.picViews.get(i).getLayoutParams();
            ScreenLayoutUtils.sizeWidthMinus25dpThirdSquare(activity, params);
            holder.picViews.get(i).setLayoutParams(params);
            FrescoImageLoader.displayImage(holder.picViews.get(i), friend.getMicro_personal().get(i).getCommend_image());
            // The tag holds the thumbnail index, 0 to 2, which MicroPersonalClickListener reads to
            // pick the picture.
            holder.picViews.get(i).setTag(i);
            holder.picViews.get(i).setOnClickListener(new MicroPersonalClickListener(this, friend));
        }
        convertView.setOnClickListener(new UserInfoClickListener(this, friend));
        holder.inviteView.setOnClickListener(new ConcernClickListener2(this, friend, position));
        holder.hideView.setOnClickListener(new RemoveItemClickListener(this, position));

        return convertView;
    }

    /**
     * Uses the stored user key and the friend's member id; FollowCallback2 later updates itemView,
     * which is the clicked follow icon.
     */
    void follow(final int position, final View itemView) {
        String key = UserPrefs.getUser(activity).getKey();
        addConcernApi.followMember(activity, key, friendList.get(position).getMember_id(), new FollowCallback2(this, itemView, position));
    }

    final void cancelConcern(final int position, final View itemView) {
        final String key = UserPrefs.getUser(activity).getKey();
        cancelConcernApi.unfollowMember(activity, key, friendList.get(position).getMember_id(), new CancelConcernCallback(this, position, itemView));
    }


// view单元的缓存类型
    public class FriendViewHolder{
        TextView nameView;
        ImageView inviteView;
        SimpleDraweeView avatarView;
        ImageView hideView;
        SimpleDraweeView pic1View;
        SimpleDraweeView pic2View;
        SimpleDraweeView pic3View;
        /**
         * picViews receives pic1View, pic2View and pic3View in that order when a row is inflated,
         * so the loops in getView can address thumbnails by index.
         */
        List<SimpleDraweeView> picViews = new ArrayList<SimpleDraweeView>();
    }

    /**
     * With clear true the list is replaced by the new items; otherwise they are appended after the
     * existing ones. In both cases the view is then refreshed.
     */
    public void refreshList(boolean clear, List<FriendShip> list) {
        if (clear) {
            friendList.clear();
        }
        friendList.addAll(list);
        notifyDataSetChanged();
    }

}
