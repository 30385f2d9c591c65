/*
 * Item-click listener that opens the article activity with type 3, passing the article id and the
 * store id of the clicked entry in carpenterArticles.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.activity.CmsArticleActivity_;

class ArtCircleItemClickListener2 implements AdapterView.OnItemClickListener {

    final ArtCircleFragment fragment;

    ArtCircleItemClickListener2(ArtCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position is shifted down by one before indexing, so clicked position 1 reads
        // carpenterArticles index 0.
        CmsArticleActivity_.intent(fragment.getActivity())
                .extra("type", 3)
                .extra("article_id", fragment.carpenterArticles.get(i - 1).getArticle_id())
                .extra("store_id", fragment.carpenterArticles.get(i - 1).getStore_id())
                .start();
    }
}
