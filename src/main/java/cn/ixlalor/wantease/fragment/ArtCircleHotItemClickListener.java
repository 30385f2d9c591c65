/*
 * Item-click listener for the hot article list. It opens the article activity with type 2 and the
 * id of the article at the clicked position in yLifeArticles.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.activity.CmsArticleActivity_;

class ArtCircleHotItemClickListener implements AdapterView.OnItemClickListener {

    final ArtCircleFragment fragment;

    ArtCircleHotItemClickListener(ArtCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position is used as the list index unchanged, so position 0 reads
        // yLifeArticles index 0.
        CmsArticleActivity_.intent(fragment.getActivity())
                .extra("type", 2)
                .extra("article_id", fragment.yLifeArticles.get(i).getArticle_id())
                .start();
    }
}
