/*
 * Binds gift-card goods to list rows that show a sized picture, the goods name, a check mark for
 * chosen items and a text saying whether a greeting card has been made. getView recycles rows
 * through a GiftCardShowHolder kept in the view tag and reads everything from the GiftCardShow
 * item. The choiceMode flag is only stored and returned and does not affect binding. The context
 * must be an Activity, because the image sizing casts it.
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
import cn.ixlalor.wantease.entity.GiftCardShow;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GiftCardShowAdapter extends BaseListAdapter<GiftCardShow> {
    private boolean choiceMode = false;

    public GiftCardShowAdapter(Context context, int layoutId, List<GiftCardShow> items) {
        super(context, layoutId, items);
    }

    public boolean isChoiceMode() {
        return choiceMode;
    }

    public void setChoiceMode(boolean choiceMode) {
        this.choiceMode = choiceMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftCardShow data = getItem(position);
        GiftCardShowHolder holder;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new GiftCardShowHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (GiftCardShowHolder) convertView.getTag();

        /**
         * 设置id为sdv_pic的图片的layoutparams
         */
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // The gift-card image size is recomputed and reapplied on every bind, so recycled rows
        // always get the screen-derived size.
        ScreenLayoutUtils.setGiftCardImageSize((Activity) getContext(), params);
        holder.image.setLayoutParams(params);

        // The picture is loaded when the image view has no tag, or when its tag differs from the
        // item's image URL. A tag equal to the URL skips the reload. getView never sets that tag
        // itself.
        if (holder.image.getTag() == null) {
            FrescoImageLoader.displayImage(holder.image, data.getGoods_image());
        } else if (!holder.image.getTag().equals(data.getGoods_image())) {
            FrescoImageLoader.displayImage(holder.image, data.getGoods_image());
        }

        TextViewUtils.setTextSafely(holder.nameText, data.getGoods_name());
        // INVISIBLE rather than GONE keeps the check mark's space, so chosen and unchosen rows
        // line up.
        if (data.isChoose()) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else
            holder.checkIcon.setVisibility(View.INVISIBLE);

        /**
         * 根据url_state显示贺卡制作状态
         */
        switch (data.getUrl_state()) {
            // Only state 0 (not made) and state 1 (made) set text. Any other state leaves specText
            // as it was, which on a recycled row is the previous item's text.
            case 0:
                TextViewUtils.setTextSafely(holder.specText, "暂未制作贺卡");
                break;
            case 1:
                TextViewUtils.setTextSafely(holder.specText, "已经制作贺卡");
                break;
        }
        return convertView;
    }

    static class GiftCardShowHolder {
        SimpleDraweeView image;
        TextView nameText;
        TextView specText;
        ImageView checkIcon;

        public GiftCardShowHolder(View view) {
            image = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            checkIcon = (ImageView) view.findViewById(R.id.iv_choose_pic);
            nameText = (TextView) view.findViewById(R.id.tv_good_name);
            specText = (TextView) view.findViewById(R.id.tv_goods_spec);
        }
    }
}
