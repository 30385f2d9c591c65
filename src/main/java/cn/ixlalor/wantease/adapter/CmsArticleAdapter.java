/*
 * Renders CMS article rows in a list view, reusing recycled rows through the holder stored in each
 * row's tag. The picture view's own tag remembers the image URL it last loaded, so rebinding a row
 * for the same URL skips the resize and reload. Each bind sets the title, abstract and like count.
 * It also attaches fresh like and share listeners; the like listener posts an event with the
 * article id and position.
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
import cn.ixlalor.wantease.entity.CmsArticle;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CmsArticleAdapter extends BaseListAdapter<CmsArticle> {


    public CmsArticleAdapter(Context context, int itemViewResource, List<CmsArticle> data) {
        super(context, itemViewResource, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CmsArticle article = getItem(position);
        CmsArticleHolder holder;
        // A row is inflated and its views looked up only when the list has no recycled view to
        // offer.
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new CmsArticleHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CmsArticleHolder) convertView.getTag();
        }
        // only reload the picture when the image URL changed
        if (holder.proPic.getTag() != null) {
            // Example: a row last showing URL A that is rebound to an article with URL B is
            // resized and reloaded. Rebound to an article with URL A, it keeps its current image.
            if (!holder.proPic.getTag().equals(article.getArticle_image())) {
                bindImage(article, holder);
            }
        } else {
            // A null tag means this picture view has never been bound, so it always loads.
            bindImage(article, holder);
        }
        // The URL is written after the comparison, so the next bind compares against this
        // article's URL.
        holder.proPic.setTag(article.getArticle_image());
        TextViewUtils.setTextSafely(holder.proName, article.getArticle_title());
        TextViewUtils.setTextSafely(holder.abstractText, article.getArticle_abstract());
        TextViewUtils.setTextSafely(holder.proFansNum, article.getLike_count());


        // Listeners are replaced on every bind, so a recycled row acts on its current article and
        // position, not on the one it showed before.
        holder.zanIcon.setOnClickListener(new CmsLikeClickListener(this, article, position));

        holder.shareIcon.setOnClickListener(new ShareClickListener(this));
        return convertView;
    }

    private void bindImage(CmsArticle article, CmsArticleHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.proPic.getLayoutParams();
        // The adapter's context must be an Activity, or this cast throws ClassCastException.
        ScreenLayoutUtils.sizeFullWidthRatio241To735((Activity) getContext(), layoutParams);
        holder.proPic.setLayoutParams(layoutParams);
        FrescoImageLoader.displayImage(holder.proPic, article.getArticle_image());
    }

    static class CmsArticleHolder {
        SimpleDraweeView proPic;
        TextView proName, abstractText, proFansNum;
        ImageView zanIcon, shareIcon;

        public CmsArticleHolder(View convertView) {
            proPic = (SimpleDraweeView) convertView.findViewById(R.id.sdv_pro_pic);
            proName = (TextView) convertView.findViewById(R.id.tv_pro_name);
            abstractText = (TextView) convertView.findViewById(R.id.tv_abstract);
            proFansNum = (TextView) convertView.findViewById(R.id.tv_pro_fans_num);
            zanIcon = (ImageView) convertView.findViewById(R.id.iv_zan);
            shareIcon = (ImageView) convertView.findViewById(R.id.iv_pro_share);
        }
    }
}
