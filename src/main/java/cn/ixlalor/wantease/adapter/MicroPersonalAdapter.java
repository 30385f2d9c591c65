/*
 * Binds a list of member posts: each row shows a picture, the post text, the member's avatar and
 * display name, a like count and a like icon. Rows reuse a ViewHolder kept in the view tag, and
 * every bind sets each shown field again, so a recycled row displays only the current item.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.MicroPersonal;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MicroPersonalAdapter extends BaseListAdapter<MicroPersonal>
{
    public MicroPersonalAdapter(Context paramContext, int paramInt, List<MicroPersonal> paramList)
    {
        super(paramContext, paramInt, paramList);
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        MicroPersonal localMicroPersonal = getItem(paramInt);
        ViewHolder localViewHolder = null;
        if (paramView == null)
        {
            // New row views are inflated only when nothing is recycled; the holder goes into the
            // tag.
            paramView = inflateItemView();
            localViewHolder = new ViewHolder(paramView);
            paramView.setTag(localViewHolder);
        } else {
            localViewHolder = (ViewHolder)paramView.getTag();
        }

        android.view.ViewGroup.LayoutParams localLayoutParams = localViewHolder.picture.getLayoutParams();
        // The size depends on each item's own image width and height, so it is worked out on every
        // bind, not only when the view is inflated.
        ScreenLayoutUtils.sizeHalfWidthByRatio((Activity)getContext(), localLayoutParams, localMicroPersonal
                .getImage_width(), localMicroPersonal.getImage_height());
        localViewHolder.picture.setLayoutParams(localLayoutParams);
        FrescoImageLoader.displayImage(localViewHolder.picture, localMicroPersonal.getCommend_image_list());
        TextViewUtils.setTextSafely(localViewHolder.description, localMicroPersonal.getCommend_message());
        FrescoImageLoader.displayDefault(localViewHolder.avatar, localMicroPersonal.getMember_avatar());
        // fall back to the member name when no real name is set
        if (localMicroPersonal.getMember_truename() != null)
        {
            // Null and empty real names both fall back; an empty real name shows member_name, any
            // other value is shown as is.
            if (localMicroPersonal.getMember_truename().equals(""))
                TextViewUtils.setTextSafely(localViewHolder.nickname, localMicroPersonal.getMember_name());
            else
                TextViewUtils.setTextSafely(localViewHolder.nickname, localMicroPersonal.getMember_truename());
        }
        else
        {
            TextViewUtils.setTextSafely(localViewHolder.nickname, localMicroPersonal.getMember_name());
        }
        TextViewUtils.setTextSafely(localViewHolder.fansCount, localMicroPersonal.getLike_count());
        // A new listener is attached on each bind; it ignores the row, so every row behaves the
        // same.
        localViewHolder.zanIcon.setOnClickListener(new ZanClickListener(this));
        return paramView;
    }

    /**
     * Looks up the six row views once per inflated view.
     */
    static class ViewHolder
    {
        SimpleDraweeView avatar;
        TextView description;
        TextView fansCount;
        TextView nickname;
        SimpleDraweeView picture;
        ImageView zanIcon;

        public ViewHolder(View paramView)
        {
            this.picture = ((SimpleDraweeView)paramView.findViewById(R.id.sdv_pic));
            this.description = ((TextView)paramView.findViewById(R.id.tv_context));
            this.avatar = ((SimpleDraweeView)paramView.findViewById(R.id.sdv_avatar_pic));
            this.nickname = ((TextView)paramView.findViewById(R.id.tv_name));
            this.fansCount = ((TextView)paramView.findViewById(R.id.tv_share_fans_num));
            this.zanIcon = ((ImageView)paramView.findViewById(R.id.iv_zan));
        }
    }
}
