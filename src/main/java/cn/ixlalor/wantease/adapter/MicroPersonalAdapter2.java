/*
 * Binds shared-post entries into list rows. Each row shows a post image sized as a
 * half-screen-width square, the message text, the member's avatar, a display name and a like
 * count. The display name prefers the member's real name and falls back to the login name. Every
 * bind also attaches a LikeClickListener to the like icon, which answers taps with a toast.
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
import cn.ixlalor.wantease.b.IntegerCallback;
import cn.ixlalor.wantease.entity.MicroPersonal;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.weiget.MyGridView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 微享列表
 */
public class MicroPersonalAdapter2 extends BaseListAdapter<MicroPersonal> {

    private IntegerCallback helper = null;
    private MyGridView      gridView;

    public MicroPersonalAdapter2(Context context, int layoutID, List<MicroPersonal> list) {
        super(context, layoutID, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MicroPersonal personal = getItem(position);
        MicroPersonalHolder holder = null;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new MicroPersonalHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MicroPersonalHolder) convertView.getTag();
        }

        ViewGroup.LayoutParams layoutParams1 = holder.imageView.getLayoutParams();

        // The image is sized from the screen width, so the Activity cast requires an Activity
        // context.
        ScreenLayoutUtils.sizeHalfWidthSquare((Activity) getContext(), layoutParams1);
        holder.imageView.setLayoutParams(layoutParams1);
        // Loaded after the size is set, so the image is laid out at the square size.
        FrescoImageLoader.displayImage(holder.imageView, personal.getCommend_image_list());


        TextViewUtils.setTextSafely(holder.contentView, personal.getCommend_message());

        // The avatar goes through displayDefault rather than displayImage, a separate loading path
        // from the post image.
        FrescoImageLoader.displayDefault(holder.avatarView, personal.getMember_avatar());
        // Falls back to the login name when the real name is null or empty.
        if (personal.getMember_truename() == null || personal.getMember_truename().equals("")) {
            TextViewUtils.setTextSafely(holder.nameView, personal.getMember_name());
        } else {
            TextViewUtils.setTextSafely(holder.nameView, personal.getMember_truename());
        }

        TextViewUtils.setTextSafely(holder.fansCountView, personal.getLike_count());
        // The listener is replaced on each bind, so a recycled row carries no earlier listener.
        holder.zanIcon.setOnClickListener(new LikeClickListener(this));
        return convertView;
    }


    /**
     * Caches the row's six views in the convert view's tag, so lookups run only on first
     * inflation.
     */
    static class MicroPersonalHolder {
        SimpleDraweeView imageView;
        TextView         contentView;
        SimpleDraweeView avatarView;
        TextView         nameView;
        TextView         fansCountView;
        ImageView        zanIcon;

        public MicroPersonalHolder(View view) {
            imageView = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            contentView = (TextView) view.findViewById(R.id.tv_context);
            avatarView = (SimpleDraweeView) view.findViewById(R.id.sdv_avatar_pic);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            fansCountView = (TextView) view.findViewById(R.id.tv_share_fans_num);
            zanIcon = (ImageView) view.findViewById(R.id.iv_zan);
        }
    }
}
