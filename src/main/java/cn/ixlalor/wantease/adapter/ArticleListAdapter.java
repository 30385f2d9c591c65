/*
 * Feeds a RecyclerView with article cards that show only the article image, sized from the screen
 * width. Tapping a card opens the article screen with the article's fields as intent extras.
 * createHolder inflates one card layout and registers the adapter itself as the card's click
 * listener. bindHolder loads the image and stores the position in the card's tag, where onClick
 * reads it back to find the article.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.CmsArticleActivity_;
import cn.ixlalor.wantease.entity.entities.ArticleList;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ArticleListAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    private List<ArticleList> articles;
    private LayoutInflater inflater;
    private Activity activity;
    private View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders here, and it always
        // returns an ArticleListHolder.
        bindHolder((ArticleListHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class ArticleListHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView pic;

        public ArticleListHolder(View itemView) {
            super(itemView);
            pic = (SimpleDraweeView) itemView.findViewById(R.id.sdv_pic);
        }

    }


    /**
     * The inflater is built once from the activity. The activity itself is kept for sizing and for
     * starting the article screen.
     */
    public ArticleListAdapter(Activity activity, List<ArticleList> articles) {
        inflater = LayoutInflater.from(activity);
        this.articles = articles;
        this.activity = activity;
    }


    /**
     * viewType is ignored, so every row uses the same layout. The click listener is attached once
     * per inflated view, not on every bind.
     */
    public ArticleListHolder createHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.rv_re_design_item, parent, false);
        ArticleListHolder holder = new ArticleListHolder(v);
        v.setOnClickListener(this);
        return holder;
    }

    public void bindHolder(ArticleListHolder holder, int position) {
        ArticleList article = articles.get(position);
        ViewGroup.LayoutParams layoutParams = holder.pic.getLayoutParams();
        // The helper takes the params and returns nothing, so it changes them in place.
        // setLayoutParams then applies the new size to the view.
        ScreenLayoutUtils.sizeWidthDiv2Point3Ratio4To3(activity, layoutParams);
        holder.pic.setLayoutParams(layoutParams);
        FrescoImageLoader.displayImage(holder.pic, article.getArticle_image());
        // the position is read back in onClick
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer boxed in bindHolder, so this is the position the card had when it
        // was last bound.
        int position = (int)v.getTag();
        articles.get(position).getStore_id();

        // The type extra is always 3 here. The other extras are copied from the tapped article,
        // and the result of extra is cast back to the builder type.
        CmsArticleActivity_.IntentBuilder builder = (CmsArticleActivity_.IntentBuilder) CmsArticleActivity_.intent(activity).extra("type", 3).
                extra("article_id", articles.get(position).getArticle_id()).
                extra("store_id", articles.get(position).getStore_id()).
                extra("article_image", articles.get(position).getArticle_image()).
                extra("article_abstract", articles.get(position).getArticle_abstract());

        builder.start();
    }
}
