/*
 * Lists phone contacts with an avatar, a name and one action button, and owns the follow and
 * unfollow requests that the button can start. getView chooses the button image and the row click
 * from each contact's pid and state. InviteClickListener calls follow or cancelConcern, which read
 * the row position from the button's tag and send the request with the stored user key. The
 * response handlers share this adapter's package-private flags and phones list, and update them
 * and the button in their callbacks.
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
import cn.ixlalor.wantease.entity.PhoneResult;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.c.ShopApi;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class PhoneContactAdapter extends BaseAdapter {

    List<PhoneResult> phones;
    LayoutInflater inflater;
    Activity activity;

    /**
     * Raised for the length of a follow request; InviteClickListener ignores follow taps while it
     * is true.
     */
    boolean following;
    /**
     * Set by the follow handler only for a new follow; its onFinish posts the count event when
     * this is true.
     */
    boolean followed;

    ShopApi followApi;
    String inviterId;
    private OrderApi cancelApi;
    /**
     * Set only when the unfollow reply carries the exact confirmation message, and cleared when
     * each cancel starts.
     */
    boolean cancelled;
    /**
     * True while an unfollow request runs; it blocks further cancel taps.
     */
    boolean cancelling = false;


    public class PhoneContactViewHolder {
        TextView nameView;//昵称
        ImageView inviteButton;//邀请按钮
        SimpleDraweeView avatarView;//头像
    }

    public PhoneContactAdapter(Activity activity, List<PhoneResult> phones, String inviterId) {
        this.phones = phones;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.inviterId = inviterId;
        followApi = new MicroApiImpl();
        cancelApi = new RemoteApiImpl();
    }

    @Override
    public int getCount() {
        return phones.size();
    }

    @Override
    public PhoneResult getItem(int i) {
        return getPhoneResult(i);
    }

    public PhoneResult getPhoneResult(int i) {
        return phones.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {

        PhoneContactViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.lv_phone_contact_item, parent, false);
            viewHolder = new PhoneContactViewHolder();
            viewHolder.nameView = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.inviteButton = (ImageView) view.findViewById(R.id.iv_invite);
            viewHolder.avatarView = (SimpleDraweeView) view.findViewById(R.id.iv_avatar);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PhoneContactViewHolder) view.getTag();
        }
        final PhoneResult item = getPhoneResult(i);

        ViewGroup.LayoutParams layoutParams = viewHolder.avatarView.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv10SquareThird(activity, layoutParams);
        viewHolder.avatarView.setLayoutParams(layoutParams);
        FrescoImageLoader.displayWithFallbacks(viewHolder.avatarView, item.getMember_avatar(), false, R.mipmap.icon_phone_logo, R.mipmap.icon_phone_logo, R.mipmap.icon_phone_logo);
        TextViewUtils.setTextSafely(viewHolder.nameView, item.getFriend_name());
        // Rows with pid "0" follow or unfollow through the button and get their row click removed,
        // so a recycled view does not keep a profile listener. Other rows show the invite image
        // and open the contact's profile when the row is tapped.
        if ("0".equals(item.getPid()))//关注和取消关注
        {
            view.setOnClickListener(null);
            view.setClickable(false);
            // State 0 means not yet followed and shows the follow image; state 1, set by the
            // follow handler, shows the followed image.
            if (item.getState() == 0) {
                viewHolder.inviteButton.setImageResource(R.mipmap.icon_concern_press);
            } else {
                viewHolder.inviteButton.setImageResource(R.mipmap.icon_aconcern_normal);

            }
        } else {
            viewHolder.inviteButton.setImageResource(R.drawable.iv_invite_selector);
            view.setOnClickListener(new UserInfoClickListener3(this, item));
        }


        // follow and cancelConcern read this position tag back. A new listener is attached on each
        // bind because recycling changes which contact the row shows.
        viewHolder.inviteButton.setTag(i);
        viewHolder.inviteButton.setOnClickListener(new InviteClickListener(this, item));

        return view;
    }

    /**
     * 网络访问--关注
     */
    void follow(View inviteButton) {
        // The position comes from the tag set in getView, so it matches the row that was bound
        // when the button was last drawn.
        int position = (int) inviteButton.getTag();
        followApi.followMember(activity, UserPrefs.getUser(activity).getKey(), phones.get(position).getMember_id(),
                new AddFollowResponseHandler(this, inviteButton, position));
    }

    /**
     * 网络访问--取消关注
     */
    final void cancelConcern(View cancle) {
        final int position = (int) cancle.getTag();//第几个
        cancelApi.unfollowMember(activity, UserPrefs.getUser(activity).getKey(), phones.get(position).getMember_id(),
                new CancelConcernResponseHandler3(this, position, cancle));
    }
}
