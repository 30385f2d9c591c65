/*
 * Opens the article screen for one row of a ReviewPicAdapter. At click time it reads the article
 * id from the adapter's articles2 list, using the position captured when the listener was built.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.CmsArticleActivity_;

class ArticleClickListener implements View.OnClickListener {
    final ReviewPicAdapter adapter;
    final int position;

    ArticleClickListener(ReviewPicAdapter reviewPicAdapter, int position) {
        adapter = reviewPicAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CmsArticleActivity_.intent(adapter.activity)
                .extra("type", 2)
                .extra("article_id", adapter.articles2.get(position).getArticle_id())
                .start();


    }
}
