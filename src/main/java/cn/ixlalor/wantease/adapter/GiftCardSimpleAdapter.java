/*
 * Binds gift-card goods to a plainer list row with only a sized picture and the goods name, using
 * the same GiftCardShow items as GiftCardShowAdapter. getView reuses rows through a
 * GiftCardSimpleHolder kept in the view tag. It sizes the picture with the gift-card image size
 * and loads it unless the image view's tag already equals the item URL. choiceMode is stored and
 * returned but not read by getView.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.GiftCardShow;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GiftCardSimpleAdapter extends BaseListAdapter<GiftCardShow> {
    private boolean choiceMode = false;

    public GiftCardSimpleAdapter(Context context, int layoutId, List<GiftCardShow> items) {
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
        GiftCardSimpleHolder holder;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new GiftCardSimpleHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (GiftCardSimpleHolder) convertView.getTag();

        /**
         * 设置id为sdv_pic的图片的layoutparams
         */
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // The context is cast to Activity, so this adapter must be created with an Activity. The
        // sizing is repeated on every bind.
        ScreenLayoutUtils.setGiftCardImageSize((Activity) getContext(), params);
        holder.image.setLayoutParams(params);

        // With no tag, or with a tag different from getGoods_image, the picture is fetched.
        // getView never writes the tag, so unless the view is tagged some other way, every bind
        // reloads.
        if (holder.image.getTag() == null) {
            FrescoImageLoader.displayImage(holder.image, data.getGoods_image());
        } else if (!holder.image.getTag().equals(data.getGoods_image())) {
            FrescoImageLoader.displayImage(holder.image, data.getGoods_image());
        }

        TextViewUtils.setTextSafely(holder.nameText, data.getGoods_name());

        return convertView;
    }

    /**
     * Holds just the picture and the name view for one row, found once when the row is inflated.
     */
    static class GiftCardSimpleHolder {
        SimpleDraweeView image;
        TextView nameText;

        public GiftCardSimpleHolder(View view) {
            image = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            nameText = (TextView) view.findViewById(R.id.tv_good_name);
        }
    }
}
