/*
 * Hands a pull-to-refresh on the y-life ScrollView straight to the fragment's reloadYLife, with no
 * delay, unlike the list listeners that post a 500 ms task.
 */
package cn.ixlalor.wantease.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

 class ArtCircleYLifeRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView>{
    final ArtCircleFragment artCircleFragment;

    ArtCircleYLifeRefreshListener(ArtCircleFragment artCircleFragment){
        this.artCircleFragment = artCircleFragment;
    }
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        artCircleFragment.reloadYLife();
    }
}
