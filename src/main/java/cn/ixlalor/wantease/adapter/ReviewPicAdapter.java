/*
 * Feeds a RecyclerView of article cards. Every position except the last shows an article's
 * screen-sized top picture and title, and the last position shows only a see-more entry. Each bind
 * attaches a SeeMoreClickListener and an ArticleClickListener; the latter captures the position
 * and reads articles2 and activity back from this adapter when tapped.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.CmsArticle;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ReviewPicAdapter extends RecyclerView.Adapter<ReviewPicAdapter.ArticleViewHolder> {
    /**
     * Package-visible; ArticleClickListener indexes this list by the captured position when its
     * row is tapped.
     */
    List<CmsArticle> articles2;
    Activity activity;
    private View.OnClickListener clickListener;
    private LayoutInflater inflater;

    public ReviewPicAdapter(Activity activity, List<CmsArticle> articles2) {
        this.inflater = LayoutInflater.from(activity);
        this.articles2 = articles2;
        this.activity = activity;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.rv_super_review_item, parent, false);
        ArticleViewHolder viewHolder = new ArticleViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        // The article is fetched for the last position too, even though that row shows only the
        // see-more entry.
        CmsArticle article = articles2.get(position);

        // the last position shows the "see more" entry instead of an article
        if (position == articles2.size() - 1) {
            holder.dataLayout.setVisibility(View.GONE);
            holder.seeMore.setVisibility(View.VISIBLE);
        } else {
            holder.dataLayout.setVisibility(View.VISIBLE);
            holder.seeMore.setVisibility(View.GONE);

            ViewGroup.LayoutParams params = holder.topPic.getLayoutParams();
            // Only article rows get their picture resized and loaded; the see-more branch leaves
            // the picture view as it was.
            ScreenLayoutUtils.resizeReviewTopPic(activity, params);
            holder.topPic.setLayoutParams(params);
            FrescoImageLoader.displayImage(holder.topPic, article.getArticle_image());


            TextViewUtils.setTextSafely(holder.content, article.getArticle_title());
        }
        // Runs for both kinds of row, so each row carries both listeners. Only the layout left
        // visible can receive taps, because Android does not deliver touches to GONE views.
        setListeners(holder, article, position);
    }

    private void setListeners(ArticleViewHolder holder, CmsArticle article, int position) {

        holder.seeMore.setOnClickListener(new SeeMoreClickListener(this));
        // The position bound here is used later to index articles2 when the card is tapped.
        holder.dataLayout.setOnClickListener(new ArticleClickListener(this, position));
    }


    @Override
    public int getItemCount() {
        return articles2.size();
    }


    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView topPic;
        LinearLayout seeMore;
        LinearLayout dataLayout;
        TextView content;


        public ArticleViewHolder(View itemView) {
            super(itemView);
            topPic = (SimpleDraweeView) itemView.findViewById(R.id.iv_top_pic);
            seeMore = (LinearLayout) itemView.findViewById(R.id.ll_see_more);
            dataLayout = (LinearLayout) itemView.findViewById(R.id.ll_data);
            content = (TextView) itemView.findViewById(R.id.tv_content);

        }


    }


}
