/*
 * Supplies rows for a list of people, each showing a name, an avatar, a line of follow, follower
 * and showcase counts, and a follow icon that reflects like_state. An icon click goes through
 * CancelClickListener: a follow is sent directly by addConcern, while an unfollow first shows a
 * ConfirmDialog whose OK button calls cancelConcern. The response handlers read and write this
 * adapter's persons list, activity and addSuccess/cancelSuccess flags, which is why those members
 * are package-visible.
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
import cn.ixlalor.wantease.entity.InsConcernPerson;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.ConfirmDialog;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ConcernAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Activity activity;
    List<InsConcernPerson> persons;
    /**
     * Set by CancelConcernResponseHandler2 between onStart and onFinish; there is one flag for the
     * whole adapter, not one per row.
     */
    boolean cancelSuccess;
    /**
     * Holds the most recently shown dialog; ConcernDialogCallback dismisses through this field.
     */
    ConfirmDialog dialog;
    OrderApi concernApi;
    /**
     * The follow counterpart of cancelSuccess, set by AddConcernResponseHandler.
     */
    boolean addSuccess;

    public ConcernAdapter(Activity context,List<InsConcernPerson> lists){
        this.persons = lists;
        this.activity = context;
        inflater = LayoutInflater.from(context);
        concernApi = new RemoteApiImpl();
    }


    @Override
    public int getCount() {
        return persons.size();
    }

    @Override
    public InsConcernPerson getItem(int position) {
        return persons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.lv_concern_ins_item,parent,false);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.cancelIcon = (ImageView) convertView.findViewById(R.id.iv_cancel);
            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_avatar);
            holder.infoView = (TextView) convertView.findViewById(R.id.tv_info);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        final InsConcernPerson person = getItem(position);

        TextViewUtils.setTextSafely(holder.nameView,person.getMember_truename());
        // The response handlers rebuild this same info text after a follow or unfollow, so the
        // formats must stay identical.
        TextViewUtils.setTextSafely(holder.infoView,person.getLike_count()+" 关注 "+person.getLike_my_count()+" 粉丝 "+person.getShowcase_count()+" 关注橱窗 ");

        ViewGroup.LayoutParams avatarParam = holder.avatarView.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv10SquareThird(activity,avatarParam);
        holder.avatarView.setLayoutParams(avatarParam);
        FrescoImageLoader.displayWithFallbacks(holder.avatarView,person.getMember_avatar(),false,
                R.mipmap.icon_phone_logo,
                R.mipmap.icon_phone_logo,
                R.mipmap.icon_phone_logo);
        holder.avatarView.setOnClickListener(new PersonClickListener2(this, person));

        // like_state 0 shows the not-followed icon; any other value shows the followed icon.
        if(person.getLike_state() == 0){
            holder.cancelIcon.setImageResource(R.mipmap.icon_concern_press);
        }else {
            holder.cancelIcon.setImageResource(R.mipmap.icon_aconcern_normal);
        }

        // The holder is passed so the listener can hand this row's infoView to the follow or
        // unfollow call.
        holder.cancelIcon.setOnClickListener(new CancelClickListener(this, person, position, holder));
        return convertView;
    }

    /**
     * Opens a confirmation dialog whose callback sends the unfollow only when OK is pressed.
     */
    final void showCancelDialog(int position, View view, TextView infoView) {
        dialog = new ConfirmDialog(activity, R.style.Customdialog,
                "", activity.getString(R.string.do_you_wan_cancel_concern_the_friend),
                new ConcernDialogCallback(this, position, view, infoView),
                activity.getString(R.string.cancel),
                activity.getString(R.string.determine));
        dialog.show();
    }

    final void cancelConcern(int position, View view, TextView textView) {
        // The request uses the logged-in user's key and the row's member id; the handler updates
        // that same row when it finishes.
        concernApi.unfollowMember(activity, UserPrefs.getUser(activity).getKey(), persons.get(position).getMember_id(), new CancelConcernResponseHandler2(this, position, textView, view));
    }

    final void addConcern(int position, View view, TextView textView) {
        // The follow request for the row's member, with the handler that updates the icon and
        // count when it finishes.
        concernApi.followMember(activity,UserPrefs.getUser(activity).getKey(),persons.get(position).getMember_id(),new AddConcernResponseHandler(this, view, position, textView));
    }

    public class ViewHolder{
        SimpleDraweeView avatarView;
        TextView nameView;
        TextView infoView;
        ImageView cancelIcon;
    }
}
