/*
 * Opens the article screen with extra type 0 and the article_id of the tapped row, read from the
 * fragment's articleList; the position is shifted down by one, so a tap at position 3 reads index
 * 2.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.activity.CmsArticleActivity_;
import cn.ixlalor.wantease.entity.CmsArticle;

class ArtCircleItemClickListener implements AdapterView.OnItemClickListener{
    final ArtCircleFragment artCircleFragment;

    ArtCircleItemClickListener(ArtCircleFragment artCircleFragment) {
        this.artCircleFragment = artCircleFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CmsArticleActivity_.intent(artCircleFragment.getActivity()).extra("type", 0)
                .extra("article_id", ((CmsArticle) artCircleFragment.articleList.get(position - 1)).getArticle_id()).start();
    }
}
