/*
 * Binds each CmsArticle to a list row that shows only its image, resized through ScreenLayoutUtils
 * and loaded with FrescoImageLoader. Rows are recycled through a view holder stored as the row's
 * tag. The image view's own tag remembers the image address last bound to it, so rebinding a row
 * to the same address skips the resize and the reload.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.CmsArticle;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ArticleAdapter2 extends BaseListAdapter<CmsArticle> {

    public ArticleAdapter2(Context context, int textViewResourceId, List<CmsArticle> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CmsArticle item = getItem(position);

        ArticleViewHolder holder = null;

        if (convertView == null) {
            convertView = inflateItemView();
            holder = new ArticleViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ArticleViewHolder) convertView.getTag();
        }
        // A recycled row whose image tag already equals this article's address keeps its picture.
        // For example, a row last bound to address A and given A again is left alone, while
        // address B triggers a new bind. A null address never matches, so it is bound every time.
        if (holder.image.getTag() != null) {
            if (!holder.image.getTag().equals(item.getArticle_image())) {
                bindArticleImage(item, holder);
            }
        } else {
            bindArticleImage(item, holder);
        }

        // Set after either branch, so the next getView on this row compares against the address
        // the row now shows.
        holder.image.setTag(item.getArticle_image());
        return convertView;
    }

    private void bindArticleImage(CmsArticle item, ArticleViewHolder holder) {
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // The adapter's context is cast to Activity here, so the adapter must be built with an
        // Activity.
        ScreenLayoutUtils.sizeFullWidthRatio320To734((Activity) getContext(), params);
        holder.image.setLayoutParams(params);
        FrescoImageLoader.displayImage(holder.image, item.getArticle_image());
    }

    /**
     * view holder
     */
    static class ArticleViewHolder {
        SimpleDraweeView image;

        public ArticleViewHolder(View view) {
            image = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
        }
    }
}
