/*
 * Opens the article screen with extra type 1 for the tapped row, taking article_id from the
 * fragment's interviewArticles; because the row position is reduced by one, position 1 maps to the
 * list's first article.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.activity.CmsArticleActivity_;
import cn.ixlalor.wantease.entity.CmsArticle;

//ArtCircleFragment
class ArtCircleTypeOneItemClickListener implements AdapterView.OnItemClickListener {
    final ArtCircleFragment artCircleFragment;

    ArtCircleTypeOneItemClickListener(ArtCircleFragment artCircleFragment) {
        this.artCircleFragment = artCircleFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CmsArticleActivity_.intent(artCircleFragment.getActivity()).extra("type", 1)
                .extra("article_id", ((CmsArticle) artCircleFragment.interviewArticles.get(position - 1)).getArticle_id()).start();
    }
}
