/*
 * Adapts a list of CmsArticle items into list rows showing a picture, title, abstract and keyword.
 * getView reuses row views through the holder stored in each view's tag. The picture's own tag
 * remembers the image URL last loaded into it, so bindArticleImage sizes and loads the picture
 * only when a row shows a different URL.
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

public class ArticleAdapter extends BaseListAdapter<CmsArticle> {

    public ArticleAdapter(Context context, int resource, List<CmsArticle> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CmsArticle article = getItem(position);
        ArticleViewHolder holder;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new ArticleViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ArticleViewHolder) convertView.getTag();
        }
        // A recycled row whose picture already holds this article's URL skips the reload. For
        // example, a row moving between two articles with the same image URL keeps its loaded
        // image. A null URL never matches the tag, so it is reloaded on every bind.
        if (holder.picture.getTag() != null) {
            if (!holder.picture.getTag().equals(article.getArticle_image())) {
                bindArticleImage(article, holder);
            }
        } else {
            bindArticleImage(article, holder);
        }
        // Recorded after the check so the next bind of this view compares against the URL just
        // shown.
        holder.picture.setTag(article.getArticle_image());
        TextViewUtils.setTextSafely(holder.title, article.getArticle_title());
        TextViewUtils.setTextSafely(holder.abstractText, article.getArticle_abstract());
        TextViewUtils.setTextSafely(holder.keyword, "关键词：" + article.getArticle_keyword());
        return convertView;
    }

    private void bindArticleImage(CmsArticle article, ArticleViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.picture.getLayoutParams();
        // The cast requires the adapter's context to be an Activity; any other Context throws
        // ClassCastException here.
        ScreenLayoutUtils.sizeHalfWidthRatio117To212((Activity) getContext(), layoutParams);
        holder.picture.setLayoutParams(layoutParams);
        FrescoImageLoader.displayImage(holder.picture, article.getArticle_image());
    }

    /**
     * Caches the four child views found once per inflated row, so rebinding a recycled row skips
     * the findViewById lookups.
     */
    static class ArticleViewHolder {
        SimpleDraweeView picture;
        TextView title;
        TextView abstractText;
        TextView keyword;

        public ArticleViewHolder(View itemView) {
            picture = (SimpleDraweeView) itemView.findViewById(R.id.sdv_pro_pic);
            title = (TextView) itemView.findViewById(R.id.tv_pro_name);
            abstractText = (TextView) itemView.findViewById(R.id.tv_abstract);
            keyword = (TextView) itemView.findViewById(R.id.tv_key_word);
        }
    }
}
