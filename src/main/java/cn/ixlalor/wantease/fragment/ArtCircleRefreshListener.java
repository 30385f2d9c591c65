package cn.ixlalor.wantease.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

 class ArtCircleRefreshListener implements PullToRefreshBase.c<ScrollView>{
    final ArtCircleFragment artCircleFragment;

    ArtCircleRefreshListener(ArtCircleFragment artCircleFragment){
        this.artCircleFragment = artCircleFragment;
    }
    @Override
    public void a(PullToRefreshBase<ScrollView> refreshView) {
        artCircleFragment.reloadYLife();
    }
}
