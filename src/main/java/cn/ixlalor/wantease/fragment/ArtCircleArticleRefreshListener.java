/*
 * Responds to a pull-to-refresh gesture on a ListView by posting an ArtCircleArticleRefreshTask
 * half a second later, and that task then calls the fragment's refreshArticleList.
 */
package cn.ixlalor.wantease.fragment;

import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh on a list that reloads the article list after a delay.
 */
class ArtCircleArticleRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * The fragment whose article list is reloaded; the posted task reaches it through this field.
     */
    final ArtCircleFragment fragment;

    ArtCircleArticleRefreshListener(ArtCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Defers the reload by 500 ms on the current thread's looper.
        new Handler().postDelayed(new ArtCircleArticleRefreshTask(this), 500);
    }
}
