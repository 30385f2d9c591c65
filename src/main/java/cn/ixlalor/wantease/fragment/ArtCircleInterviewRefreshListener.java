/*
 * Handles a pull-to-refresh on the interview ListView by posting an ArtCircleInterviewRefreshTask
 * half a second later, which calls refreshInterview on the fragment.
 */
package cn.ixlalor.wantease.fragment;

import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ArtCircleInterviewRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * The posted task reaches the fragment through this field.
     */
    final ArtCircleFragment artCircleFragment;

    ArtCircleInterviewRefreshListener(ArtCircleFragment artCircleFragment) {
        this.artCircleFragment = artCircleFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        //加载数据
        new Handler().postDelayed(new ArtCircleInterviewRefreshTask(this),500L);
    }
}
