/*
 * Fills a grid of liked posts from LikeZanInfo items, using the layout given to BaseListAdapter
 * and a LikeZanHolder kept in each row's tag. Each bind resizes the picture against the screen,
 * loads the picture and the author's avatar through Fresco, sets the message, name and like count,
 * and gives the card a LikeZanClickListener that opens the post's detail page. MyLikeZanAdapter
 * builds one of these for each date row.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.LikeZanInfo;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class LikeZanAdapter extends BaseListAdapter<LikeZanInfo> {

    public LikeZanAdapter(Context context, int layoutId, List<LikeZanInfo> items) {
        super(context, layoutId, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LikeZanInfo item = getItem(position);
        LikeZanHolder holder;
        // Views are looked up only when a row is inflated; a recycled row reuses its holder, so
        // every view below is set on every bind.
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new LikeZanHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (LikeZanHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams layoutParams = holder.picView.getLayoutParams();
        // getContext() is cast to Activity, so the adapter must be built with an Activity.
        ScreenLayoutUtils.sizeHalfWidthSquare((Activity) getContext(), layoutParams);
        holder.picView.setLayoutParams(layoutParams);
        FrescoImageLoader.displayImage(holder.picView, item.getCommend_image());
        // The same mipmap serves every placeholder state of the avatar.
        FrescoImageLoader.displayWithPlaceholders(holder.avatarView,item.getMember_avatar(),
                R.mipmap.mine_top_pic_image,
                R.mipmap.mine_top_pic_image,
                R.mipmap.mine_top_pic_image,true);
        TextViewUtils.setTextSafely(holder.contentView,item.getCommend_message());
        TextViewUtils.setTextSafely(holder.nameView,item.getMember_name());
        TextViewUtils.setTextSafely(holder.likeCountView,item.getLike_count());
        // A new listener per bind ties the card to this item, so a recycled card opens the post it
        // now shows.
        holder.shareCard.setOnClickListener(new LikeZanClickListener(this, item));
        return convertView;
    }
    /**
     * Finds the row's child views once, when the row is inflated.
     */
    static class LikeZanHolder {
        SimpleDraweeView picView,avatarView;
        TextView contentView,nameView,likeCountView;
        CardView shareCard;
        public LikeZanHolder(View view) {
            picView = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            avatarView = (SimpleDraweeView) view.findViewById(R.id.sdv_avatar_pic);
            contentView = (TextView) view.findViewById(R.id.tv_context);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            likeCountView = (TextView) view.findViewById(R.id.tv_like_num);
            shareCard=(CardView)view.findViewById(R.id.cv_share);
        }
    }
}
