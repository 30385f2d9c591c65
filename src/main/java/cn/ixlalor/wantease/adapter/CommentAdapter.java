/*
 * Supplies rows for a comment list: each row shows the author's name, the time, the text, the like
 * count, the avatar and a like icon that reflects whether the comment is already liked. Tapping
 * the like icon goes through LikeClickListener2 to likeComment, which sends the request with the
 * logged-in user's key; LikeResponseHandler then marks the comment as liked and writes the new
 * count. Clicking elsewhere on the row opens the author's profile. The context is cast to Activity
 * in several places, so it has to be an Activity.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.c.ShopApi;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.entity.entities.CommentList;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;
    /**
     * Backing list, also written by LikeResponseHandler, which sets the liked flag on an entry by
     * its position.
     */
    List<CommentList> comments;
    String memberId;
    int selectedIndex;
    private PopupWindow popupWindow;
    /**
     * API used to send like requests.
     */
    private ShopApi commentApi;

    public CommentAdapter(Context context,List<CommentList> data,String member_id){
        this.memberId = member_id;
        this.context = context;
        this.comments = data;
        inflater = LayoutInflater.from(context);
        commentApi = new MicroApiImpl();
    }


    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public CommentList getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final CommentList comment = getItem(position);
        final ViewHolder holder;

        // The holder is built once for each inflated row and kept as its tag, so recycled rows
        // skip the findViewById lookups.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.lv_comment_item,parent,false);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.messageView = (TextView) convertView.findViewById(R.id.tv_message);
            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_avatar);
            holder.likeCountView = (TextView) convertView.findViewById(R.id.tv_like_num);
            holder.likeIcon = (ImageView) convertView.findViewById(R.id.iv_like_user);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The icon is set on every bind, because a recycled row may still show the previous
        // comment's state.
        if(!comment.isHasLiked()){
            holder.likeIcon.setImageResource(R.mipmap.icon_like);
        }else {
            holder.likeIcon.setImageResource(R.mipmap.icon_like_al_red);
        }

        TextViewUtils.setTextSafely(holder.nameView,comment.getMember_truename());
        TextViewUtils.setTextSafely(holder.timeView,comment.getComment_time());
        TextViewUtils.setTextSafely(holder.messageView,comment.getComment_message());
        TextViewUtils.setTextSafely(holder.likeCountView, String.valueOf(comment.getLike_count()));

        ViewGroup.LayoutParams avatarParam = holder.avatarView.getLayoutParams();
        // The layout params are resized by ScreenLayoutUtils and then reapplied so the new size
        // takes effect.
        ScreenLayoutUtils.sizeWidthDiv10Square((Activity)context,avatarParam);
        holder.avatarView.setLayoutParams(avatarParam);
        // The same default picture is passed for all three fallback image slots.
        FrescoImageLoader.displayWithFallbacks(holder.avatarView, comment.getMember_avatar(), true,
                R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);

        // the list position is read back from the tag when the like icon is clicked
        holder.likeIcon.setTag(position);
        // New listeners are created on each bind so that they capture this row's current comment,
        // not the one the recycled view showed before.
        holder.likeIcon.setOnClickListener(new LikeClickListener2(this, holder, comment));
        convertView.setOnClickListener(new AvatarClickListener(this, comment));

        return convertView;
    }

    /**
     * Sends a like for the comment at position; a user who is not logged in is sent to the
     * re-login screen and no request is made.
     */
    final void likeComment(int position, TextView likeCountView, ViewHolder holder) {
        if(!UserPrefs.isLoggedIn((Activity) context)){
            ReLoginActivity_.intent(context).start();
        }else {
            // the liked icon is shown before the request returns
            holder.likeIcon.setImageResource(R.mipmap.icon_like_al_red);
            // The callback gets the position and the count view so it can update both the model
            // and the displayed count.
            commentApi.likeComment((Activity) context, UserPrefs.getUser((Activity) context).getKey(), comments.get(position).getComment_id(), new LikeResponseHandler(this, position, likeCountView));
        }
    }

    public class ViewHolder{
        TextView nameView;
        TextView messageView;
        TextView timeView;
        TextView likeCountView;
        SimpleDraweeView avatarView;
        ImageView likeIcon;
    }
}
