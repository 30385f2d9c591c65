/*
 * Backs a ListView of comments. getView binds each CommentList to a recycled row through a
 * CommentHolder kept in the row's tag, and gives the like icon a CommentLikeListener. A tap runs
 * likeComment, which checks login, switches the icon to pressed and sends the like through the
 * ShopApi built in the constructor; LikeResponseHandler3 later marks the comment liked and raises
 * the count text. followUser sends a follow request the same way and reports through
 * FollowResponseHandler2. The popupWindow and personalId fields are read by SharePopupListener
 * once the popup is shown.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.entities.CommentList;
import cn.ixlalor.wantease.c.ShopApi;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CommentAdapter2 extends BaseAdapter {
    int pendingPosition;
    /**
     * Assigned each time showMorePopup opens a popup; SharePopupListener dismisses it, so it must
     * be set before any popup row is tapped.
     */
    PopupWindow popupWindow;
    /**
     * Cast to Activity in getView, likeComment and showMorePopup, so callers must pass an Activity
     * or those casts throw ClassCastException.
     */
    Context context;
    /**
     * Held by reference; the like and follow paths index it by row position, so the list should
     * keep its order between a tap and the server's reply.
     */
    List<CommentList> comments;
    LayoutInflater inflater;
    private ShopApi interactor;
    /**
     * Only read by SharePopupListener to build the share text and url extras.
     */
    String personalId;

    public CommentAdapter2(Context context, List<CommentList> comments, String personalId) {
        this.personalId = personalId;
        this.context = context;
        this.comments = comments;
        this.inflater = LayoutInflater.from(context);
        // One MicroApiImpl per adapter serves both the like and the follow requests.
        interactor = new MicroApiImpl();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return getCommentAt(position);
    }
    public CommentList getCommentAt(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row index, not the comment, when
        // the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommentList item = getCommentAt(position);
        final CommentHolder holder;
        // Only a freshly inflated row looks up its views; a recycled row reuses the holder from
        // its tag, so every view set below must be reset on each bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_comment_item, parent, false);
            holder = new CommentHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.messageView = (TextView) convertView.findViewById(R.id.tv_message);
            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_avatar);

            holder.likeCountView = (TextView) convertView.findViewById(R.id.tv_like_num);
            holder.likeButton = (ImageView) convertView.findViewById(R.id.iv_like_user);
            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }
        TextViewUtils.setTextSafely(holder.nameView, item.getMember_name());
        TextViewUtils.setTextSafely(holder.timeView, item.getComment_time());
        TextViewUtils.setTextSafely(holder.messageView, item.getComment_message());
        // The int count is shown as its decimal text; LikeResponseHandler3 later parses this same
        // text to add one.
        TextViewUtils.setTextSafely(holder.likeCountView, String.valueOf(item.getLike_count()));

        // ScreenLayoutUtils resizes the avatar's params against the Activity's screen on every
        // bind, then they are set back so the view lays out again.
        ViewGroup.LayoutParams params = holder.avatarView.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv10Square((Activity) context, params);
        holder.avatarView.setLayoutParams(params);
        // The same mipmap is passed for all three fallback images.
        FrescoImageLoader.displayWithFallbacks(holder.avatarView, item.getMember_avatar(),
                true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);
        // The icon follows the comment's own hasLiked, so a recycled row never keeps the liked
        // icon of the comment it showed before.
        holder.likeButton.setImageResource(item.isHasLiked() ? R.mipmap.icon_like_press : R.mipmap.icon_like);
        // CommentLikeListener reads this tag as the position it sends, so it is rewritten on every
        // bind to match the row's current comment.
        holder.likeButton.setTag(position);
        // A new listener per bind captures this row's comment and holder, so a recycled row never
        // likes the comment it showed before.
        holder.likeButton.setOnClickListener(new CommentLikeListener(this, holder, item));
        return convertView;
    }

    /**
     * Without a logged-in user only a login prompt toast is shown and no request is sent.
     * Otherwise the icon turns pressed at once, before any reply, and the request carries the
     * user's key and the comment id at position; likeView is the count text the reply handler
     * updates.
     */
    final void likeComment(int position, final TextView likeView, final CommentHolder holder) {
        if (!UserPrefs.isLoggedIn((Activity) context)) {
            ToastUtils.showShort("请先登录，再点赞");
        } else {
            holder.likeButton.setImageResource(R.mipmap.icon_like_press);
            // likeComment submits a like for the comment. LikeResponseHandler3
            // updates the count text when it succeeds.
            interactor.likeComment((Activity) context, UserPrefs.getUser((Activity) context).getKey(), comments.get(position).getComment_id(), new LikeResponseHandler3(this, position, likeView));
        }
    }



    /**
     * Reads the row position from the tapped view's tag, inflates a full-screen popup whose share,
     * delete and backdrop rows share one SharePopupListener, stores it in popupWindow and shows it
     * below the view.
     */
    private void showMorePopup(View view) {
        int position = (int) view.getTag();
        View contentView = LayoutInflater.from(context).inflate(R.layout.ins_detail_pup_commend_myself, null, false);
        RelativeLayout share = (RelativeLayout) contentView.findViewById(R.id.rl_share);
        RelativeLayout delete = (RelativeLayout) contentView.findViewById(R.id.rl_delete);
        RelativeLayout pup = (RelativeLayout) contentView.findViewById(R.id.rl_pup);

        SharePopupListener listener = new SharePopupListener(this);
        pup.setOnClickListener(listener);
        share.setOnClickListener(listener);
        delete.setOnClickListener(listener);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Giving the focusable popup a background is what lets outside touches and the back key
        // close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAsDropDown(view);
    }

    /**
     * Caches one row's child views so recycled rows skip findViewById; it lives in the row's tag.
     */
    public class CommentHolder {
        TextView nameView, timeView, messageView, likeCountView;
        SimpleDraweeView avatarView;
        ImageView badgeView;
        ImageView likeButton;
    }


    /**
     * Follows the author of the comment at position, by member id. As in likeComment, a logged-out
     * user only gets a toast and nothing is sent; the reply is shown as a toast by
     * FollowResponseHandler2.
     */
    public void followUser(int position) {
        if (!UserPrefs.isLoggedIn(context)) {
            ToastUtils.showShort("请先登录，再关注");
        } else {
            interactor.followMember(context,
                    UserPrefs.getUser(context).getKey(), comments.get(position).getMember_id(), new FollowResponseHandler2(this));
        }
    }
}
