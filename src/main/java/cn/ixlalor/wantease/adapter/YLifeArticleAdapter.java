/*
 * Lists CMS articles as rows with a rounded, screen-sized picture and the publish time as a label.
 * The image view's tag remembers the URL last bound to it, so a recycled row reloads its picture
 * only when the URL changes. bindImage does both the resizing and the rounded load.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.CmsArticle;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class YLifeArticleAdapter extends BaseListAdapter<CmsArticle> {
    public YLifeArticleAdapter(Context context, int layoutResId, List<CmsArticle> data) {
        super(context, layoutResId, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CmsArticle article = getItem(position);
        CmsArticleViewHolder holder;
        if (null == convertView) {
            convertView = inflateItemView();
            holder = new CmsArticleViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CmsArticleViewHolder) convertView.getTag();
        }

        // reload the image only when the bound URL changed
        if (holder.image.getTag() != null) {
            // For example, a row that showed a.jpg and is rebound to a.jpg skips the load, while a
            // rebind to b.jpg reloads. A null new URL against a non-null tag also counts as a
            // change.
            if (!holder.image.getTag().equals(article.getArticle_image())) {
                bindImage(article, holder);
            }
        } else {
            // A missing tag means this is the view's first bind, or the URL last bound was null,
            // so the picture is always loaded.
            bindImage(article, holder);
        }
        // Recorded after the comparison, so the next bind of this view compares against the URL
        // bound now.
        holder.image.setTag(article.getArticle_image() );
        TextViewUtils.setTextSafely(holder.label, article.getArticle_publish_time());
        return convertView;
    }

    private void bindImage(CmsArticle article, CmsArticleViewHolder holder) {
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // The cast needs the adapter to be built with an Activity context; any other Context
        // throws ClassCastException here.
        ScreenLayoutUtils.resizeEventPic((Activity) getContext(), params);
        holder.image.setLayoutParams(params);
        // Loads the picture with a corner radius of 8.0.
        FrescoImageLoader.displayRounded(holder.image, article.getArticle_image(), 8.0F);
    }

    static class CmsArticleViewHolder {
        SimpleDraweeView image;
        TextView label;

        public CmsArticleViewHolder(View convertView) {
            image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_events_pic);
            label = (TextView) convertView.findViewById(R.id.tv_label);
        }

    }
}
